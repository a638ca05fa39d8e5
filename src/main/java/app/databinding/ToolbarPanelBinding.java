/*
 * Abstract holder for a panel layout. It stores edit, delete and share image buttons, an icon,
 * title and subtitle texts, and the layouts around them. It also keeps the ClipRecord view model
 * and GroupHolder presenter used by ToolbarPanelBindingImpl. The constructor passes the base
 * arguments to ViewDataBinding and stores each view by parameter position, so the subclass must
 * supply the views in exactly that order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;
import model.ClipRecord;
import app.clipboard.group.GroupHolder;

public abstract class ToolbarPanelBinding extends ViewDataBinding {

    /**
     * setViewModel stores this, but no bind step in ToolbarPanelBindingImpl reads it.
     */
    public ClipRecord mViewModel;
    /**
     * Read only when one of the four click targets is tapped.
     */
    public GroupHolder mPresenter;

    @NonNull
    public final LinearLayout layoutButtons;
    @NonNull
    public final ImageButton buttonEdit;
    @NonNull
    public final ImageButton buttonDelete;
    @NonNull
    public final ImageButton buttonShare;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final LinearLayout layoutFooter;
    @NonNull
    public final RelativeLayout layoutNewItem;
    @NonNull
    public final LinearLayout layoutRoot;

    /**
     * Views are matched by position. The three ImageButton arguments are adjacent, so swapping two
     * of them still compiles and wires the wrong button.
     */
    public ToolbarPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutButtons, ImageButton buttonEdit, ImageButton buttonDelete,
        ImageButton buttonShare, AppCompatImageView imageIcon, LinearLayout layoutContent,
        TextView textTitle, TextView textSubtitle, LinearLayout layoutFooter,
        RelativeLayout layoutNewItem, LinearLayout layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutButtons = layoutButtons;
        this.buttonEdit = buttonEdit;
        this.buttonDelete = buttonDelete;
        this.buttonShare = buttonShare;
        this.imageIcon = imageIcon;
        this.layoutContent = layoutContent;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.layoutFooter = layoutFooter;
        this.layoutNewItem = layoutNewItem;
        this.layoutRoot = layoutRoot;
    }
}
