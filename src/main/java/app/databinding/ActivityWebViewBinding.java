/*
 * Binds the web view screen's close button to a WebViewActivity. The constructor ends with a
 * full-rebind request, and executeBindings only attaches the single ClickListener, and only when
 * bit 0x4 is pending. A click reaches onClick, which calls onClickClose on whatever activity is
 * stored at that moment, so setActivity needs no view refresh. The presenter is stored but never
 * read here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.callback.ClickListener;
import com.meldatro.apps.clipboard.R;
import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.clipboard.ui.webview.WebViewActivity;

public class ActivityWebViewBinding extends ActivityWebViewBaseBinding implements ClickListener.ClickCallback {

    public final View.OnClickListener mClickCallback;

    // dirty flags: 0x1 activity, 0x4 all bindings
    public long mDirtyFlags;

    /**
     * Slots 2 to 6 hold views found by layout id; slot 0 is the root and slot 1 the close button,
     * the two whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.webContentLayout, 2);
        ids.put(R.id.toolbar, 3);
        ids.put(R.id.toolbarTitleText, 4);
        ids.put(R.id.progressBar, 5);
        ids.put(R.id.webView, 6);
    }

    public ActivityWebViewBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the highest index used, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public ActivityWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so nothing is registered and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (CustomToolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.webkit.WebView) bindings[6]
            );
        // All bits are set until invalidateAll narrows them to 0x4 at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    public boolean onFieldChange(int index, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind sets the listener; bit 0x1 from setActivity is in no mask, so the
        // rebind it requests changes no view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(this.mClickCallback);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored: the single listener is built with id 1, and every click ends in
        // onClickClose when the activity is non-null.
        WebViewActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.onClickClose(callbackArg_0);
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone marks a full rebind; it is the only bit executeBindings tests.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((WebViewActivity) variable);
        }
        else if (6 == variableId) {
            setPresenter((app.ui.webview.WebPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(WebViewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stores the presenter with no dirty bit or rebind; no binding here reads it.
     */
    public void setPresenter(app.ui.webview.WebPresenter Presenter) {
        this.mPresenter = Presenter;
    }
}
