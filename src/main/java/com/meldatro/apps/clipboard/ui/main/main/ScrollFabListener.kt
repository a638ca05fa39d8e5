/*
 * Drives the fragment's scroll arrow and extended FAB from scroll events on the KRecyclerView. The
 * arrow is hidden while item 0 is the first visible item and shown once the list scrolls past it.
 * Quick downward scrolls shrink the FAB, quick upward scrolls extend it, and reaching the top
 * extends it at any speed.
 */
package com.meldatro.apps.clipboard.ui.main.main

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.clipboard.custom.recyclerview.KRecyclerView

/**
 * 滚动事件处理类 - 处理RecyclerView滚动时的FAB按钮动画
 */
class ScrollFabListener(
    private val kRecyclerView: KRecyclerView,
    private val fragment: MainFragment
) : RecyclerView.OnScrollListener() {
    private var scrollOffset = 0
    private var previousScrollOffset = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val manager = kRecyclerView.layoutManager as LinearLayoutManager
        // Position -1 means nothing is visible, as with an empty list, so the arrow keeps its
        // state.
        val first = manager.findFirstVisibleItemPosition()

        // 处理滚动箭头显示逻辑
        if (first != -1) {
            if (first == 0) {
                fragment.binding?.scrollArrowView?.setVisibleArrow(View.GONE)
            } else if (first > 0) {
                fragment.binding?.scrollArrowView?.setVisibleArrow(View.VISIBLE)
            }
        }

        previousScrollOffset = scrollOffset
        scrollOffset += dy

        // 处理FAB展开/收起逻辑
        val fab = fragment.binding?.extendedFab
        // dy 20 while extended shrinks the FAB; dy 5 changes nothing.
        if (dy > 12 && fab?.isExtended == true) {
            fab.shrink()
        }
        if (dy < -12 && fab?.isExtended == false) {
            fab.extend()
        }

        // 如果无法向上滚动，展开FAB
        if (!recyclerView.canScrollVertically(-1)) {
            fab?.extend()
        }
    }
}
