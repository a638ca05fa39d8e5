/*
 * Holds an empty-state GroupItem and a view pager flag for other code, turns off motion event
 * splitting so a touch sequence goes to a single child, and attaches a RecyclerDataObserver built
 * around this view to adapters as they are set.
 */
package com.meldatro.apps.clipboard.custom.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import model.GroupItem;

import observer.RecyclerDataObserver;

public final class KRecyclerView extends RecyclerView {
    public GroupItem recyclerEmptyData;
    public boolean isViewPager;
    public final AdapterDataObserver dataObserver;

    public KRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.dataObserver = new RecyclerDataObserver(this);
        initView(context);
    }

    private final void initView(Context context) {
        setMotionEventSplittingEnabled(false);
    }

    public final GroupItem getRecyclerEmptyData() {
        return this.recyclerEmptyData;
    }

    // Registers the data observer only on adapters that have none yet.
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // A null adapter yields null here and skips registration. The check runs before
        // super.setAdapter registers RecyclerView's own observer, so an adapter already attached
        // to another RecyclerView is skipped.
        Boolean hasObservers = adapter != null ? adapter.hasObservers() : null;
        if (hasObservers != null && !hasObservers.booleanValue()) {
            adapter.registerAdapterDataObserver(this.dataObserver);
        }
        super.setAdapter(adapter);
    }

    public final void setIsViewPager(boolean isViewPager) {
        this.isViewPager = isViewPager;
    }

    public final void setRecyclerEmptyData(GroupItem groupItem) {
        this.recyclerEmptyData = groupItem;
    }
}
