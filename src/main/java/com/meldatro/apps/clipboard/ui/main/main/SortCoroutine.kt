package com.meldatro.apps.clipboard.ui.main.main

import common.utils.CommonUtils
import dialog.AlertDialogBuilder

/**
 * 排序的协程实现
 */
fun sortCoroutine(builder: AlertDialogBuilder, fragment: MainFragment, position: Int) {


        // 恢复数据库排序顺序
        fragment.onResetNoteOrder()

        //选择的序号
        fragment.setSortOrder(position)

        // The same position is stored under NOTE_SORT and used for the reload below.
        CommonUtils.putInt(builder.getContext(), "NOTE_SORT", position)

        fragment.loadNoteItemsSorted(position)
}
