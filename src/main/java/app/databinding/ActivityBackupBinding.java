/*
 * Builds the backup screen's binding from an inflated view tree. The two-argument constructor
 * collects 33 views into an array by slot, and the three-argument one hands them to
 * BackupFragmentBinding and creates one ClickListener per button. invalidateAll then schedules the
 * first executeBindings, which attaches those listeners. After that, clicks reach onClick and are
 * dispatched by source id to whatever BackupActivity is held at that moment, while mDirtyFlags,
 * guarded by synchronized(this), records pending work: bit 4 for everything, bit 1 for a new
 * activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import app.callback.ClickListener;
import app.main.MainViewModel;
import com.meldatro.apps.clipboard.R;
import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.clipboard.ui.backup.BackupActivity;

/**
 * Binds the backup screen layout and forwards its five button clicks to the BackupActivity.
 * ClickListener reports each click back through onClick with a numeric source id.
 */
public class ActivityBackupBinding extends BackupFragmentBinding implements ClickListener.ClickCallback {

    /**
     * Maps a view id to its slot in the bindings array. Slots 0 to 5 are absent here (root, then
     * the five buttons) and are filled without an id lookup; slots 6 to 32 come from these ids.
     */
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        // Built once when the class loads and shared by every instance; mapBindings looks up each
        // id here to place that view at its slot.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.toolbar, 6);
        VIEWS_BY_ID.put(R.id.toolbarTitle, 7);
        VIEWS_BY_ID.put(R.id.scrollView, 8);
        VIEWS_BY_ID.put(R.id.contentLayout, 9);
        VIEWS_BY_ID.put(R.id.restoreOptionLayout, 10);
        VIEWS_BY_ID.put(R.id.backupOptionLayout, 11);
        VIEWS_BY_ID.put(R.id.signInLayout, 12);
        VIEWS_BY_ID.put(R.id.backupCard, 13);
        VIEWS_BY_ID.put(R.id.subtitleText, 14);
        VIEWS_BY_ID.put(R.id.titleText, 15);
        VIEWS_BY_ID.put(R.id.priceText, 16);
        VIEWS_BY_ID.put(R.id.subscribeText, 17);
        VIEWS_BY_ID.put(R.id.subscribeLayout, 18);
        VIEWS_BY_ID.put(R.id.accountInfoLayout, 19);
        VIEWS_BY_ID.put(R.id.accountText, 20);
        VIEWS_BY_ID.put(R.id.accountLayout, 21);
        VIEWS_BY_ID.put(R.id.lastRestoreLayout, 22);
        VIEWS_BY_ID.put(R.id.lastBackupLayout, 23);
        VIEWS_BY_ID.put(R.id.lastBackupTitle, 24);
        VIEWS_BY_ID.put(R.id.lastBackupValue, 25);
        VIEWS_BY_ID.put(R.id.backupLayout, 26);
        VIEWS_BY_ID.put(R.id.restorePurchaseButton, 27);
        VIEWS_BY_ID.put(R.id.manageSubscriptionButton, 28);
        VIEWS_BY_ID.put(R.id.appDataInfoButton, 29);
        VIEWS_BY_ID.put(R.id.subscriptionStatusLayout, 30);
        VIEWS_BY_ID.put(R.id.subscriptionStatusText, 31);
        VIEWS_BY_ID.put(R.id.backupRestoreLayout, 32);
    }


    /**
     * Starts as all ones so bindings read as pending until the constructor's invalidateAll
     * replaces the value with exactly 4.
     */
    public long mDirtyFlags = -1L;

    public ActivityBackupBinding(DataBindingComponent bindingComponent, View root) {
        // 33 slots, one more than the highest index used (32). Adding a view to the map needs this
        // count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, VIEWS_BY_ID));
    }

    public ActivityBackupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order, not slot order, so each slot's cast must
        // match the type of the view the layout puts there, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[26]
                , (androidx.cardview.widget.CardView) bindings[13]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (NestedScrollView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (CustomToolbar) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.LinearLayout) bindings[32]
        );
        // Clears the tags on the five buttons and the root, then setRootTag stores this binding on
        // the root view so it can be found from that view later.
        this.subscribeButton.setTag(null);
        this.backupButton.setTag(null);
        this.signInButton.setTag(null);
        this.signOutButton.setTag(null);
        this.restoreButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mGoogleSignOutListener = new ClickListener(this, 5);
        mBackupListener = new ClickListener(this, 3);
        mSubscribeListener = new ClickListener(this, 1);
        mRestoreListener = new ClickListener(this, 4);
        mGoogleSignInListener = new ClickListener(this, 2);
        // invalidate all
        invalidateAll();
    }

    /**
     * Returns false for any id other than 1 (activity) and 6 (view model), telling the caller this
     * layout has no such variable. A value of the wrong type for a known id throws
     * ClassCastException at the cast. For example, setVariable(6, model) stores the model and
     * returns true, while setVariable(3, x) changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {

            setActivity((BackupActivity) variable);
        }
        else if (6 == variableId) {

            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Overwrites the flags with 4 rather than OR-ing it in, which drops any pending bit 1. Nothing
     * is lost, because executeBindings acts only on bit 4, and that bit alone attaches all five
     * listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }



    /**
     * Any nonzero flag counts, including bit 1 from setActivity, even though executeBindings would
     * then change no view.
     */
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
     * Sets bit 1 and requests a rebind, but executeBindings does nothing for bit 1. The new
     * activity takes effect because onClick reads the field on every click.
     */
    public void setActivity(BackupActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no flag is set, no rebind is requested, and no binding code here
     * reads it.
     */
    public void setViewModel(MainViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    // Listener Stub Implementations
    public final android.view.View.OnClickListener mGoogleSignOutListener;
    public final android.view.View.OnClickListener mBackupListener;
    public final android.view.View.OnClickListener mSubscribeListener;
    public final android.view.View.OnClickListener mRestoreListener;
    public final android.view.View.OnClickListener mGoogleSignInListener;

    /**
     * Reads the activity field afresh on each click, so a click before setActivity, or after the
     * field is set to null, is silently dropped. Ids map as 1 subscribe, 2 sign-in, 3 backup, 4
     * restore and 5 sign-out, matching the listeners built in the constructor. An id outside 1 to
     * 5 matches no case and does nothing.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 5: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                BackupActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                // The field is copied into a local first, so the null check and the call see the
                // same object even if setActivity runs in between.
                if (activityJavaLangObjectNull) {



                    activity.onClickGoogleSignOut(callbackArg_0);
                }
                break;
            }
            case 3: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                BackupActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickBackupGoogleSignCheck(callbackArg_0);
                }
                break;
            }
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                BackupActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickBackupRestoreSubscribe(callbackArg_0);
                }
                break;
            }
            case 4: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                BackupActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickRestoreGoogleSignCheck(callbackArg_0);
                }
                break;
            }
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                BackupActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClickGoogleSignIn(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Swaps the flags to zero under the lock and then works from the local copy. A setActivity
     * arriving during binding therefore sets a fresh bit and triggers another pass instead of
     * being lost.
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

                this.subscribeButton.setOnClickListener(mSubscribeListener);
                this.backupButton.setOnClickListener(mBackupListener);
                this.signInButton.setOnClickListener(mGoogleSignInListener);
                this.signOutButton.setOnClickListener(mGoogleSignOutListener);
                this.restoreButton.setOnClickListener(mRestoreListener);
        }
    }

    /**
     * This binding observes no fields, since it passed a count of 0 to the superclass, so there is
     * never a change to handle and it reports false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
