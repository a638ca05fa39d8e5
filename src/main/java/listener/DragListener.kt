/*
 * A single callback through which a row hands over its holder when a drag should begin.
 */
package listener

import base.BaseViewHolder

/** Told when a row asks to be dragged. */
interface DragListener {
    fun onStartDrag(viewHolder: BaseViewHolder)
}
