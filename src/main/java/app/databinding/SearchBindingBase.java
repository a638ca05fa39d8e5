/*
 * Holds the nine views of a search screen layout as final fields, set once by the constructor,
 * plus two plain fields for the view model and the fragment that a subclass or caller assigns. It
 * adds no binding logic of its own and leaves the abstract ViewDataBinding methods to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.main.MainViewModel;

import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.clipboard.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.clipboard.ui.main.search.SearchFragment;
import com.meldatro.apps.clipboard.view.ScrollArrowView;
import com.meldatro.apps.clipboard.view.SearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

@SuppressWarnings("unchecked")
public abstract class SearchBindingBase extends ViewDataBinding {

    /**
     * These are plain public fields: writing them sets no dirty flag and requests no rebind, so
     * views do not update from a new value by themselves.
     */
    public MainViewModel viewModel;
    public SearchFragment fragment;
    public SearchBindingBase(Object bindingComponent, View root, int localFieldCount
          , RelativeLayout containerLayout
          , AppBarLayout appBarLayout
          , CollapsingToolbarLayout collapsingToolbarLayout
          , CoordinatorLayout coordinatorLayout
          , KRecyclerView recyclerView
          , ConstraintLayout constraintLayout
          , ScrollArrowView scrollArrowView
          , SearchView searchView
          , CustomToolbar toolbar
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields a subclass will track.
        super(bindingComponent, root, localFieldCount);
        // Views are stored as given, with no null or type check.
        this.containerLayout = containerLayout;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.constraintLayout = constraintLayout;
        this.scrollArrowView = scrollArrowView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }
    public final RelativeLayout containerLayout;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final KRecyclerView recyclerView;
    public final ConstraintLayout constraintLayout;
    public final ScrollArrowView scrollArrowView;
    public final SearchView searchView;
    public final CustomToolbar toolbar;
}
