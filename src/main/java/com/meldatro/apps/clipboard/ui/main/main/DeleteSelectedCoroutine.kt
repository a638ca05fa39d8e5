/*
 * Deletes the selected groups' notes through groupDao, then deletes the clipboard images of every
 * note in the fragment's noteItems, which are read before loadNoteItems is called. Finally it
 * reloads notes in the current sortOrder and reloads the labels.
 */
package com.meldatro.apps.clipboard.ui.main.main

import com.afollestad.materialdialogs.MaterialDialog
import com.meldatro.apps.clipboard.manager.ClipboardManager
import com.meldatro.apps.clipboard.room.database.DatabaseManager

/**
 * 删除全部分组的协程实现
 */
fun deleteSelectedCoroutine(dialog: MaterialDialog, fragment: MainFragment) {

    // 标签全部删除
    DatabaseManager.getInstance(dialog.getContext())?.groupDao()?.deleteSelectedGroupNotes()

    val notesCount = fragment.noteItems?.size!!

    for (i in 0 until notesCount) {
        val group = fragment.noteItems?.get(i)

        // 同时删除对应的数据
        group?.images?.let { ClipboardManager.INSTANCE.deleteClipboardImages(dialog.getContext(), it) }
    }
    fragment.loadNoteItems(fragment.sortOrder)
    fragment.loadLabelItems()
}
