package com.meldatro.apps.clipboard.ui.main.main

/**
 * Same body as reloadDataCoroutine; both just reload labels and notes.
 */
fun loadDataCoroutine(fragment: MainFragment) {
    fragment.reloadNotesWithSort()
}
