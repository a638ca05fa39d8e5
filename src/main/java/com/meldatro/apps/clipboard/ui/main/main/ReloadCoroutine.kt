/*
 * Mirrors refreshCoroutine for labels, but updates the label delete button instead of the FAB and
 * leaves the swipe-refresh spinner untouched.
 */
package com.meldatro.apps.clipboard.ui.main.main

/**
 * 重新加载标签的协程实现
 * 用于将标签数据更新到标签适配器中
 */
fun reloadCoroutine(fragment: MainFragment) {
    fragment.viewModel.toItemList(
        fragment.labelAdapter.getItems(),
        fragment.labelItems
    )

    // 更新菜单状态
    fragment.updateLabelDeleteButton()

    //适配器数据加载完成
    fragment.labelAdapter.setLoaded(true);
    // 刷新适配器显示
    fragment.labelAdapter.notifyDataSetChanged()

    //更新空状态
    fragment.updateEmptyState()
}
