/*
 * Wires an ItemTouchHelper to CustomMultiItemAdapter. Every row may be dragged up or down and
 * swiped toward either side. Each move, swipe and change of selected row is passed straight to the
 * adapter, and onMoved's result tells ItemTouchHelper whether the move happened.
 */
package touch

import adapters.CustomMultiItemAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the user drag rows up and down (after a long press) and swipe them sideways, and hands
 * each gesture to the adapter.
 */
class NoteTouchCallback(private val adapter: CustomMultiItemAdapter) : ItemTouchHelper.Callback() {

    /**
     * START and END follow layout direction, so swipes behave the same in right-to-left layouts.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        adapter.onMoved(recyclerView, viewHolder, target)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = adapter.onSwiped(viewHolder, direction)

    /**
     * viewHolder is null when a drag or swipe ends and actionState returns to idle. The adapter
     * receives that null too.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        adapter.onSelectedChanged(viewHolder, actionState)
    }
}
