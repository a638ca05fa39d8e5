/*
 * Binds the search fragment layout to two variables: id 2 takes the SearchFragment and id 6 the
 * MainViewModel, and both setters only store the value. The layout holds a constraint root with a
 * scroll arrow, a coordinator with the recycler view, an app bar with a collapsing toolbar, the
 * toolbar, the search view and a relative layout. executeBindings() does one thing: it links the
 * scroll arrow to the recycler view on any pass that follows invalidateAll(), that is, once after
 * construction and again after each later invalidateAll() call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import com.meldatro.apps.clipboard.R;
import com.meldatro.apps.clipboard.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.clipboard.ui.main.search.SearchFragment;
import com.meldatro.apps.clipboard.view.ScrollArrowView;
import com.meldatro.apps.clipboard.view.SearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import common.utils.ViewBindings;
import app.main.MainViewModel;

public class SearchFragmentBinding extends SearchBindingBase {

    /**
     * Indices 2 to 8 come from ids; index 0 is the root constraint layout and index 1 the scroll
     * arrow, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    // Maps view ids to their index in the bindings array.
    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.coordinator_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.search_view, 7);
        sViewsWithIds.put(R.id.relative_layout, 8);

    }

    public SearchFragmentBinding(DataBindingComponent component, View root) {

        // Nine slots, indices 0 to 8.
        this(component, root, mapBindings(component, root, 9, null, sViewsWithIds));

    }

    public SearchFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {

        // The arguments follow the base constructor's order, so the indices run 8, 4, 5, 2, 3, 0,
        // 1, 7, 6.
        super(component, root, 0,
                (RelativeLayout) bindings[8],
                (AppBarLayout) bindings[4],
                (CollapsingToolbarLayout) bindings[5],
                (CoordinatorLayout) bindings[2],
                (KRecyclerView) bindings[3],
                (ConstraintLayout) bindings[0],
                (ScrollArrowView) bindings[1],
                (SearchView) bindings[7],
                (CustomToolbar) bindings[6]);

        this.constraintLayout.setTag(null);
        this.scrollArrowView.setTag(null);

        setRootTag(root);

        // Sets dirty bit 4, the bit executeBindings() checks, so the first binding pass links the arrow.
        invalidateAll();

    }

    @Override public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Ids 2 and 6 are accepted; any other id returns false.
        if (2 == variableId) {

            setFragment((SearchFragment) variable);

        } else if (6 == variableId) {

            setViewModel((MainViewModel) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 4;

        }

        requestRebind();

    }

    /**
     * Stores the fragment only; no dirty bit is set, so no binding pass follows from this call.
     */
    public void setFragment(SearchFragment fragment) {

        this.fragment = fragment;

    }

    public void setViewModel(MainViewModel viewModel) {

        this.viewModel = viewModel;

    }

    @Override public void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            // Copies and clears under the lock, so bits set during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }

        // For example, after construction the flags are 4 and 4 & 4 is non-zero, so the arrow is
        // linked. The setters leave the flags at 0, so no later pass links it again unless
        // invalidateAll() runs.
        if ((dirtyFlags & 4) != 0) {

            ViewBindings.bindRecyclerScrollArrow(scrollArrowView, recyclerView);

        }

    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // With no observed fields, this never asks for a rebind.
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
