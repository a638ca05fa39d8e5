/*
 * Binds one GroupItem2 into a layout whose root view is also the click target, and loads its image
 * through ViewBindings.loadImage. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings consumes those bits, reloading the image on view-model changes and attaching the
 * single listener on the first bind. The presenter is read only at tap time, so replacing it needs
 * no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import app.callback.ClickListener;
import com.meldatro.apps.clipboard.R;
import common.utils.ViewBindings;
import app.clipboard.group.NoteHolder;
import model.GroupItem2;

/**
 * Binds a GroupItem2 image and forwards taps on layoutClick to the NoteHolder presenter.
 */
public class ClickableItemBinding extends TwoLayoutBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The container has no binding tag. It is found by its resource id instead and placed in
        // slot 2 of the array mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }

    // 0x1: view model, 0x2: presenter, 0x4: initial bind
    public long mDirtyFlags = -1L;

    public ClickableItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, which becomes layoutClick; 1 the tagged image; 2 the container
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ClickableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
        );

        // Only the tagged views have their tags cleared. The container was found by id, and its
        // tag is left as it is.
        this.image.setTag(null);
        this.layoutClick.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Sets the flags to 0x4, so the first pass both loads the image and attaches the listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 feeds setViewModel and id 5 setPresenter. Other ids return false.
        if (3 == variableId) {
            setViewModel((GroupItem2) variable);
        } else if (5 == variableId) {
            setPresenter((NoteHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced, not kept, but 0x4 alone already triggers both blocks.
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

    public void setViewModel(@Nullable GroupItem2 viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Example: right after construction this yields 0x5, so one pass loads the image and
            // sets the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable NoteHolder presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // The presenter bit is not tested in executeBindings, because onClick reads mPresenter
            // directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together, so a setter racing this pass still triggers
        // another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupItem2 viewModel = mViewModel;

        // 0x5 covers a view-model change (0x1) or the first bind (0x4). A presenter-only change
        // (0x2) skips the reload.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.loadImage(this.image, viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutClick.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick(int callbackArg1, View callbackArg0) {
        // Only one listener exists, so callbackArg1 is not checked. A null presenter drops the
        // tap.
        NoteHolder presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onNoteClick(callbackArg0);
        }
    }

    public final View.OnClickListener clickListener;
}
