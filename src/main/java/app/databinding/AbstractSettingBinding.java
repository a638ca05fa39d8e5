/*
 * Base binding for the settings screen that keeps eleven views as final fields, set once by the
 * constructor, plus the SettingActivity and SettingViewModel references in mActivity and
 * mViewModel. No setters or rebinding logic live here, so a subclass must assign those two fields
 * and decide how they reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;
import app.setting.SettingViewModel;
import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.clipboard.ui.setting.SettingActivity;

public abstract class AbstractSettingBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView versionText;
    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollView;
    public final LinearLayout sectionLayout;
    public final TextView labelText;
    public final CustomToolbar toolbar;
    public final TextView valueText;
    public final LinearLayout footerLayout;
    public final TextView hintText;
    public SettingActivity mActivity;
    public SettingViewModel mViewModel;

    /**
     * Views are matched to fields only by argument position. Six TextViews and two LinearLayouts
     * share a type, so swapped arguments compile and run but put content into the wrong view.
     */
    public AbstractSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView subtitleText, TextView versionText,
            ConstraintLayout rootLayout, NestedScrollView scrollView,
            LinearLayout sectionLayout, TextView labelText, CustomToolbar toolbar,
            TextView valueText, LinearLayout footerLayout, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.versionText = versionText;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.sectionLayout = sectionLayout;
        this.labelText = labelText;
        this.toolbar = toolbar;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
        this.hintText = hintText;
    }

}
