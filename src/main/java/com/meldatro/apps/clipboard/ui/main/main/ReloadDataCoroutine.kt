package com.meldatro.apps.clipboard.ui.main.main

/**
 * Reloads labels and notes, exactly as loadDataCoroutine does.
 */
fun reloadDataCoroutine(fragment: MainFragment) {
    fragment.reloadNotesWithSort()
}
