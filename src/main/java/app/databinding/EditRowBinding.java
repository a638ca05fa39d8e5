/*
 * Binds an edit row layout (a text input, its row container and an action button) to an
 * EditRowHandler, its one variable. The constructor finds the views, clears their tags, creates
 * one click listener and invalidates, so the first binding pass attaches that listener to the
 * button. Taps then reach onClick(), which forwards them to whatever handler is set at that
 * moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.textfield.TextInputEditText;

import app.callback.ClickListener;
import com.meldatro.apps.clipboard.R;
import app.fontlist.EditRowHandler;

public class EditRowBinding extends EditRowBindingBase implements ClickListener.ClickCallback {

    /**
     * Only the text input is found by id, at index 2; index 0 holds the row and index 1 the action
     * button.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 marks a new item and bit 2 a full invalidation. It starts with every bit set until the
     * constructor's invalidateAll() replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public final View.OnClickListener mCallback;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.text_input_edit_text, 2);

    }

    public EditRowBinding(DataBindingComponent component, View root) {

        // Three slots: 0 row, 1 action button, 2 text input.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));

    }

    public EditRowBinding(DataBindingComponent component, View root, Object[] bindings) {

        super(component, root, 0, (TextInputEditText) bindings[2], (LinearLayout) bindings[0],
                (AppCompatImageButton) bindings[1]);

        this.row.setTag(null);
        this.actionButton.setTag(null);

        setRootTag(root);

        // Id 1 is handed back to onClick(). The listener is created once, so every pass attaches
        // the same object.
        mCallback = new ClickListener(this, 1);

        invalidateAll();

    }

    @Override public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // 4 is the only variable id this layout takes; any other id returns false and changes
        // nothing.
        if (4 == variableId) {

            setItem((EditRowHandler) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 2L;

        }

        requestRebind();

    }

    public void setItem(EditRowHandler item) {

        this.mItem = item;

        synchronized (this) {

            // ORs in bit 1 so a pending invalidation bit is kept rather than overwritten.
            mDirtyFlags |= 1L;

        }

        notifyPropertyChanged(4);

        super.requestRebind();

    }

    /**
     * Reads mItem at tap time, so a handler set after the listener was attached still gets the
     * tap; with no item the tap is dropped.
     */
    @Override public final void onClick(int id, View view) {

        EditRowHandler item = mItem;

        if (item != null) {

            item.onActionClick(view);

        }

    }

    @Override public void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            // Copies and clears the flags under the lock, so bits a setter raises during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }

        // The click listener is attached only on the initial binding pass.
        if ((dirtyFlags & 2L) != 0) {

            // For example, after construction the flags are 2 and this line runs; a later
            // setItem() leaves 1, and 1 & 2 is 0, so the listener is not set again.
            this.actionButton.setOnClickListener(mCallback);

        }

    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The local field count is 0, so no fields are observed and a change never triggers a
        // rebind.
        return false;

    }

    @Override public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags == 0) {

                return false;

            }

        }

        return true;

    }

}
