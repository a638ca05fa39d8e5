/*
 * Binds the remove-ads screen and turns taps on two layouts into calls on the current
 * RemoveAdsActivity. The two-argument constructor gathers 10 views by slot, passes eight to
 * AbstractRemoveAdsBinding, and keeps the restore and remove-ads layouts at slots 1 and 2 itself.
 * The first executeBindings, scheduled by invalidateAll, attaches a ClickListener to each layout,
 * and onClick then picks the activity method by source id. mDirtyFlags, locked on this, uses bit 4
 * for a full rebind and bit 1 for a new activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import app.callback.ClickListener;
import app.purchase.RemoveAdsViewModel;
import com.meldatro.apps.clipboard.R;
import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.clipboard.ui.purchase.RemoveAdsActivity;

public class RemoveAdsBinding extends AbstractRemoveAdsBinding implements ClickListener.ClickCallback {

    /**
     * Only slots 3 to 9 appear here. Slot 0 (the root) and slots 1 and 2 (the two layouts) are
     * filled without an id lookup, and the array size of 10 passed below must stay one above the
     * highest slot.
     */
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.toolbar, 3);
        VIEWS_BY_ID.put(R.id.toolbarTitle, 4);
        VIEWS_BY_ID.put(R.id.scrollView, 5);
        VIEWS_BY_ID.put(R.id.contentLayout, 6);
        VIEWS_BY_ID.put(R.id.subtitleText, 7);
        VIEWS_BY_ID.put(R.id.titleText, 8);
        VIEWS_BY_ID.put(R.id.priceText, 9);
    }


    /**
     * All ones at first, so bindings read as pending until the constructor's invalidateAll sets
     * exactly 4.
     */
    public long mDirtyFlags = -1L;
    /**
     * Held here rather than in the base class; these two layouts are the only views given click
     * listeners.
     */
    public final RelativeLayout restoreLayout;
    public final LinearLayout removeAdsLayout;

    public RemoveAdsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEWS_BY_ID));
    }

    public RemoveAdsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (NestedScrollView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (CustomToolbar) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Each layout is cast, stored and untagged before the listeners exist, because
        // executeBindings later dereferences both fields when attaching them.
        this.restoreLayout = (android.widget.RelativeLayout) bindings[1];
        this.restoreLayout.setTag(null);
        this.removeAdsLayout = (android.widget.LinearLayout) bindings[2];
        this.removeAdsLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mRestoreListener = new ClickListener(this, 1);
        mRemoveAdsListener = new ClickListener(this, 2);
        // invalidate all
        invalidateAll();
    }

    /**
     * Returns true only for 1 (activity) and 6 (view model). For example, setVariable(6, vm)
     * stores vm, while setVariable(2, x) changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {

            setActivity((RemoveAdsActivity) variable);
        }
        else if (6 == variableId) {

            setViewModel((RemoveAdsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assigning 4 rather than OR-ing it in clears a pending bit 1, which is harmless because only
     * bit 4 does work in executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1 triggers nothing in executeBindings. The activity matters only because onClick
     * reads the field on each click.
     */
    public void setActivity(RemoveAdsActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stores the view model without marking a flag or requesting a rebind.
     */
    public void setViewModel(RemoveAdsViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    // Listener Stub Implementations
    public final android.view.View.OnClickListener mRestoreListener;
    public final android.view.View.OnClickListener mRemoveAdsListener;

    /**
     * A click while the activity field is null does nothing, and an unknown source id falls
     * through the switch with no effect.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                RemoveAdsActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickRestorePurchase(callbackArg_0);
                }
                break;
            }
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                RemoveAdsActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickRemoveAds(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * The flags are copied and zeroed under the lock, so a concurrent setActivity is kept for the
     * next pass instead of being erased.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flag 4 is only set by invalidateAll, so the listeners are bound once
        if ((dirtyFlags & 4L) != 0) {

                this.restoreLayout.setOnClickListener(mRestoreListener);
                this.removeAdsLayout.setOnClickListener(mRemoveAdsListener);
        }
    }

    /**
     * Returns false because no observable fields are registered; the constructor passed a count of
     * 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
