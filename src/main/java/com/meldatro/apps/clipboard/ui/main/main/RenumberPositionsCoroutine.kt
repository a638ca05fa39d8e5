/*
 * Rewrites the sort field of every label or note so the first list item gets the largest value,
 * then saves the whole list through the matching DAO.
 */
package com.meldatro.apps.clipboard.ui.main.main

import com.meldatro.apps.clipboard.room.database.DatabaseManager

/**
 * 重新编号标签的位置（倒序编号）
 */
fun renumberLabelPositionsCoroutine(fragment: MainFragment) {
    val size = fragment.labelItems?.size!!
    for (i in 0 until fragment.labelItems?.size!!) {
        // For 3 labels, indexes 0, 1 and 2 get sort 3, 2 and 1.
        fragment.labelItems?.get(i)?.sort = (size - i).toLong()
    }
    DatabaseManager.getInstance(fragment.context)
        ?.clipDao()?.updateGroups(fragment.labelItems!!)
}

/**
 * 重新编号便签的位置（倒序编号）
 */
fun renumberPositionsCoroutine(fragment: MainFragment) {
    val size = fragment.noteItems?.size!!
    for (i in 0 until fragment.noteItems?.size!!) {
        fragment.noteItems?.get(i)?.sort = (size - i).toLong()
    }
    DatabaseManager.getInstance(fragment.context)
        ?.groupDao()?.updateNotes(fragment.noteItems!!)
}
