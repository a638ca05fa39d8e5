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

import binding.ViewBinding;
import app.main.MainViewModel;

/**
 * View references for the backup screen, plus MainViewModel and BackupActivity variables. This
 * class holds no binding logic.
 */
public abstract class BackupFragmentBinding extends ViewBinding {

    /**
     * Both variables stay null until a subclass assigns them. Any code that reads them must allow
     * for null.
     */
    public MainViewModel mViewModel;
    public BackupActivity mActivity;

    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final CardView cardBackup;
    @NonNull
    public final LinearLayout layoutBackup;
    @NonNull
    public final LinearLayout layoutRestore;
    @NonNull
    public final LinearLayout layoutSync;
    @NonNull
    public final LinearLayout layoutLocal;
    @NonNull
    public final LinearLayout layoutCloud;
    @NonNull
    public final TextView textCloudTitle;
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
    public final TextView textLocalStatus;
    @NonNull
    public final TextView textLocalInfo;
    @NonNull
    public final TextView textBackupTitle;
    @NonNull
    public final TextView textRestoreTitle;
    @NonNull
    public final RelativeLayout layoutHeader;
    @NonNull
    public final TextView textHeader;
    @NonNull
    public final ConstraintLayout layoutMain;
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

    /**
     * All 27 views are passed by position, and their order must match the caller's arguments. Many
     * share a type (TextView, LinearLayout, RelativeLayout), so a swapped pair still compiles but
     * points fields at the wrong views.
     */
    public BackupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout layoutTop, CardView cardBackup, LinearLayout layoutBackup,
        LinearLayout layoutRestore, LinearLayout layoutSync, LinearLayout layoutLocal,
        LinearLayout layoutCloud, TextView textCloudTitle, TextView textCloudDesc,
        TextView textLocalTitle, LinearLayout layoutCloudStatus, TextView textCloudStatus,
        TextView textCloudInfo, LinearLayout layoutLocalStatus, TextView textLocalStatus,
        TextView textLocalInfo, TextView textBackupTitle, TextView textRestoreTitle,
        RelativeLayout layoutHeader, TextView textHeader, ConstraintLayout layoutMain,
        NestedScrollView scrollMain, LinearLayout layoutScroll, RelativeLayout layoutBottom,
        TextView textBottom, CustomToolbar toolbar, TextView textFooter) {
        // The view fields are final and are assigned only in this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.cardBackup = cardBackup;
        this.layoutBackup = layoutBackup;
        this.layoutRestore = layoutRestore;
        this.layoutSync = layoutSync;
        this.layoutLocal = layoutLocal;
        this.layoutCloud = layoutCloud;
        this.textCloudTitle = textCloudTitle;
        this.textCloudDesc = textCloudDesc;
        this.textLocalTitle = textLocalTitle;
        this.layoutCloudStatus = layoutCloudStatus;
        this.textCloudStatus = textCloudStatus;
        this.textCloudInfo = textCloudInfo;
        this.layoutLocalStatus = layoutLocalStatus;
        this.textLocalStatus = textLocalStatus;
        this.textLocalInfo = textLocalInfo;
        this.textBackupTitle = textBackupTitle;
        this.textRestoreTitle = textRestoreTitle;
        this.layoutHeader = layoutHeader;
        this.textHeader = textHeader;
        this.layoutMain = layoutMain;
        this.scrollMain = scrollMain;
        this.layoutScroll = layoutScroll;
        this.layoutBottom = layoutBottom;
        this.textBottom = textBottom;
        this.toolbar = toolbar;
        this.textFooter = textFooter;
    }
}
