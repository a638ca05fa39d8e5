/*
 * Connects the photo crop layout's views to click handling and forwards taps to the bound
 * fragment. Construction gathers the views into an 18-slot array, hands them to the base class,
 * clears their tags and builds nine ClickListener objects, each holding this binding and a numeric
 * source id. invalidateAll() then schedules a first executeBindings() pass. That pass takes the
 * dirty flags under a lock and, when bit 0x4 is set, attaches those listeners to nine views. A tap
 * reaches onClick with its listener's id and calls onCropModeClick on the current fragment, if one
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.ClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.meldatro.apps.clipboard.R;

/**
 * Binds the photo crop layout. Clicks from the nine crop views and the rotate button all arrive at
 * onClick, told apart by source id.
 */
@SuppressWarnings("unchecked")
public class PhotoCropBinding extends PhotoCropFragmentBindingBase implements ClickListener.ClickCallback {

    /**
     * Views whose ids appear here are stored at the mapped slot, 10 to 17, of the array that
     * mapBindings builds. Slots 0 to 9 are filled by mapBindings from other views in the layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id toolbar lands in bindings[10], which the constructor casts
        // to CustomToolbar.
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.toolbarTitle, 11);
        sViewsWithIds.put(R.id.cropImageView, 12);
        sViewsWithIds.put(R.id.firstLinearLayout, 13);
        sViewsWithIds.put(R.id.secondLinearLayout, 14);
        sViewsWithIds.put(R.id.thirdLinearLayout, 15);
        sViewsWithIds.put(R.id.firstImageButton, 16);
        sViewsWithIds.put(R.id.secondImageButton, 17);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with 0x4 before
     * any binding pass. Every shown method that reads or writes it after construction does so
     * while holding this object's monitor.
     */
    public long mDirtyFlags = -1L;
    public final android.view.View.OnClickListener clickHandler9;
    public final android.view.View.OnClickListener clickHandler7;
    public final android.view.View.OnClickListener clickHandler5;
    public final android.view.View.OnClickListener clickHandler3;
    public final android.view.View.OnClickListener clickHandler8;
    public final android.view.View.OnClickListener clickHandler6;
    public final android.view.View.OnClickListener clickHandler4;
    public final android.view.View.OnClickListener clickHandler2;
    public final android.view.View.OnClickListener clickHandler1;

