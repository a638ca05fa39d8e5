/*
 * Binds a text input row (an icon, a text input layout with its edit text, and the root
 * LinearLayout) to a ClearHandler as variable id 4. The first binding pass attaches mCallback to
 * the icon; taps then reach onClick(), which passes the view to the handler set at that time. The
 * root layout is kept in a field of this class, not in the base.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.callback.ClickListener;
import com.meldatro.apps.clipboard.R;
import app.fontlist.ClearHandler;

public class TextInputBinding extends TextInputBindingBase implements ClickListener.ClickCallback {

    /**
     * Ids for the input layout (2) and the edit text (3); the root (0) and the icon (1) are not
     * listed.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 2.
     */
    public long mDirtyFlags = -1;

    /**
     * Set from bindings[0] after super() returns, since the base class has no field for it.
     */
    public final LinearLayout rootLayout;

    public final View.OnClickListener mCallback;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.text_input_layout, 2);
        sViewsWithIds.put(R.id.text_input_edit_text, 3);

    }

    public TextInputBinding(DataBindingComponent component, View root) {

        // Four slots, indices 0 to 3.
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));

    }

    public TextInputBinding(DataBindingComponent component, View root, Object[] bindings) {

        super(component, root, 0, (AppCompatImageView) bindings[1],
                (TextInputEditText) bindings[3], (TextInputLayout) bindings[2]);

        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Listener id 1 comes back as the id argument of onClick().
        mCallback = new ClickListener(this, 1);

        invalidateAll();

    }

    @Override public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Only id 4 is accepted; any other id returns false.
        if (4 == variableId) {

            setItem((ClearHandler) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void invalidateAll() {

        synchronized (this) {

            // Bit 2 is the only bit that executeBindings() checks.
            mDirtyFlags = 2;

        }

        requestRebind();

    }

    public void setItem(ClearHandler item) {

        this.mItem = item;

        synchronized (this) {

            // Bit 1 marks the new item without clearing a pending bit 2.
            mDirtyFlags |= 1;

        }

        notifyPropertyChanged(4);

        super.requestRebind();

    }

    /**
     * The icon keeps the same listener across item changes, so this reads mItem on each tap; with
     * a null handler the tap does nothing.
     */
    @Override public final void onClick(int id, View view) {

        ClearHandler item = mItem;

        if (item != null) {

            item.onClick(view);

        }

    }

    @Override public void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            // Copies and clears under the lock, so bits set during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }

        // The click listener is attached only on the initial binding pass.
        if ((dirtyFlags & 2) != 0) {

            // After construction the flags are 2 and the listener is set; a later setItem() leaves
            // 1, and 1 & 2 is 0, so the listener is not set again.
            this.icon.setOnClickListener(mCallback);

        }

    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The local field count is 0, so there is nothing to observe.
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
