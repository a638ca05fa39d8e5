package com.meldatro.apps.clipboard.ui.main.main

/**
 * Delegates to refreshData, exactly as loadDataCoroutine does.
 */
fun reloadDataCoroutine(fragment: MainFragment) {
    fragment.refreshData()
}
