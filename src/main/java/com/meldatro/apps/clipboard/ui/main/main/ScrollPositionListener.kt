/*
 * Scroll listener for a KRecyclerView that asks for the first visible item on each scroll but
 * keeps no state and changes nothing.
 */
package com.meldatro.apps.clipboard.ui.main.main

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.clipboard.custom.recyclerview.KRecyclerView

/**
 * 滚动事件处理类 - 滚动时查询首个可见项位置
 */
class ScrollPositionListener(
    private val kRecyclerView: KRecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // 查询结果未被使用
        (kRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }
}
