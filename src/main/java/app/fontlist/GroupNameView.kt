/*
 * Builds the name field of a label dialog over record's clone, or over a new ClipRecord when no
 * record is given. Both the text watcher and the materialDialog setter call updatePositiveButton,
 * so the OK button is right whether the dialog is attached before or after text arrives. Reading
 * groupInfo writes the current text into that record each time.
 */
package app.fontlist

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TextInputBindingBase
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.meldatro.apps.clipboard.R
import model.ClipRecord

/**
 * The name field of the new-label and rename dialogs: it starts with the label's name, its icon
 * clears it, and the dialog's OK button is enabled only while the name is not blank.
 * [groupInfo] is the label (a copy of the one given, or a new one) carrying the name typed.
 */
class GroupNameView @JvmOverloads constructor(context: Context, record: ClipRecord? = null) :
    FrameLayout(context), ClearHandler {

    val binding: TextInputBindingBase? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_groups_input, this, true)

    /**
     * A null record gives a fresh ClipRecord, and the new-label dialog then starts with an empty
     * field.
     */
    private val label: ClipRecord = record?.clone() ?: ClipRecord()

    var materialDialog: MaterialDialog? = null
        set(value) {
            field = value
            // Setting the dialog runs the check at once, so a dialog attached to an empty field
            // opens with OK disabled.
            updatePositiveButton()
        }

    /**
     * Each read overwrites the record's name with the current text and returns the same instance,
     * so two reads give one object.
     */
    val groupInfo: ClipRecord
        get() = label.apply { name = binding?.editText?.text?.toString() }

    init {
        binding?.setVariable(4, this)
        binding?.editText?.setText(record?.name)
        binding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) = updatePositiveButton()
        })
    }

    override fun onClick(view: View) {
        binding?.editText?.setText("")
    }

    private fun updatePositiveButton() {
        // Blank counts as empty: a name of only spaces, e.g. "  ", keeps OK disabled. While no
        // dialog is set, the call does nothing.
        materialDialog?.setActionButtonEnabled(WhichButton.POSITIVE, !binding?.editText?.text.isNullOrBlank())
    }
}
