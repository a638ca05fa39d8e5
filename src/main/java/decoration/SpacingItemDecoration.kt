/*
 * Spaces grid cells evenly by splitting each gap between the two neighbouring cells, so every
 * column keeps the same width.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a list's rows (or a grid's cells, [spanCount] to a row) [spacing] px apart. setPadding
 * pads the list inside its bounds, and the rows scroll through the padding.
 */
class SpacingItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    fun setPadding(recyclerView: RecyclerView, left: Int, top: Int, right: Int, bottom: Int) {
        recyclerView.setPadding(left, top, right, bottom)
        recyclerView.clipToPadding = false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views whose holder has no adapter position, such as ones being removed, get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // Assumes each item takes one span and that spanCount is at least 1. With 3 columns and
        // spacing 30, column 0 gets left 0 and right 20, column 1 gets 10 and 10, and column 2
        // gets 20 and 0. Each cell thus loses 20, and neighbouring cells add up to 30.
        val column = position % spanCount
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // Only rows after the first get a top gap.
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
