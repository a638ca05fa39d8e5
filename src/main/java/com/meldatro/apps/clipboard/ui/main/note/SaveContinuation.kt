/*
 * Finishes a note save: dismisses the "save" dialog, then, once posted to the layout, sets mode 1,
 * hands the note and RESULT_OK back under the fragment's result key and pops the editor.
 */
package com.meldatro.apps.clipboard.ui.main.note

import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import app.ui.DialogManager
import constants.BundleKeys
import android.app.Activity
import android.os.Bundle

class SaveContinuation(private val fragment: NoteInputFragment) {

    suspend fun finishSave() {
        DialogManager.dismiss("save")

        // With no binding or layout nothing is posted, so no result is set and the editor stays
        // open.
        fragment.binding?.constraintLayout?.post {
            saveAndNavigate(fragment)
        }
    }

    companion object {
        fun saveAndNavigate(fragment: NoteInputFragment) {
            fragment.setMode(1)
            val bundle = Bundle().apply {
                // Note info is left out when null. RESULT_OK makes the screen that opened the
                // editor reload.
                fragment.getNoteInfo()?.let {
                    putParcelable(BundleKeys.noteInfoKey, it)
                }
                putInt(BundleKeys.resultCodeKey, Activity.RESULT_OK)
            }
            fragment.setFragmentResult(fragment.getResultKey(), bundle)
            NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
