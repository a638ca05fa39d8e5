/*
 * Copies noteItems into the note adapter through the view model, then updates the FAB and stops
 * the refresh spinner. It then marks the adapter loaded, redraws it and refreshes the empty state.
 */
package com.meldatro.apps.clipboard.ui.main.main

fun refreshCoroutine(fragment: MainFragment) {
    // 第三个参数使用默认值
    fragment.viewModel.toItemListWithFlag(
        fragment.noteAdapter.getItems(),
        fragment.noteItems,
        true
    )

    // 更新FAB状态
    fragment.updateFabState()

    // 停止刷新动画
    fragment.binding?.let { binding ->
        binding.swipeRefresh?.isRefreshing = false
    }

    //适配器数据加载完成
    fragment.noteAdapter.setLoaded(true);
    // 刷新适配器显示
    fragment.noteAdapter.notifyDataSetChanged()

    //更新空状态
    fragment.updateEmptyState()
}
