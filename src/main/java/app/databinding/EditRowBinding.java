package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.textfield.TextInputEditText;

import click.OnClickListener;
import fontlist.EditRowHandler;
import app.styleids.ViewIds;

/**
 * Binds an edit row. Clicks on the action button go to the current EditRowHandler item.
 */
public class EditRowBinding extends EditRowBindingBase implements OnClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public final View.OnClickListener mCallback;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(ViewIds.text_input_edit_text, 2);

    }

    public EditRowBinding(c0.e_2 component, View root) {

        // 3 slots: 0 is the row, 1 the action button, and 2 the text input from sViewsWithIds.
        this(component, root, c0.m_2.t(component, root, 3, null, sViewsWithIds));

    }

    public EditRowBinding(c0.e_2 component, View root, Object[] bindings) {

        super(component, root, 0, (TextInputEditText) bindings[2], (LinearLayout) bindings[0],
                (AppCompatImageButton) bindings[1]);

        this.row.setTag(null);
        this.actionButton.setTag(null);

        B(root);

        // Created before invalidateAll, so the listener exists when bit 2 asks for it to be
        // attached.
        mCallback = new OnClickListener(this, 1);

        invalidateAll();

    }

    @Override public boolean C(int variableId, Object variable) {

        boolean variableSet = true;

        if (4 == variableId) {

            setItem((EditRowHandler) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void invalidateAll() {

        synchronized (this) {

            // Bit 2 marks the initial pass, and setItem adds bit 1.
            mDirtyFlags = 2L;

        }

        y();

    }

    public void setItem(EditRowHandler item) {

        this.mItem = item;

        synchronized (this) {

            // Or-ed in so that a pending bit 2 is kept.
            mDirtyFlags |= 1L;

        }

        d(4);

        super.y();

    }

    @Override public final void onClick(int id, View view) {

        EditRowHandler item = mItem;

        // The item is read once into a local. With no item the click is ignored.
        if (item != null) {

            item.onActionClick(view);

        }

    }

    @Override public void k() {

        long dirtyFlags;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }

        // The click listener is attached only on the initial binding pass.
        if ((dirtyFlags & 2L) != 0) {

            this.actionButton.setOnClickListener(mCallback);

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
