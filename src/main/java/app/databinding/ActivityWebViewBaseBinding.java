/*
 * Abstract base for the web view screen binding: it keeps the close button, progress bar, root,
 * toolbar, title, content layout and web view, each fixed in the constructor, plus mutable
 * presenter and activity fields that a subclass's setters fill in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.ui.webview.WebPresenter;
import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.clipboard.ui.webview.WebViewActivity;

public abstract class ActivityWebViewBaseBinding extends ViewDataBinding {

    public final android.widget.ImageButton closeButton;

    /**
     * Not final: written by a subclass setter after construction, and null until then.
     */
    public WebPresenter mPresenter;

    public final android.widget.LinearLayout contentLayout;

    public WebViewActivity mActivity;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.webkit.WebView webView;

    public final CustomToolbar toolbar;

    public final android.widget.ProgressBar progressBar;

    public final android.widget.TextView titleText;

    public ActivityWebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton closeButton
        , android.widget.ProgressBar progressBar
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , CustomToolbar toolbar
        , android.widget.TextView titleText
        , android.widget.LinearLayout contentLayout
        , android.webkit.WebView webView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass
        // registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.webView = webView;
    }

}
