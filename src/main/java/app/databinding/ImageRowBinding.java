package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.styleids.ViewIds;

public class ImageRowBinding extends ImageRowBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(ViewIds.image_row_panel_left, 1);
        sViewsWithIds.put(ViewIds.image_row_image, 2);

    }

    public ImageRowBinding(c0.e_2 component, View root) {

        // 3 slots: 0 is the right panel used as root, 1 the left panel, 2 the image.
        this(component, root, c0.m_2.t(component, root, 3, null, sViewsWithIds));

    }

    public ImageRowBinding(c0.e_2 component, View root, Object[] bindings) {

        super(component, root, 0, (AppCompatImageView) bindings[2], (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[0]);

        this.panelRight.setTag(null);

        B(root);

        invalidateAll();

    }

    // This layout declares no variables, so every id is accepted.
    @Override public boolean C(int variableId, Object variable) {

        boolean variableSet = true;

        return variableSet;

    }

    public void invalidateAll() {

        synchronized (this) {

            // Bit 1 is the only bit this class sets. k() clears it without acting on it.
            mDirtyFlags = 1;

        }

        y();

    }

    @Override public void k() {

        synchronized (this) {

            // After clearing, q() reports nothing pending.
            mDirtyFlags = 0;

        }

    }

    @Override public boolean u(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override public boolean q() {

        synchronized (this) {

            if (mDirtyFlags == 0) {

                return false;

            }

        }

        return true;

    }

}
