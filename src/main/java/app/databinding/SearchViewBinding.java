/*
 * Binds the search input layout (a constraint root, an edit text, a clear button and its text
 * input layout), with variable id 4 taking a SearchView. The constructor finds the four views,
 * clears the root's tag and invalidates, and hasPendingBindings() stays true until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.meldatro.apps.clipboard.R;
import com.meldatro.apps.clipboard.view.SearchView;
import com.google.android.material.textfield.TextInputLayout;


/**
 * Binding for the search input layout. executeBindings() only clears dirty bits, so setView changes no view.
 */
public class SearchViewBinding extends SearchViewBindingBase {

    /**
     * Filled by the static block below: the clear button, input layout and edit text are found by
     * id at indices 1 to 3, and index 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {

        sViewsWithIds.put(R.id.clear_button, 1);
        sViewsWithIds.put(R.id.search_input_layout, 2);
        sViewsWithIds.put(R.id.search_input, 3);

    }

    public SearchViewBinding(DataBindingComponent component, View root) {

        // Four slots, indices 0 to 3.
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));

    }

    public SearchViewBinding(DataBindingComponent component, View root, Object[] bindings) {

        // Passes indices 0, 3, 1 and 2 in the base order: root, edit text, clear button, input
        // layout.
        super(component, root, 0, (ConstraintLayout) bindings[0], (AppCompatEditText) bindings[3],
                (ImageButton) bindings[1], (TextInputLayout) bindings[2]);

        // this.root is the base class's ConstraintLayout field, not the View parameter of the same
        // name that setRootTag() receives below.
        this.root.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override public boolean setVariable(int variableId, Object value) {

        boolean variableSet = true;

        if (4 == variableId) {

            setView((SearchView) value);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void invalidateAll() {

        synchronized (this) {

            // Bit 2 is the only bit this class sets.
            mDirtyFlags = 2L;

        }

        requestRebind();

    }

    public void setView(SearchView searchView) {

        // Stored in the base field mViewModel.
        this.mViewModel = searchView;

    }

    @Override public void executeBindings() {

        synchronized (this) {

            mDirtyFlags = 0L;

        }

    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The local field count is 0, so there is nothing to observe.
        return false;

    }

    @Override public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags == 0) {

                return false;

            }

        }

        return true;

    }

}
