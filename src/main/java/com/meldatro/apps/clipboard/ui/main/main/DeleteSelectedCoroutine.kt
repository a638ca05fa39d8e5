package com.meldatro.apps.clipboard.ui.main.main

import com.meldatro.apps.clipboard.manager.ClipManager
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import dialog.AlertDialogBuilder

/**
 * 删除全部分组的协程实现
 */
fun deleteSelectedCoroutine(builder: AlertDialogBuilder, fragment: MainFragment) {

    // 标签全部删除
    DatabaseManager.getInstance(builder.getContext())?.groupDao()?.deleteAllGroups()

    // Loop uses the in-memory notes, so data is removed for what the screen showed.
    val notesCount = fragment.noteItems?.size!!

    for (i in 0 until notesCount) {
        val group = fragment.noteItems?.get(i)

        // 同时删除对应的数据
        ClipManager.delete(builder.getContext(), group)
    }
    // Reloads notes keeping the current sort order.
    fragment.loadNoteItemsSorted(fragment.getSortOrder())
    fragment.onLabelItemsRefresh()
}
