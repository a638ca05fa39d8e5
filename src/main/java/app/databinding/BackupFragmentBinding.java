/*
 * Holds typed references to the views of the backup layout. It also keeps two mutable references,
 * a MainViewModel and a BackupActivity, that callers can reach through the binding. The
 * constructor passes the binding component, root view and observed-field count to ViewDataBinding,
 * then stores each view it is given. A concrete subclass must therefore find the views and pass
 * them in exactly this parameter order. No bind logic lives here, so anything that reacts to
 * viewModel or activity must do so in other code.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.clipboard.ui.backup.BackupActivity;

import androidx.databinding.ViewDataBinding;
import app.main.MainViewModel;

public abstract class BackupFragmentBinding extends ViewDataBinding {

    /**
     * A plain public field with no setter here. Writing it neither marks anything dirty nor
     * requests a rebind, so no view refreshes because of it.
     */
    public MainViewModel viewModel;
    /**
     * Like viewModel, assigning this only stores the reference, and nothing in this class reads
     * it.
     */
    public BackupActivity activity;

    /**
     * Every view field is final and annotated non-null, and each is assigned exactly once in the
     * constructor. The view a caller reads from a field is therefore fixed for the whole life of
     * the binding.
     */
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final CardView cardBackup;
    @NonNull
    public final LinearLayout accountLayout;
    @NonNull
    public final LinearLayout subscribeButton;
    @NonNull
    public final LinearLayout layoutSync;
    @NonNull
    public final LinearLayout layoutLocal;
    @NonNull
    public final LinearLayout subscribeLayout;
    @NonNull
    public final TextView backupButton;
    @NonNull
    public final TextView textCloudDesc;
    @NonNull
    public final TextView textLocalTitle;
    @NonNull
    public final LinearLayout layoutCloudStatus;
    @NonNull
    public final TextView textCloudStatus;
    @NonNull
    public final TextView textCloudInfo;
    @NonNull
    public final LinearLayout layoutLocalStatus;
    @NonNull
    public final TextView signInButton;
    @NonNull
    public final TextView signOutButton;
    @NonNull
    public final TextView textBackupTitle;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final RelativeLayout signInLayout;
    @NonNull
    public final TextView restoreButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final NestedScrollView scrollMain;
    @NonNull
    public final LinearLayout layoutScroll;
    @NonNull
    public final RelativeLayout layoutBottom;
    @NonNull
    public final TextView textBottom;
    @NonNull
    public final CustomToolbar toolbar;
    @NonNull
    public final TextView textFooter;
    @NonNull
    public final TextView restorePurchaseButton;
    @NonNull
    public final TextView manageSubscriptionButton;
    @NonNull
    public final TextView appDataInfoButton;
    @NonNull
    public final LinearLayout subscriptionStatusLayout;
    @NonNull
    public final TextView subscriptionStatusText;
    @NonNull
    public final LinearLayout backupRestoreLayout;

    /**
     * Views are matched by position alone. Many neighbouring arguments share a type, such as the
     * LinearLayout and TextView runs, so swapping two of them compiles without error and silently
     * binds the wrong view.
     */
    public BackupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout layoutTop, CardView cardBackup, LinearLayout accountLayout,
        LinearLayout subscribeButton, LinearLayout layoutSync, LinearLayout layoutLocal,
        LinearLayout subscribeLayout, TextView backupButton, TextView textCloudDesc,
        TextView textLocalTitle, LinearLayout layoutCloudStatus, TextView textCloudStatus,
        TextView textCloudInfo, LinearLayout layoutLocalStatus, TextView signInButton,
        TextView signOutButton, TextView textBackupTitle, TextView priceText,
        RelativeLayout signInLayout, TextView restoreButton, ConstraintLayout rootLayout,
        NestedScrollView scrollMain, LinearLayout layoutScroll, RelativeLayout layoutBottom,
        TextView textBottom, CustomToolbar toolbar, TextView textFooter,
        TextView restorePurchaseButton, TextView manageSubscriptionButton, TextView appDataInfoButton,
        LinearLayout subscriptionStatusLayout, TextView subscriptionStatusText, LinearLayout backupRestoreLayout) {
        // ViewDataBinding must be initialised before the view fields. _localFieldCount tells it
        // how many observable fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.cardBackup = cardBackup;
        this.accountLayout = accountLayout;
        this.subscribeButton = subscribeButton;
        this.layoutSync = layoutSync;
        this.layoutLocal = layoutLocal;
        this.subscribeLayout = subscribeLayout;
        this.backupButton = backupButton;
        this.textCloudDesc = textCloudDesc;
        this.textLocalTitle = textLocalTitle;
        this.layoutCloudStatus = layoutCloudStatus;
        this.textCloudStatus = textCloudStatus;
        this.textCloudInfo = textCloudInfo;
        this.layoutLocalStatus = layoutLocalStatus;
        this.signInButton = signInButton;
        this.signOutButton = signOutButton;
        this.textBackupTitle = textBackupTitle;
        this.priceText = priceText;
        this.signInLayout = signInLayout;
        this.restoreButton = restoreButton;
        this.rootLayout = rootLayout;
        this.scrollMain = scrollMain;
        this.layoutScroll = layoutScroll;
        this.layoutBottom = layoutBottom;
        this.textBottom = textBottom;
        this.toolbar = toolbar;
        this.textFooter = textFooter;
        this.restorePurchaseButton = restorePurchaseButton;
        this.manageSubscriptionButton = manageSubscriptionButton;
        this.appDataInfoButton = appDataInfoButton;
        this.subscriptionStatusLayout = subscriptionStatusLayout;
        this.subscriptionStatusText = subscriptionStatusText;
        this.backupRestoreLayout = backupRestoreLayout;
    }
}
