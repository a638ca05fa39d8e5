/*
 * Base type for a data-binding class over a backup-related layout. A subclass constructor passes
 * in the root view, the binding component and the views it has looked up, and this class keeps
 * each view as a public final field for callers to read directly. The three mutable variable
 * fields sit beside the views but have no setters here, so any code that needs them must assign
 * the fields itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import entity.ClipItem;
import app.clipboard.group.ClipItemViewHolder;
import app.main.MainViewModel;

/**
 * Holds 18 views plus three public variables: mBackupState, mSharedModel and mViewModel. This class
 * never assigns or reads the variables.
 */
public abstract class AbstractBackupBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton menuButton;
    public final TextView statusText;
    public final AppCompatImageButton cancelButton;
    public final AppCompatImageButton infoButton;
    public final AppCompatImageButton shareButton;
    public final AppCompatImageButton closeButton;
    public final AppCompatImageView logoImage;
    public final TextView messageText;
    public final LinearLayout contentLayout;
    public final ImageView iconImage;
    public final TextView summaryText;
    public final ImageView badgeImage;
    public final RelativeLayout footerLayout;
    public final CardView headerCard;
    public final TextView headerText;
    /**
     * These start as null, and readers must allow for that until outside code assigns them.
     */
    public ClipItem mBackupState;
    public ClipItemViewHolder mSharedModel;
    public MainViewModel mViewModel;

    /**
     * Each view parameter is stored unchanged in the field of the same name, and none is checked
     * for null. _localFieldCount goes to ViewDataBinding as given.
     */
    public AbstractBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView titleText,
            AppCompatImageButton backButton, AppCompatImageButton menuButton,
            TextView statusText, AppCompatImageButton cancelButton,
            AppCompatImageButton infoButton, AppCompatImageButton shareButton,
            AppCompatImageButton closeButton, AppCompatImageView logoImage, TextView messageText,
            LinearLayout contentLayout, ImageView iconImage, TextView summaryText,
            ImageView badgeImage, RelativeLayout footerLayout, CardView headerCard,
            TextView headerText) {
        // Java requires the superclass call to come first, so the view fields are set only after
        // ViewDataBinding has been constructed.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.statusText = statusText;
        this.cancelButton = cancelButton;
        this.infoButton = infoButton;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
        this.logoImage = logoImage;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.summaryText = summaryText;
        this.badgeImage = badgeImage;
        this.footerLayout = footerLayout;
        this.headerCard = headerCard;
        this.headerText = headerText;
    }

}
