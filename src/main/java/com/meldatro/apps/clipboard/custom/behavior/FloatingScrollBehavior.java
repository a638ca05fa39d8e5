/*
 * Drives an ExtendedFloatingActionButton from nested scrolling inside its CoordinatorLayout. It
 * accepts every vertical nested scroll, and after each scroll step hides the button when more than
 * 5 pixels were consumed downward and shows it when more than 5 were consumed upward. The
 * overridden callbacks only forward to public helpers that hold this logic.
 */
package com.meldatro.apps.clipboard.custom.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Hides the home screen's button while its list scrolls down and shows it again on the way up.
 */
public class FloatingScrollBehavior extends CoordinatorLayout.Behavior<ExtendedFloatingActionButton> {
    public FloatingScrollBehavior() {
    }

    public FloatingScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, ExtendedFloatingActionButton child, View directTargetChild, View target, int axes, int type) {
        return shouldStartScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, ExtendedFloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        handleNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    public boolean shouldStartScroll(CoordinatorLayout coordinatorLayout, ExtendedFloatingActionButton button, View directTargetChild, View target, int axes, int type) {
        // Axis value 2 is the vertical axis in androidx nested scrolling. Vertical scrolls are
        // always accepted; other axes go to the superclass.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, button, directTargetChild, target, axes, type);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ExtendedFloatingActionButton child, View dependency) {
        // Returns whatever the superclass reports, so dependent-view handling stays as the base
        // behavior defines it.
        return super.onDependentViewChanged(parent, child, dependency);
    }

    public void handleNestedScroll(CoordinatorLayout coordinatorLayout, ExtendedFloatingActionButton button, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // The superclass runs before the visibility check and receives every argument unchanged.
        super.onNestedScroll(coordinatorLayout, button, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Only consumed distance counts, and the band from -5 to 5 leaves the button as it is. For
        // example, dyConsumed 12 hides it, -12 shows it, and 3 or -3 does nothing. Unconsumed
        // distance never toggles the button.
        if (dyConsumed > 5) {
            button.hide();
        }
        if (dyConsumed < -5) {
            button.show();
        }
    }
}
