/*
 * Forwards to NoteInputFragment.refreshCategorySpinner from inside a coroutine.
 */
package com.meldatro.apps.clipboard.ui.main.note

class CategorySpinnerRefresher(val fragment: NoteInputFragment) {

    /**
     * Only refreshes the category spinner of the fragment it was given.
     */
    suspend fun refresh(){
        fragment.refreshCategorySpinner()
    }

}
