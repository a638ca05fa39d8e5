/*
 * Loads a GroupItem2's image into a GestureImageView held in a RelativeLayout root, with no click
 * handling. mDirtyFlags drives the binding: setViewModel and invalidateAll set bits and request a
 * rebind. executeBindings then clears the bits and calls ViewBindings.loadImage whenever 0x1 or
 * 0x4 was pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alexvasilkov.gestures.views.GestureImageView;

import androidx.databinding.DataBindingComponent;
import common.utils.ViewBindings;
import app.clipboard.group.ListItemHolder;
import model.GroupItem2;

/**
 * Binds a GroupItem2 image into the photo layout. Only setViewModel and the first bind schedule
 * work; setPresenter stores its value without marking anything dirty.
 */
public class PhotoItemBinding extends ImageViewBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds only the root and the tagged image.
        sViewsWithIds = null;
    }

    // 0x1: view model, 0x4: initial bind
    public long mDirtyFlags = -1L;

    public PhotoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the RelativeLayout root, used as the container, and 1 the GestureImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    public PhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GestureImageView) bindings[1]
            , (RelativeLayout) bindings[0]
        );

        this.image.setTag(null);
        this.container.setTag(null);

        setRootTag(root);
        // The first pass sees 0x4 and loads the image even if no view model has been set yet.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 casts to GroupItem2. Id 5 casts to ListItemHolder and goes to setPresenter.
        if (3 == variableId) {
            setViewModel((GroupItem2) variable);
        } else if (5 == variableId) {
            setPresenter((ListItemHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any pending 0x1 is replaced, but 0x4 passes the same 0x5 mask.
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
            // Example: setting a view model after construction leaves 0x5, and one pass loads the
            // image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable ListItemHolder item) {
        // The value lands in the inherited mItem field, which nothing in this class reads.
        this.mItem = item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never anything to rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a concurrent setViewModel is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupItem2 viewModel = mViewModel;

        // Runs for 0x1 or 0x4, passing the current view model, which may be null.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.loadImage(this.image, viewModel);
        }
    }
}
