/*
 * GroupNameView implements it, emptying its name field when the icon is tapped.
 */
package app.fontlist

import android.view.View

/** Told when the clear icon of a text input row (view_groups_input) is tapped. */
interface ClearHandler {
    fun onClick(view: View)
}
