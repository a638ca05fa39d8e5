package com.meldatro.apps.clipboard.ui.main.note

class SuspendCoroutine(val fragment: NoteInputFragment) {

    /**
     * Only refreshes the category spinner of the fragment it was given.
     */
    suspend fun runTyped(){
        fragment.refreshCategorySpinner()
    }

}
