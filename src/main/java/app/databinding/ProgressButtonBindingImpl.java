/*
 * Shows a progress bar and an image button, and sends button taps to
 * ClipTextViewHolder.onItemClick. The view model slot keeps only its dirty bit: no ProgressItem is
 * stored. When 0x1 or the first-bind bit 0x4 is pending, executeBindings makes both views visible.
 * The listener is attached on the first bind only, and the presenter is read when a tap arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import app.callback.ClickListener;
import helper.ViewHelper;
import app.clipboard.group.ClipTextViewHolder;
import model.ProgressItem;

public class ProgressButtonBindingImpl extends ProgressButtonBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // 0x1: view model, 0x2: presenter, 0x4: initial bind
    public long mDirtyFlags = -1L;

    public ProgressButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the container root, 1 the progress bar, 2 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ProgressButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (ImageButton) bindings[2]
            , (RelativeLayout) bindings[0]
        );

        this.progressBar.setTag(null);
        this.button.setTag(null);
        this.container.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Sets 0x4, so the first pass shows both views and attaches the listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // Id 3 hands the value to ViewHelper.check and then calls setViewModel. That call only
            // sets bit 0x1; the value itself is not kept.
            ViewHelper.check(variable);
            setViewModel(null);
        } else if (5 == variableId) {
            setPresenter((ClipTextViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x4, which still satisfies both masks below.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setViewModel(@Nullable ProgressItem viewModel) {
        synchronized (this) {
            // Nothing is stored here. The only effect is that the next pass reruns the visibility
            // block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable ClipTextViewHolder presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 0x2 is not tested in executeBindings, because onClick reads mPresenter directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step so changes made mid-pass are not dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Both views end up VISIBLE on every such pass. No code in this class hides either one.
        if ((dirtyFlags & 0x5L) != 0) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.button.setVisibility(View.VISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick(int callbackArg1, View callbackArg0) {
        // There is a single listener id, so callbackArg1 is ignored. A null presenter drops the
        // tap.
        ClipTextViewHolder presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(callbackArg0);
        }
    }

    public final View.OnClickListener clickListener;
}
