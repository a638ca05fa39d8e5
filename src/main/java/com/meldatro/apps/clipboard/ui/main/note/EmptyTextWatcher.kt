/*
 * Gives a TextWatcher whose before, on and after change callbacks all return without acting on the
 * text or its offsets.
 */
package com.meldatro.apps.clipboard.ui.main.note

import android.text.Editable
import android.text.TextWatcher

class EmptyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(s: Editable) {
        // Do nothing
    }
}
