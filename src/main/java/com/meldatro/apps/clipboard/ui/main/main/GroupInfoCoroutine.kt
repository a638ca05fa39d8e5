/*
 * Inserts the group held by a GroupNameView through clipDao, marking it selected first when the
 * fragment's label list is empty, and reloads the labels when the returned id is not 0.
 */
package com.meldatro.apps.clipboard.ui.main.main

import app.fontlist.GroupNameView
import com.afollestad.materialdialogs.MaterialDialog
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import logging.AppLogger

/**
 * 分组信息的协程实现
 */
fun groupInfoCoroutine(labelNameView: GroupNameView, fragment: MainFragment, dialog: MaterialDialog) {
    val info = labelNameView.groupInfo
    AppLogger.d("groupInfo : ${info}")
    if (fragment.labelItems?.size == 0) {
        info.selected = 1
    }
    val id = DatabaseManager.getInstance(dialog.getContext())?.clipDao()?.insertGroupReturningId(info)

    AppLogger.d("id : ${id}")

    if (id != 0L) {
        //刷新标签列表
        fragment.loadLabelItems()
    }
}
