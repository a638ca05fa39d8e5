/*
 * Binds an image row layout with an image and left and right panels, and takes no variables.
 * Binding passes only clear the dirty flag, so once the views are found the binding never changes
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import com.meldatro.apps.clipboard.R;

public class ImageRowBinding extends ImageRowBindingBase {

    /**
     * Finds the left panel (index 1) and the image (index 2) by id; index 0 holds the right panel.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll() lowers it to 1.
     */
    public long mDirtyFlags = -1;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.image_row_panel_left, 1);
        sViewsWithIds.put(R.id.image_row_image, 2);

    }

    public ImageRowBinding(DataBindingComponent component, View root) {

        // Three slots: 0 right panel, 1 left panel, 2 image.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));

    }

    public ImageRowBinding(DataBindingComponent component, View root, Object[] bindings) {

        super(component, root, 0, (AppCompatImageView) bindings[2], (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[0]);

        this.panelRight.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    // This layout declares no variables, so every id is accepted.
    @Override public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        return variableSet;

    }

    public void invalidateAll() {

        synchronized (this) {

            // Bit 1 is the only bit this class sets. executeBindings() clears it without acting on it.
            mDirtyFlags = 1;

        }

        requestRebind();

    }

    @Override public void executeBindings() {

        synchronized (this) {

            // After clearing, hasPendingBindings() reports nothing pending.
            mDirtyFlags = 0;

        }

    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The local field count is 0, so no field change leads to a rebind.
        return false;

    }

    @Override public boolean hasPendingBindings() {

        synchronized (this) {

            // True from construction until the first binding pass clears the flag.
            if (mDirtyFlags == 0) {

                return false;

            }

        }

        return true;

    }

}
