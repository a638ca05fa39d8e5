/*
 * A single-method hook; the implementer decides what the row's action does.
 */
package app.fontlist

import android.view.View

/** Told when the action button of a text edit row (view_text_input) is tapped. */
interface EditRowHandler {
    fun onActionClick(view: View)
}
