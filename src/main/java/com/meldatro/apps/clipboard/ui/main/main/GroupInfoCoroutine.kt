package com.meldatro.apps.clipboard.ui.main.main

import com.meldatro.apps.clipboard.room.database.DatabaseManager
import dialog.AlertDialogBuilder
import group.GroupEditView
import logging.AppLogger

/**
 * 分组信息的协程实现
 */
fun groupInfoCoroutine(holder: GroupEditView, fragment: MainFragment, builder: AlertDialogBuilder) {
    val info = holder.getGroupInfo()
    AppLogger.d("groupInfo : ${info}")
    // The first label added to an empty list is marked selected.
    if (fragment.labelItems?.size == 0) {
        info.selected = 1
    }
    val id = DatabaseManager.getInstance(builder.getContext())?.clipDao()?.insert(info)

    AppLogger.d("id : ${id}")

    // Refreshes for any id but 0, including null.
    if (id != 0L) {
        //刷新标签列表
        fragment.onLabelItemsRefresh()
    }
}
