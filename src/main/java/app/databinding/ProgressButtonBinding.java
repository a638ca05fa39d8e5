/*
 * Abstract holder for a progress bar, an image button and their RelativeLayout container. It also
 * keeps the ClipTextViewHolder presenter that ProgressButtonBindingImpl sets and calls when the
 * button is tapped.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;
import app.clipboard.group.ClipTextViewHolder;

public abstract class ProgressButtonBinding extends ViewDataBinding {

    /**
     * Read at tap time. Set it through setPresenter so the dirty bit and property notification
     * fire.
     */
    public ClipTextViewHolder mPresenter;

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageButton button;
    @NonNull
    public final RelativeLayout container;

    public ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, ImageButton button, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.button = button;
        this.container = container;
    }
}