    public PhotoCropBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count and the id map must agree with the casts in the next constructor; a view
        // of another type in a slot fails there with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    public PhotoCropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are tracked. The order of the
        // casts fixes which slot becomes which base-class field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.isseiaoki.simplecropview.CropImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Clears the tags of ten views now held in base-class fields; setRootTag then tags root so
        // the binding can be looked up from it.
        this.mCropLayout1.setTag(null);
        this.mCropLayout2.setTag(null);
        this.mCropLayout3.setTag(null);
        this.mCropLayout4.setTag(null);
        this.mCropLayout5.setTag(null);
        this.mCropLayout6.setTag(null);
        this.mRotateButton.setTag(null);
        this.mCropLayout9.setTag(null);
        this.mCropLayout10.setTag(null);
        this.mCropLayout11.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that onClick switches on. An id with no case
        // there makes the click do nothing.
        clickHandler9 = new ClickListener(this, 9);
        clickHandler7 = new ClickListener(this, 7);
        clickHandler5 = new ClickListener(this, 5);
        clickHandler3 = new ClickListener(this, 3);
        clickHandler8 = new ClickListener(this, 8);
        clickHandler6 = new ClickListener(this, 6);
        clickHandler4 = new ClickListener(this, 4);
        clickHandler2 = new ClickListener(this, 2);
        clickHandler1 = new ClickListener(this, 1);
        // Sets flag 0x4 so that the first pass of executeBindings() attaches every click listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Reads and zeroes the flags in one locked step, so a setter on another thread cannot set
        // a bit between the read and the reset and have it lost. A bit set after the swap stays
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on the first pass after invalidateAll(), not when setFragment()
        // alone sets 0x1. The wiring is mCropLayout1 to 3, mCropLayout2 to 6, mCropLayout3 to 5,
        // mCropLayout4 to 7, mCropLayout5 to 4, mCropLayout6 to 2, mRotateButton to 1,
        // mCropLayout10 to 8 and mCropLayout11 to 9. A tap on mCropLayout2, for example, arrives
        // in onClick as source id 6.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mCropLayout1.setOnClickListener(clickHandler3);
            this.mCropLayout2.setOnClickListener(clickHandler6);
            this.mCropLayout3.setOnClickListener(clickHandler5);
            this.mCropLayout4.setOnClickListener(clickHandler7);
            this.mCropLayout5.setOnClickListener(clickHandler4);
            this.mCropLayout6.setOnClickListener(clickHandler2);
            this.mRotateButton.setOnClickListener(clickHandler1);
            this.mCropLayout10.setOnClickListener(clickHandler8);
            this.mCropLayout11.setOnClickListener(clickHandler9);
        }
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is dropped. executeBindings() acts only on 0x4.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind() schedules the pass that reads this flag; until that pass runs,
        // hasPendingBindings() reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the 0x1 from setFragment(), which
            // executeBindings() clears without touching a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 2 and 6 are accepted; 2 is also the id setFragment() passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value of the
        // wrong type fails the cast with ClassCastException, and null is passed through to the
        // setter.
        boolean variableSet = true;
        if (2 == variableId) {
            setFragment((com.meldatro.apps.clipboard.ui.main.crop.PhotoCropFragment) variable);
        }
        else if (6 == variableId) {
            setViewModel((app.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null fragment turns every click into a no-op. The 0x1 flag set here triggers no view
     * update in executeBindings().
     */
    public void setFragment(@Nullable com.meldatro.apps.clipboard.ui.main.crop.PhotoCropFragment Fragment) {
        // The new fragment takes effect at the next tap without waiting for a rebind, because
        // onClick reads mFragment each time it runs.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * executeBindings() reads no view model, so no dirty flag is set here.
     */
    public void setViewModel(@Nullable app.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because a local field count of 0 leaves no observed fields whose changes
        // would need a rebind.
        return false;
    }

    @Override
    public final void onClick(int sourceId , 
            android.view.View callbackArg_0) {
        // sourceId is the number a ClickListener was built with. Ids 1 through 9 each forward the
        // tapped view to onCropModeClick, and any other id falls through with no effect.
        switch(sourceId) {
            case 1: {
                {
                    // Copying the field into a local makes the null check and the call use the
                    // same reference, even if setFragment() runs in between.
                    com.meldatro.apps.clipboard.ui.main.crop.PhotoCropFragment mFragment = this.mFragment;
                    // fragment.onCropModeClick(v)
                    if ((mFragment) != null) {// fragment
                        mFragment.onCropModeClick(callbackArg_0);// fragment.onCropModeClick(v)
                    }
                }
                break;
            }
            case 2: {
                {
                    com.meldatro.apps.clipboard.ui.main.crop.PhotoCropFragment mFragment = this.mFragment;
                    // fragment.onCropModeClick(v)
                    if ((mFragment) != null) {// fragment
                        mFragment.onCropModeClick(callbackArg_0);// fragment.onCropModeClick(v)
                    }
                }
                break;
            }
            case 3: {
                {
                    com.meldatro.apps.clipboard.ui.main.crop.PhotoCropFragment mFragment = this.mFragment;
                    // fragment.onCropModeClick(v)
                    if ((mFragment) != null) {// fragment
                        mFragment.onCropModeClick(callbackArg_0);// fragment.onCropModeClick(v)
                    }
                }
                break;
            }
            case 4: {
                {
                    com.meldatro.apps.clipboard.ui.main.crop.PhotoCropFragment mFragment = this.mFragment;
                    // fragment.onCropModeClick(v)
                    if ((mFragment) != null) {// fragment
                        mFragment.onCropModeClick(callbackArg_0);// fragment.onCropModeClick(v)
                    }
                }
                break;
            }
            case 5: {
                {
                    com.meldatro.apps.clipboard.ui.main.crop.PhotoCropFragment mFragment = this.mFragment;
                    // fragment.onCropModeClick(v)
                    if ((mFragment) != null) {// fragment
                        mFragment.onCropModeClick(callbackArg_0);// fragment.onCropModeClick(v)
                    }
                }
                break;
            }
            case 6: {
                {
                    com.meldatro.apps.clipboard.ui.main.crop.PhotoCropFragment mFragment = this.mFragment;
                    // fragment.onCropModeClick(v)
                    if ((mFragment) != null) {// fragment
                        mFragment.onCropModeClick(callbackArg_0);// fragment.onCropModeClick(v)
                    }
                }
                break;
            }
            case 7: {
                {
                    com.meldatro.apps.clipboard.ui.main.crop.PhotoCropFragment mFragment = this.mFragment;
                    // fragment.onCropModeClick(v)
                    if ((mFragment) != null) {// fragment
                        mFragment.onCropModeClick(callbackArg_0);// fragment.onCropModeClick(v)
                    }
                }
                break;
            }
            case 8: {
                {
                    com.meldatro.apps.clipboard.ui.main.crop.PhotoCropFragment mFragment = this.mFragment;
                    // fragment.onCropModeClick(v)
                    if ((mFragment) != null) {// fragment
                        mFragment.onCropModeClick(callbackArg_0);// fragment.onCropModeClick(v)
                    }
                }
                break;
            }
            case 9: {
                {
                    com.meldatro.apps.clipboard.ui.main.crop.PhotoCropFragment mFragment = this.mFragment;
                    // fragment.onCropModeClick(v)
                    if ((mFragment) != null) {// fragment
                        mFragment.onCropModeClick(callbackArg_0);// fragment.onCropModeClick(v)
                    }
                }
                break;
            }
        }
    }
}
