/*
 * Holds the crop screen's views, including a CropImageView from the SimpleCropView library, as
 * final fields, and keeps a mutable fragment and view model for a subclass to set. The constructor
 * forwards the binding component, the root and the observed-field count to ViewDataBinding, then
 * stores each view argument in order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.isseiaoki.simplecropview.CropImageView;

public abstract class PhotoCropFragmentBindingBase extends ViewDataBinding {

    /**
     * The numbered layout fields follow parameter order rather than parameter names. cropBase is
     * mCropLayout1, cropFirstBase is mCropLayout2, the four cropFocus layouts are mCropLayout3
     * through mCropLayout6, and saveButtonBase is mCropLayout11.
     */
    public final LinearLayout mRootLayout;
    public final RelativeLayout mCropLayout1;
    public final RelativeLayout mCropLayout2;
    public final RelativeLayout mCropLayout3;
    public final RelativeLayout mCropLayout4;
    public final RelativeLayout mCropLayout5;
    public final RelativeLayout mCropLayout6;
    public final CropImageView mCropImageView;
    public final LinearLayout mCropLayout7;
    public final LinearLayout mCropLayout8;
    public final android.widget.ImageButton mRotateButton;
    public final RelativeLayout mCropLayout9;
    /**
     * mCropButton1 holds cropButton, and mCropButton2 further down holds saveButton.
     */
    public final AppCompatImageButton mCropButton1;
    public final RelativeLayout mCropLayout10;
    public final CustomToolbar mToolbar;
    public final android.widget.TextView mTitleText;
    public final AppCompatImageButton mCropButton2;
    public final RelativeLayout mCropLayout11;
    /**
     * Not set by the constructor and not final, so these stay null until assigned later.
     */
    public com.meldatro.apps.clipboard.ui.main.crop.PhotoCropFragment mFragment;
    public app.main.MainViewModel mViewModel;

    /**
     * Callers must pass the views in exactly this order. Many neighbouring parameters share the
     * RelativeLayout type, so a swap would still compile but fill the wrong fields.
     */
    public PhotoCropFragmentBindingBase(Object bindingComponent
        , View root0
        , int localFieldCount
        , LinearLayout cropPhotoRoot
        , RelativeLayout cropBase
        , RelativeLayout cropFirstBase
        , RelativeLayout cropFocus1
        , RelativeLayout cropFocus2
        , RelativeLayout cropFocus3
        , RelativeLayout cropFocus4
        , CropImageView cropImageView
        , LinearLayout rotateBase
        , LinearLayout cropLayout
        , ImageButton rotateButton
        , RelativeLayout cropRotateBase
        , AppCompatImageButton cropButton
        , RelativeLayout cropButtonBase
        , CustomToolbar customToolbar
        , TextView titleTextView
        , AppCompatImageButton saveButton
        , RelativeLayout saveButtonBase
    ) {
        // localFieldCount tells ViewDataBinding how many observed fields to track.
        super(bindingComponent, root0, localFieldCount);
        this.mRootLayout = cropPhotoRoot;
        this.mCropLayout1 = cropBase;
        this.mCropLayout2 = cropFirstBase;
        this.mCropLayout3 = cropFocus1;
        this.mCropLayout4 = cropFocus2;
        this.mCropLayout5 = cropFocus3;
        this.mCropLayout6 = cropFocus4;
        this.mCropImageView = cropImageView;
        this.mCropLayout7 = rotateBase;
        this.mCropLayout8 = cropLayout;
        this.mRotateButton = rotateButton;
        this.mCropLayout9 = cropRotateBase;
        this.mCropButton1 = cropButton;
        this.mCropLayout10 = cropButtonBase;
        this.mToolbar = customToolbar;
        this.mTitleText = titleTextView;
        this.mCropButton2 = saveButton;
        this.mCropLayout11 = saveButtonBase;
    }
}
