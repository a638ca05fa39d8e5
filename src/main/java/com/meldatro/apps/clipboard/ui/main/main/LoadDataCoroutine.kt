package com.meldatro.apps.clipboard.ui.main.main

/**
 * Same body as reloadDataCoroutine; both just call refreshData.
 */
fun loadDataCoroutine(fragment: MainFragment) {
    fragment.refreshData()
}
