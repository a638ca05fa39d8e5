/*
 * Binds the settings screen's views to a SettingActivity and a SettingViewModel. Setters and a
 * LiveData observer OR bits into mDirtyFlags under the object's lock and ask for a rebind.
 * executeBindings takes and clears those bits in one synchronized step, then refreshes only the
 * views whose mask matches. A full rebind wires nine click listeners, fills the language and
 * version texts and re-reads the view model's setting into hintText, while clicks reach onClick by
 * source id and go to whichever activity is stored at click time, so a click before setActivity
 * does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.callback.ClickListener;
import com.meldatro.apps.clipboard.R;
import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.clipboard.ui.setting.SettingActivity;

public class ActivitySettingBinding extends AbstractSettingBinding implements ClickListener.ClickCallback {

    public final android.widget.LinearLayout themeLayout;

    public final android.widget.TextView privacyPolicyText;

    public final android.widget.LinearLayout languageLayout;

    public final android.widget.TextView languageText;

    public final android.widget.TextView moreAppsText;

    public final android.widget.TextView ratingText;

    public final android.widget.TextView shareText;

    public final android.widget.TextView sendEmailText;

    public final android.widget.TextView blogText;

    /**
     * Nine listeners are built once in the constructor and attached only on a full rebind; the
     * number word in each name equals the id its ClickListener is created with.
     */
    public final View.OnClickListener mClickCallbackThree;

    public final View.OnClickListener mClickCallbackFour;

    public final View.OnClickListener mClickCallbackOne;

    public final View.OnClickListener mClickCallbackSix;

    public final View.OnClickListener mClickCallbackTwo;

    public final View.OnClickListener mClickCallbackFive;

    public final View.OnClickListener mClickCallbackEight;

    public final View.OnClickListener mClickCallbackSeven;

    public final View.OnClickListener mClickCallbackNine;

    // dirty flags: 0x1 viewModel setting, 0x2 activity, 0x4 viewModel, 0x8 all bindings
    public long mDirtyFlags;

    /**
     * Maps layout ids to slots 13 to 19 of the bindings array, for views found by id; slots 0 to
     * 12 are filled by the other views the constructor reads from that array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.toolbarTitleText, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.settingLayout, 16);
        sViewsWithIds.put(R.id.settingText, 17);
        sViewsWithIds.put(R.id.settingTitleText, 18);
        sViewsWithIds.put(R.id.settingSubtitleText, 19);
    }

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the array size: the highest slot used, 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the number of observed fields; slot 0 of those is the setting
        // LiveData registered in executeBindings. Each cast must match the slot the layout gives
        // that view, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (CustomToolbar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // All bits are set here until invalidateAll() narrows them to 0x8 at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Each view this class keeps for itself is taken from its slot and then has the tag that
        // mapBindings used to find it cleared.
        this.themeLayout = (android.widget.LinearLayout) bindings[1];
        this.themeLayout.setTag(null);
        this.privacyPolicyText = (android.widget.TextView) bindings[10];
        this.privacyPolicyText.setTag(null);
        this.languageLayout = (android.widget.LinearLayout) bindings[3];
        this.languageLayout.setTag(null);
        this.languageText = (android.widget.TextView) bindings[4];
        this.languageText.setTag(null);
        this.moreAppsText = (android.widget.TextView) bindings[5];
        this.moreAppsText.setTag(null);
        this.ratingText = (android.widget.TextView) bindings[6];
        this.ratingText.setTag(null);
        this.shareText = (android.widget.TextView) bindings[7];
        this.shareText.setTag(null);
        this.sendEmailText = (android.widget.TextView) bindings[8];
        this.sendEmailText.setTag(null);
        this.blogText = (android.widget.TextView) bindings[9];
        this.blogText.setTag(null);
        // These four views are inherited from the superclass, which received them from the
        // bindings array above, so their tags are cleared here as well.
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        this.footerLayout.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        // Each source id pairs with a case in onClick: 1 theme, 2 language, 3 more apps, 4
        // rating, 5 share, 6 send email, 7 blog, 8 privacy policy and 9 version.
        this.mClickCallbackThree = new ClickListener(this, 3);
        this.mClickCallbackFour = new ClickListener(this, 4);
        this.mClickCallbackOne = new ClickListener(this, 1);
        this.mClickCallbackSix = new ClickListener(this, 6);
        this.mClickCallbackTwo = new ClickListener(this, 2);
        this.mClickCallbackFive = new ClickListener(this, 5);
        this.mClickCallbackNine = new ClickListener(this, 9);
        this.mClickCallbackEight = new ClickListener(this, 8);
        this.mClickCallbackSeven = new ClickListener(this, 7);
        invalidateAll();
    }

    /**
     * Called with the index a LiveData was registered under; only index 0 is handled, and any
     * other index returns false so no rebind follows.
     */
    public boolean onFieldChange(int index, Object variable, int fieldId) {
        switch (index) {
            case 0 :
        return onChangeViewModelSetting((androidx.lifecycle.LiveData<java.lang.String>) variable, fieldId);

        }
        return false;
    }
    public final boolean onChangeViewModelSetting(androidx.lifecycle.LiveData<java.lang.String> viewModelSetting, int level) {
        // Only fieldId 0, a change to the LiveData's whole value, marks bit 0x1; returning true
        // makes the binding schedule a rebind. Any other field id is ignored.
        if (level == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that lands while views
        // update sets fresh bits and is handled in the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String languageResult = null;
            java.lang.String viewModelSettingValue = null;
            app.setting.SettingViewModel viewModel = mViewModel;

            // The language preference is read only on a full rebind (0x8), so a later change does
            // not refresh languageText until invalidateAll runs again.
            if ((dirtyFlags & 0x8L) != 0) {
                // read LanguageResult
                languageResult = app.ui.LocaleManager.INSTANCE.getLanguagePref();
            }
            // 0xd is 0x1, 0x4 and 0x8 together: a new LiveData value, a new view model or a full
            // rebind. For example, setViewModel alone leaves 0x4, so this block and hintText run
            // but the listeners and language text are skipped. Bit 0x2, the activity, is in no
            // mask, since onClick reads mActivity when the click happens.
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelSetting = null;
                    // With no view model, null is registered under index 0, which stops observing
                    // any earlier LiveData, and hintText is given a null value.
                    if (viewModel != null) {
                        // read viewModel.setting
                        viewModelSetting = viewModel.getSetting();
                    }
                    // Index 0 matches the case in onFieldChange that sends changes to
                    // onChangeViewModelSetting.
                    updateLiveDataRegistration(0, viewModelSetting);

                // getValue() can still be null before the LiveData is first set; that null goes on
                // to setThemeText.
                if (viewModelSetting != null) {
                    // read viewModel.setting's value
                    viewModelSettingValue = (java.lang.String) viewModelSetting.getValue();
                }
            }
        // Listeners never change after construction, so they are attached only on a full rebind;
        // versionText is then set to "ver " followed by the app's version name.
        if ((dirtyFlags & 0x8L) != 0) {
            this.themeLayout.setOnClickListener(this.mClickCallbackOne);
            this.privacyPolicyText.setOnClickListener(this.mClickCallbackEight);
            this.languageLayout.setOnClickListener(this.mClickCallbackTwo);
            common.utils.ViewBindings.setLanguageText(this.languageText, languageResult);
            this.moreAppsText.setOnClickListener(this.mClickCallbackThree);
            this.ratingText.setOnClickListener(this.mClickCallbackFour);
            this.shareText.setOnClickListener(this.mClickCallbackFive);
            this.sendEmailText.setOnClickListener(this.mClickCallbackSix);
            this.blogText.setOnClickListener(this.mClickCallbackSeven);
            this.footerLayout.setOnClickListener(this.mClickCallbackNine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, "ver " + common.utils.CommonUtils.getAppVersionName(getRoot().getContext()));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            common.utils.ViewBindings.setThemeText(this.hintText, viewModelSettingValue);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Every case copies mActivity to a local, checks it for null and calls one activity
        // handler with the clicked view; a null activity, or a source id with no case, does
        // nothing.
        switch(sourceId) {
            case 5: {
                SettingActivity vm = mActivity;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClickShare(callbackArg_0);
                }
                break;
            }
            case 8: {
                SettingActivity vm = mActivity;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClickPrivacyPolicy(callbackArg_0);
                }
                break;
            }
            case 2: {
                SettingActivity vm = mActivity;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClickLanguage(callbackArg_0);
                }
                break;
            }
            case 3: {
                SettingActivity vm = mActivity;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClickMoreApps(callbackArg_0);
                }
                break;
            }
            case 4: {
                SettingActivity vm = mActivity;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClickRating(callbackArg_0);
                }
                break;
            }
            case 6: {
                SettingActivity vm = mActivity;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClickSendEmail(callbackArg_0);
                }
                break;
            }
            case 7: {
                SettingActivity vm = mActivity;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClickBlog(callbackArg_0);
                }
                break;
            }
            case 1: {
                SettingActivity vm = mActivity;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClickTheme(callbackArg_0);
                }
                break;
            }
            case 9: {
                SettingActivity vm = mActivity;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClickVersion(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Marks a full rebind. Every mask in executeBindings() includes 0x8.
     */
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed, so any partial bits already pending are dropped; 0x8 alone still
            // covers every mask.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after any setter or
     * LiveData change.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns true only for ids 1 and 6, after casting; a value of the wrong class for those ids
     * throws ClassCastException, and any other id returns false without storing anything.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((SettingActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((app.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in no mask of executeBindings, so the rebind requested here updates no view; the
     * new activity takes effect on the next click. notifyPropertyChanged uses 1, the same id
     * setVariable maps to the activity.
     */
    public void setActivity(SettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * 0x4 is part of mask 0xd, so the next executeBindings re-registers the observer on the new
     * view model's setting LiveData and refreshes hintText.
     */
    public void setViewModel(app.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
