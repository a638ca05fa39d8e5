package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import click.OnClickListener;
import fontlist.ClearHandler;
import app.styleids.ViewIds;

/**
 * Binds a text input row. Clicks on the icon go to the current ClearHandler item.
 */
public class TextInputBinding extends TextInputBindingBase implements OnClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    public final LinearLayout rootLayout;

    public final View.OnClickListener mCallback;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(ViewIds.text_input_layout, 2);
        sViewsWithIds.put(ViewIds.text_input_edit_text, 3);

    }

    public TextInputBinding(c0.e_2 component, View root) {

        // 4 slots: 0 is the root, 1 the icon, and 2 and 3 come from sViewsWithIds.
        this(component, root, c0.m_2.t(component, root, 4, null, sViewsWithIds));

    }

    public TextInputBinding(c0.e_2 component, View root, Object[] bindings) {

        super(component, root, 0, (AppCompatImageView) bindings[1],
                (TextInputEditText) bindings[3], (TextInputLayout) bindings[2]);

        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        B(root);

        // Created before invalidateAll, so the listener is non-null by the time bit 2 asks for it
        // to be attached.
        mCallback = new OnClickListener(this, 1);

        invalidateAll();

    }

    @Override public boolean C(int variableId, Object variable) {

        boolean variableSet = true;

        if (4 == variableId) {

            setItem((ClearHandler) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void invalidateAll() {

        synchronized (this) {

            // Bit 2 marks the initial pass, and setItem adds bit 1.
            mDirtyFlags = 2;

        }

        y();

    }

    public void setItem(ClearHandler item) {

        this.mItem = item;

        synchronized (this) {

            // Or-ed in so that a pending bit 2 survives.
            mDirtyFlags |= 1;

        }

        d(4);

        super.y();

    }

    @Override public final void onClick(int id, View view) {

        ClearHandler item = mItem;

        // The item is read once into a local. With no item the click is ignored.
        if (item != null) {

            item.onClick(view);

        }

    }

    @Override public void k() {

        long dirtyFlags;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }

        // The click listener is attached only on the initial binding pass.
        if ((dirtyFlags & 2) != 0) {

            this.icon.setOnClickListener(mCallback);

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
