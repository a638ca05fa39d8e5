/*
 * Binds a stats row (an icon, a title and a value text inside a container) to a GroupItem set as
 * variable id 3. setItem() stores the item, raises bit 1 and requests a rebind. executeBindings()
 * then reads the item's icon, colours, padding and texts, resolves the resources against the
 * root's context and writes all four views together. With a null item the icon is cleared, the
 * padding becomes 0 dp, the texts are set to null and the text colours stay as the views show
 * them.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import java.util.List;

import model.GroupItem;

import common.utils.CommonUtils;

public class StatsBinding extends StatsBindingBase {

    /**
     * Null: no id table is used, so mapBindings locates all four views without one, and the
     * constructor clears each view's tag.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public StatsBinding(DataBindingComponent component, View root) {

        // Four slots: 0 container, 1 icon, 2 value text, 3 title text.
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));

    }

    public StatsBinding(DataBindingComponent component, View root, Object[] bindings) {

        super(component, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[2]);

        this.icon.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Only id 3 is accepted; any other id returns false.
        if (3 == variableId) {

            setItem((GroupItem) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void invalidateAll() {

        synchronized (this) {

            // Bit 2 marks a full invalidation; together with bit 1 from setItem() it makes up the
            // mask 3 that executeBindings() tests.
            mDirtyFlags = 2L;

        }

        requestRebind();

    }

    public void setItem(GroupItem item) {

        this.mItem = item;

        synchronized (this) {

            // ORs in bit 1 so a pending bit 2 is not lost.
            mDirtyFlags |= 1L;

        }

        // Tells property callbacks that property 3 changed, then schedules the pass that redraws
        // the row.
        notifyPropertyChanged(3);

        super.requestRebind();

    }

    @Override public void executeBindings() {

        Drawable iconValue = null;
        int paddingTopValue = 0, paddingRightValue = 0, paddingBottomValue = 0, paddingLeftValue = 0;
        int itemSubtitleColorCodeRes = 0, itemTitleColorCodeRes = 0, itemIconResIdRes = 0;
        List<Integer> itemColorsRes = null;
        Integer paddingTopRes = null, paddingRightRes = null, paddingBottomRes = null, paddingLeftRes = null;
        String itemTitle = null, itemSubtitle = null;
        long dirtyFlags;
        GroupItem item;

        synchronized (this) {

            // Copies and clears under the lock, so a setItem() during the pass raises bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }

        item = this.mItem;

        // Bit 1 (new item) and bit 2 (full invalidation) both lead here, since 3 is their union.
        if (((dirtyFlags & 3) != 0)) {

            // With a null item every local keeps its default: no icon, colour code 0, no padding
            // list and null texts.
            if (item != null) {

                itemSubtitleColorCodeRes = item.getSubtitleColorRes();
                itemTitleColorCodeRes = item.getTitleColorRes();
                itemIconResIdRes = item.getIconResId();
                itemColorsRes = item.getPadding();
                itemSubtitle = item.getSubtitle();
                itemTitle = item.getTitle();
            }

            // Id 0 (no icon, no colour) leaves the icon empty and the layout's text colours.
            iconValue = itemIconResIdRes != 0 ? androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), itemIconResIdRes) : null;

            // Each colour id is resolved to a colour value, which replaces the resource id in the
            // same variable; for 0, the view's current text colour is reused, so the colour does
            // not change.
            itemSubtitleColorCodeRes = itemSubtitleColorCodeRes != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), itemSubtitleColorCodeRes) : this.valueView.getCurrentTextColor();
            itemTitleColorCodeRes = itemTitleColorCodeRes != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), itemTitleColorCodeRes) : this.titleView.getCurrentTextColor();

            // Padding values in dp, ordered left, top, right, bottom.
            if (itemColorsRes != null) {

                // The list needs at least four entries. For example, [8, 4, 12, 6] gives left 8,
                // top 4, right 12 and bottom 6 dp.
                paddingTopRes = itemColorsRes.get(1);
                paddingRightRes = itemColorsRes.get(2);
                paddingBottomRes = itemColorsRes.get(3);
                paddingLeftRes = itemColorsRes.get(0);

            }

            // safeUnbox turns a null Integer, from a missing list or a null entry, into 0.
            paddingTopValue = safeUnbox(paddingTopRes);
            paddingRightValue = safeUnbox(paddingRightRes);
            paddingBottomValue = safeUnbox(paddingBottomRes);
            paddingLeftValue = safeUnbox(paddingLeftRes);

            // Converts each dp value to pixels with the root's context before it is applied.
            paddingTopValue = CommonUtils.convertDpToPx(getRoot().getContext(), paddingTopValue);
            paddingRightValue = CommonUtils.convertDpToPx(getRoot().getContext(), paddingRightValue);
            paddingBottomValue = CommonUtils.convertDpToPx(getRoot().getContext(), paddingBottomValue);
            paddingLeftValue = CommonUtils.convertDpToPx(getRoot().getContext(), paddingLeftValue);

        }

        // Uses the same test as above, so the values computed there are applied in the same pass.
        if ((dirtyFlags & 3) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconValue);

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.container, paddingLeftValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.container, paddingTopValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.container, paddingRightValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.container, paddingBottomValue);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            // The value is already a resolved colour, not a resource id.
            this.titleView.setTextColor(itemTitleColorCodeRes);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, itemSubtitle);
            this.valueView.setTextColor(itemSubtitleColorCodeRes);

        }

    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The local field count is 0, so field changes never cause a rebind.
        return false;

    }

    @Override public boolean hasPendingBindings() {

        synchronized (this) {

            // Any set bit, including bit 1 from setItem(), counts as pending.
            if (mDirtyFlags == 0) {

                return false;

            }

        }

        return true;

    }

}
