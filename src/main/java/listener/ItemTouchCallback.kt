/*
 * Its three methods take the same holders, direction and action state that
 * ItemTouchHelper.Callback reports, so a callback can forward them directly.
 */
package listener

import androidx.recyclerview.widget.RecyclerView

/** Told of a list's swipes, moves and drag-state changes before the adapter applies them. */
interface ItemTouchCallback {
    fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int)

    fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean

    fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)
}
