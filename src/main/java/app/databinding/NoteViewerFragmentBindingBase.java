/*
 * Holds the note viewer layout's views as final fields, plus the mutable fragment and view model
 * that a subclass fills in. The constructor passes the component, the root and the observed-field
 * count to ViewDataBinding, then stores each view argument in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class NoteViewerFragmentBindingBase extends ViewDataBinding {

    public final RelativeLayout mRootLayout;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mCoordinatorLayout;
    public final android.widget.ImageButton mBackButton;
    public final android.widget.ImageButton mSecondButton;
    public final androidx.appcompat.widget.AppCompatImageButton mEditButton;
    public final androidx.appcompat.widget.AppCompatImageButton mShareButton;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout mContentLayout;
    public final com.meldatro.apps.clipboard.view.ScrollArrowView mScrollArrow;
    public final androidx.appcompat.widget.AppCompatImageButton mMenuButton;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mRefreshLayout;
    public final com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar mToolbar;
    public final android.widget.TextView mTitleText;
    /**
     * Public and mutable, unlike the view fields. It is null until the subclass's setter assigns
     * it, and that subclass's click handling reads it.
     */
    public com.meldatro.apps.clipboard.ui.main.note.NoteViewerFragment mFragment;
    public app.main.MainViewModel mViewModel;

    /**
     * Parameter order is the contract with subclasses, which pass views cast from the bindings
     * array in exactly this order. Reordering here without changing the caller stores views in the
     * wrong fields, or throws ClassCastException where the types differ.
     */
    public NoteViewerFragmentBindingBase(Object bindingComponent
        , View root0
        , int localFieldCount
        , android.widget.RelativeLayout noteViewerBase
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainCoordinatorLayout
        , android.widget.ImageButton backButton
        , android.widget.ImageButton secondButton
        , androidx.appcompat.widget.AppCompatImageButton editButton
        , androidx.appcompat.widget.AppCompatImageButton shareButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout content
        , com.meldatro.apps.clipboard.view.ScrollArrowView scrollArrowView
        , androidx.appcompat.widget.AppCompatImageButton menuButton
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar customToolbar
        , android.widget.TextView titleTextView
    ) {
        // localFieldCount is the number of observed fields ViewDataBinding tracks; the subclass
        // passes 0.
        super(bindingComponent, root0, localFieldCount);
        // Field names differ from parameter names: for example, noteViewerBase goes to
        // mRootLayout, content to mContentLayout and titleTextView to mTitleText.
        this.mRootLayout = noteViewerBase;
        this.mCoordinatorLayout = mainCoordinatorLayout;
        this.mBackButton = backButton;
        this.mSecondButton = secondButton;
        this.mEditButton = editButton;
        this.mShareButton = shareButton;
        this.mRecyclerView = recyclerView;
        this.mContentLayout = content;
        this.mScrollArrow = scrollArrowView;
        this.mMenuButton = menuButton;
        this.mRefreshLayout = refreshLayout;
        this.mToolbar = customToolbar;
        this.mTitleText = titleTextView;
    }
}
