/*
 * Clears all notes. The note list is read first so each note's images are still known after
 * clipDao().reset() runs. Those images are then deleted through ClipboardManager, and the fragment
 * reloads labels and notes and re-runs its label selection handling.
 */
package com.meldatro.apps.clipboard.ui.main.main

import com.afollestad.materialdialogs.MaterialDialog
import com.meldatro.apps.clipboard.manager.ClipboardManager
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import logging.AppLogger

/**
 * 清空所有便签的协程实现
 */
fun clearNotesCoroutine(dialog: MaterialDialog, fragment: MainFragment) {

    // 获取所有便签
    val notes =
            DatabaseManager.getInstance(dialog.getContext())?.groupDao()?.getAllNotes()

    AppLogger.d("notes : $notes")

    // !! throws if the notes query returned null.
    val count = notes?.size!!
    AppLogger.d("notes count : $count")

    // 数据库表删除
    DatabaseManager.getInstance(dialog.getContext())?.clipDao()?.reset()

    // 逐个删除对应的数据
    for (i in 0 until count) {
        val group = notes?.get(i)

        group?.images?.let { ClipboardManager.INSTANCE.deleteClipboardImages(dialog.getContext(), it) }
    }

    fragment.loadLabelItems()
    fragment.refreshNotes()

    fragment.onLabelSelectionChanged()
}
