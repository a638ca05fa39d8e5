/*
 * Applies a chosen sort: it resets the note order, stores position in sortOrder and the NOTE_SORT
 * int preference, then reloads notes with that order.
 */
package com.meldatro.apps.clipboard.ui.main.main

import com.afollestad.materialdialogs.MaterialDialog
import common.utils.CommonUtils

/**
 * 排序的协程实现
 */
fun sortCoroutine(dialog: MaterialDialog, fragment: MainFragment, position: Int) {


        // 恢复数据库排序顺序
        fragment.resetNoteOrder()

        //选择的序号
        fragment.sortOrder = position

        CommonUtils.setIntPreference(dialog.getContext(), "NOTE_SORT", position)

        fragment.loadNoteItems(position)
}
