package com.meldatro.apps.clipboard.custom.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import helper.ViewHelper;

public class FloatingScrollBehavior extends FloatingActionButton.Behavior {
    public FloatingScrollBehavior() {
    }

    public FloatingScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        // The child is checked first, and null is then passed in place of the button.
        ViewHelper.checkView(child);
        return shouldStartScroll(coordinatorLayout, null, directTargetChild, target, axes, type);
    }

    @Override
    public boolean h(CoordinatorLayout parent, View child, View dependency) {
        ViewHelper.checkView(child);
        return I(parent, null, dependency);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        ViewHelper.checkView(child);
        handleNestedScroll(coordinatorLayout, null, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    public boolean shouldStartScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton button, View directTargetChild, View target, int axes, int type) {
        // Axis value 2 is the vertical axis in androidx nested scrolling. Vertical scrolls are
        // always accepted without touching the button argument, so a null button is harmless on
        // that path. Other axes go to the superclass.
        return axes == 2 || super.onStartNestedScroll(coordinatorLayout, button, directTargetChild, target, axes, type);
    }

    @Override
    public boolean I(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return super.I(parent, child, dependency);
    }

    public void handleNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton button, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, button, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        if (dyConsumed > 5) {
            throw null;
        }
        if (dyConsumed < -5) {
            throw null;
        }
    }
}
