package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldatro.apps.clipboard.view.SearchView;
import com.google.android.material.textfield.TextInputLayout;

import app.styleids.ViewIds;

/**
 * Binding for the search input layout. k() only clears dirty bits, so setView changes no view.
 */
public class SearchViewBinding extends SearchViewBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {

        sViewsWithIds.put(ViewIds.clear_button, 1);
        sViewsWithIds.put(ViewIds.search_input_layout, 2);
        sViewsWithIds.put(ViewIds.search_input, 3);

    }

    public SearchViewBinding(c0.e_2 component, View root) {

        // 4 slots: 0 is the root layout, and 1 to 3 come from sViewsWithIds.
        this(component, root, c0.m_2.t(component, root, 4, null, sViewsWithIds));

    }

    public SearchViewBinding(c0.e_2 component, View root, Object[] bindings) {

        super(component, root, 0, (ConstraintLayout) bindings[0], (AppCompatEditText) bindings[3],
                (ImageButton) bindings[1], (TextInputLayout) bindings[2]);

        // This is the ConstraintLayout field, not the constructor's View parameter of the same
        // name.
        this.root.setTag(null);

        B(root);

        invalidateAll();

    }

    @Override public boolean C(int variableId, Object value) {

        boolean variableSet = true;

        // Only id 4 is accepted, and its value must be a SearchView.
        if (4 == variableId) {

            setView((SearchView) value);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 2L;

        }

        y();

    }

    public void setView(SearchView searchView) {

        this.mViewModel = searchView;

    }

    @Override public void k() {

        synchronized (this) {

            mDirtyFlags = 0L;

        }

    }

    @Override public boolean u(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override public boolean q() {

        synchronized (this) {

            if (mDirtyFlags == 0) {

                return false;

            }

        }

        return true;

    }

}
