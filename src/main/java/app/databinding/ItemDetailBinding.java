/*
 * Binds the item detail layout to an ItemDetailHandler, its only variable (id 4). The layout's
 * sixteen slots cover a title, subtitle, icon, progress bar, action button and row, two labels,
 * three panels and a badge. The constructor finds them, clears the root panel's tag and
 * invalidates, which leaves hasPendingBindings() true until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.meldatro.apps.clipboard.R;
import app.fontlist.ItemDetailHandler;

/**
 * Binding for the item detail layout. executeBindings() only clears dirty bits, so no view is filled from the
 * item.
 */
public class ItemDetailBinding extends ItemDetailBindingBase {

    /**
     * Fifteen ids map to indices 1 to 15; index 0 holds the root panel.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 2.
     */
    public long mDirtyFlags = -1;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.detail_unbound_view1, 1);
        sViewsWithIds.put(R.id.detail_panel3, 2);
        sViewsWithIds.put(R.id.detail_panel1, 3);
        sViewsWithIds.put(R.id.detail_badge, 4);
        sViewsWithIds.put(R.id.detail_container, 5);
        sViewsWithIds.put(R.id.detail_label1, 6);
        sViewsWithIds.put(R.id.detail_title, 7);
        sViewsWithIds.put(R.id.detail_label2, 8);
        sViewsWithIds.put(R.id.detail_unbound_view2, 9);
        sViewsWithIds.put(R.id.detail_icon, 10);
        sViewsWithIds.put(R.id.detail_unbound_view3, 11);
        sViewsWithIds.put(R.id.detail_action_row, 12);
        sViewsWithIds.put(R.id.detail_action_button, 13);
        sViewsWithIds.put(R.id.detail_subtitle, 14);
        sViewsWithIds.put(R.id.detail_progress, 15);

    }

    public ItemDetailBinding(DataBindingComponent component, View root) {

        // Sixteen slots: the highest mapped index, 15, plus one.
        this(component, root, mapBindings(component, root, 16, null, sViewsWithIds));

    }

    public ItemDetailBinding(DataBindingComponent component, View root, Object[] bindings) {

        // The arguments follow the base constructor's order, not index order. The three int
        // parameters receive the literal 1, and each view is cast to the type of its slot.
        super(component, root, 0,
                1,
                (TextView) bindings[7],
                (TextView) bindings[14],
                (ImageView) bindings[10],
                (ProgressBar) bindings[15],
                (ConstraintLayout) bindings[5],
                (Button) bindings[13],
                (LinearLayout) bindings[12],
                1,
                1,
                (TextView) bindings[6],
                (TextView) bindings[8],
                (RelativeLayout) bindings[3],
                (ImageView) bindings[4],
                (RelativeLayout) bindings[0],
                (LinearLayout) bindings[2]);

        // Index 0, the root panel, is the view passed to the base as panel2.
        this.panel2.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Only id 4 is accepted; any other id returns false.
        if (4 == variableId) {

            setItem((ItemDetailHandler) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 2;

        }

        requestRebind();

    }

    /**
     * Stores the handler only. No dirty bit is set and no rebind is requested, so
     * hasPendingBindings() is unchanged.
     */
    public void setItem(ItemDetailHandler item) {

        this.mItem = item;

    }

    @Override public void executeBindings() {

        synchronized (this) {

            mDirtyFlags = 0;

        }

    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // With no observed fields, this never asks for a rebind.
        return false;

    }

    @Override public boolean hasPendingBindings() {

        synchronized (this) {

            // Any set bit, including the constructor's bit 2, counts as pending.
            if (mDirtyFlags == 0) {

                return false;

            }

        }

        return true;

    }

}
