/*
 * Extends the app bar's coordinator behavior so that non-touch, fling-driven nested scrolling
 * stops once the bar sits at either end of its range. Both nested-scroll callbacks let the
 * superclass move the bar first, then hand a vertical distance to one shared check that reads the
 * resulting offset.
 */
package com.meldatro.apps.clipboard.custom.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        // Checks the full requested dy, against the offset as it stands after the superclass has
        // acted.
        updateNestedScrollState(dy, abl, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Here only the distance the scrolling child left unconsumed is checked.
        updateNestedScrollState(dyUnconsumed, abl, target, type);
    }

    public final void updateNestedScrollState(int dy, AppBarLayout abl, View target, int type) {
        // Scroll of type 1 that reaches either end of the app bar's range
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int offset = getTopAndBottomOffset();
            // Offset 0 is fully expanded and minus the total range is fully collapsed. For
            // example, with a range of 200, dy 10 at offset -200 stops the scroll, while dy 10 at
            // offset -50 lets it continue.
            if ((dy < 0 && offset == 0) || (dy > 0 && offset == (-abl.getTotalScrollRange()))) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
