/*
 * Holds the photo screen's views as final fields, plus a mutable fragment and view model for a
 * subclass to set. The constructor passes the component, the root and the observed-field count to
 * ViewDataBinding and stores each view argument in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;

public abstract class PhotoFragmentBindingBase extends ViewDataBinding {

    public final RelativeLayout mRootLayout;
    public final AppCompatImageButton mBackButton;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final RelativeLayout mToolbarContainer;
    public final AppCompatImageButton mAddButton;
    public final AppCompatImageButton mSelectButton;
    public final com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar mToolbar;
    public final android.widget.TextView mTitleText;
    /**
     * Null until the subclass's setter runs; onClick there checks it for null before use.
     */
    public com.meldatro.apps.clipboard.ui.main.photo.PhotoFragment mFragment;
    public app.main.MainViewModel mViewModel;

    /**
     * Parameter order must match the subclass's casts of the bindings array. Note that photoBase
     * becomes mRootLayout and toolbarRoot becomes mToolbarContainer.
     */
    public PhotoFragmentBindingBase(Object bindingComponent
        , View root0
        , int localFieldCount
        , RelativeLayout photoBase
        , AppCompatImageButton backButton
        , RecyclerView recyclerView
        , RelativeLayout toolbarRoot
        , AppCompatImageButton addButton
        , AppCompatImageButton selectButton
        , CustomToolbar customToolbar
        , TextView titleTextView
    ) {
        super(bindingComponent, root0, localFieldCount);
        this.mRootLayout = photoBase;
        this.mBackButton = backButton;
        this.mRecyclerView = recyclerView;
        this.mToolbarContainer = toolbarRoot;
        this.mAddButton = addButton;
        this.mSelectButton = selectButton;
        this.mToolbar = customToolbar;
        this.mTitleText = titleTextView;
    }
}
