/*
 * Binds a layout holding a GestureImageView and loads a GroupItem2 into it. setImageItem stores
 * the item, sets dirty bit 1 and requests a rebind, and executeBindings then passes the item to
 * ViewBindings.loadClipboardImage. The view model is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.clipboard.group.ClipFileViewHolder;
import model.GroupItem2;
import common.utils.ViewBindings;

public class GestureImageBinding extends AbstractGestureBinding {

    public static final SparseIntArray EMPTY_VIEWS;

    static {
        // With no id map, both slots are filled without an id lookup: 0 for the RelativeLayout and
        // 1 for the image view.
        EMPTY_VIEWS = null;
    }


    public long mDirtyFlags = -1L;

    public GestureImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, EMPTY_VIEWS));
    }

    public GestureImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.alexvasilkov.gestures.views.GestureImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {

            setImageItem((GroupItem2) variable);
        }
        else if (5 == variableId) {

            setViewModel((ClipFileViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls made before the pending rebind runs merge into one pass that loads only the latest
     * item. A null item is stored as is and passed on to the loader.
     */
    public void setImageItem(GroupItem2 ImageItem) {
        this.imageItem = ImageItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(ClipFileViewHolder ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a later setImageItem sets bit 1 again and a fresh
        // pass loads the newer item.
        GroupItem2 imageItem = this.imageItem;
        // rebinds on a new image item (1) or after invalidateAll (4)
        if ((dirtyFlags & 5L) != 0) {

            ViewBindings.loadClipboardImage(this.imageView, imageItem);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
