/*
 * Base binding for the remove-ads purchase screen that keeps eight views as final fields and two
 * non-final references, the RemoveAdsActivity and the RemoveAdsViewModel. RemoveAdsBinding builds
 * the view list from its bindings array, adds two clickable layouts of its own, and sends their
 * clicks to the activity field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;
import app.purchase.RemoveAdsViewModel;
import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.clipboard.ui.purchase.RemoveAdsActivity;

public abstract class AbstractRemoveAdsBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollView;
    public final LinearLayout buttonContainer;
    public final CustomToolbar toolbar;
    public final TextView footerText;
    public RemoveAdsActivity activity;
    public RemoveAdsViewModel viewModel;

    /**
     * Parameter order alone decides which view lands in which field. A subclass that reorders
     * arguments of the same type, such as the four TextViews, silently swaps those views, while a
     * mismatched type fails at the subclass's cast.
     */
    public AbstractRemoveAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView subtitleText, TextView priceText,
            ConstraintLayout rootLayout, NestedScrollView scrollView,
            LinearLayout buttonContainer, CustomToolbar toolbar, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.buttonContainer = buttonContainer;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }

}
