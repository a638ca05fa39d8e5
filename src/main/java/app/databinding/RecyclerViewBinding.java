/*
 * Binds a root layout holding one recycler view, with two variables: id 4 takes a FontListView and
 * id 6 a MainViewModel. Its flags only track whether a binding pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.fontlist.FontListView;
import app.main.MainViewModel;
import com.meldatro.apps.clipboard.R;

/**
 * Binding for a root layout with one recycler view. executeBindings() only clears dirty bits, so setting
 * variables changes no view.
 */
public class RecyclerViewBinding extends RecyclerLayoutBinding {

    /**
     * Only the recycler view is found by id, at index 1; index 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.recycler_view, 1);

    }

    public RecyclerViewBinding(DataBindingComponent component, View root) {

        // Two slots: 0 root layout, 1 recycler view.
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));

    }

    public RecyclerViewBinding(DataBindingComponent component, View root, Object[] bindings) {

        super(component, root, 0, (RecyclerView) bindings[1], (RelativeLayout) bindings[0]);

        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Each accepted id stores its value; any other id returns false.
        if (4 == variableId) {

            setItem((FontListView) variable);

        } else if (6 == variableId) {

            setViewModel((MainViewModel) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void invalidateAll() {

        synchronized (this) {

            // Bit 4 marks the full invalidation. The setters add no bits, so after the first pass
            // hasPendingBindings() stays false.
            mDirtyFlags = 4;

        }

        requestRebind();

    }

    /**
     * Stores into mAdapterItem with no flag change or notification, as setViewModel() does for
     * mViewModel.
     */
    public void setItem(FontListView item) {

        this.mAdapterItem = item;

    }

    public void setViewModel(MainViewModel viewModel) {

        this.mViewModel = viewModel;

    }

    @Override public void executeBindings() {

        synchronized (this) {

            mDirtyFlags = 0;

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
