package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import model.GroupItem;

import common.utils.CommonUtils;

/**
 * Binds a GroupItem to an icon, container padding and two colored texts. With no id map, all four
 * views come from indices 0 to 3.
 */
public class StatsBinding extends StatsBindingBase {

    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public StatsBinding(c0.e_2 component, View root) {

        // sViewsWithIds is null in this class.
        this(component, root, c0.m_2.t(component, root, 4, null, sViewsWithIds));

    }

    public StatsBinding(c0.e_2 component, View root, Object[] bindings) {

        super(component, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[2]);

        this.icon.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);

        B(root);

        invalidateAll();

    }

    @Override public boolean C(int variableId, Object variable) {

        boolean variableSet = true;

        if (3 == variableId) {

            setItem((GroupItem) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 2L;

        }

        y();

    }

    public void setItem(GroupItem item) {

        this.mItem = item;

        // Or-ed in so that a pending bit 2 from invalidateAll is kept.
        synchronized (this) {

            mDirtyFlags |= 1L;

        }

        d(3);

        super.y();

    }

    @Override public void k() {

        Drawable iconValue = null;
        int paddingTopValue = 0, paddingRightValue = 0, paddingBottomValue = 0, paddingLeftValue = 0;
        int itemSubtitleColorCodeRes = 0, itemTitleColorCodeRes = 0, itemIconResIdRes = 0;
        List<Integer> itemColorsRes = null;
        Integer paddingTopRes = null, paddingRightRes = null, paddingBottomRes = null, paddingLeftRes = null;
        String itemTitle = null, itemSubtitle = null;
        long dirtyFlags;
        GroupItem item;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }

        item = this.mItem;

        // Bit 1 comes from setItem and bit 2 from invalidateAll. Either one triggers a full
        // rebind.
        if (((dirtyFlags & 3) != 0)) {

            // With a null item the ids stay 0 and the texts stay null, and the lookups below still
            // run with those values.
            if (item != null) {

                itemSubtitleColorCodeRes = item.getSubtitleColorRes();
                itemTitleColorCodeRes = item.getTitleColorRes();
                itemIconResIdRes = item.getIconResId();
                itemColorsRes = item.getColors();
                itemSubtitle = item.getSubtitle();
                itemTitle = item.getTitle();
            }

            iconValue = J.c_2.e(o().getContext(), itemIconResIdRes);

            itemSubtitleColorCodeRes = J.c_2.c(o().getContext(), itemSubtitleColorCodeRes);
            itemTitleColorCodeRes = J.c_2.c(o().getContext(), itemTitleColorCodeRes);

            // Padding values in dp, ordered left, top, right, bottom.
            if (itemColorsRes != null) {

                // Index 0 holds the left value. The list needs at least four entries, or get
                // throws IndexOutOfBoundsException.
                paddingTopRes = itemColorsRes.get(1);
                paddingRightRes = itemColorsRes.get(2);
                paddingBottomRes = itemColorsRes.get(3);
                paddingLeftRes = itemColorsRes.get(0);

            }

            // A null list passes null for all four values.
            paddingTopValue = c0.m_2.z(paddingTopRes);
            paddingRightValue = c0.m_2.z(paddingRightRes);
            paddingBottomValue = c0.m_2.z(paddingBottomRes);
            paddingLeftValue = c0.m_2.z(paddingLeftRes);

            paddingTopValue = CommonUtils.dpToPx(o().getContext(), paddingTopValue);
            paddingRightValue = CommonUtils.dpToPx(o().getContext(), paddingRightValue);
            paddingBottomValue = CommonUtils.dpToPx(o().getContext(), paddingBottomValue);
            paddingLeftValue = CommonUtils.dpToPx(o().getContext(), paddingLeftValue);

        }

        // Views change only inside this check, so a pass with no dirty bits leaves them untouched.
        if ((dirtyFlags & 3) != 0) {

            d0.a_2.a(this.icon, iconValue);

            // The calls go left, top, right, bottom, matching the list order 0 to 3.
            d0.c_2.d(this.container, paddingLeftValue);
            d0.c_2.e(this.container, paddingTopValue);
            d0.c_2.c(this.container, paddingRightValue);
            d0.c_2.b(this.container, paddingBottomValue);

            d0.b_2.b(this.titleView, itemTitle);
            // The color was resolved above, so this receives a color value rather than a resource
            // id.
            this.titleView.setTextColor(itemTitleColorCodeRes);

            d0.b_2.b(this.valueView, itemSubtitle);
            this.valueView.setTextColor(itemSubtitleColorCodeRes);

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
