/*
 * Adapter observer that adds or removes the placeholder row itself after inserts, removals and
 * full changes, then redraws the list.
 */
package observer

import adapters.CustomMultiItemAdapter
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.clipboard.custom.recyclerview.KRecyclerView

/**
 * Keeps a KRecyclerView's empty-state row in step with its adapter: once the list is loaded (or
 * was searched) and holds no rows, the view's recyclerEmptyData is shown as the one row; as soon
 * as real rows come, it goes.
 */
class RecyclerDataObserver(private val recyclerView: KRecyclerView) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = update()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()

    private fun update() {
        // Without a CustomMultiItemAdapter or empty-state data, nothing happens.
        val adapter = recyclerView.adapter as? CustomMultiItemAdapter ?: return
        val empty = recyclerView.recyclerEmptyData ?: return
        val items = adapter.items
        val emptyRows = items.filter { it.itemType == CustomMultiItemAdapter.EMPTY_VIEW_TYPE }
        val changed = when {
            items.isEmpty() && (adapter.isLoaded || adapter.hasData) -> items.add(CustomMultiItemAdapter.MultiItem(empty, CustomMultiItemAdapter.EMPTY_VIEW_TYPE))
            // For example, with the placeholder row plus 2 inserted rows, the size of 3 exceeds 1
            // and the placeholder is dropped.
            emptyRows.isNotEmpty() && (items.size > emptyRows.size || !(adapter.isLoaded || adapter.hasData)) -> items.removeAll(emptyRows)
            else -> false
        }
        // The notify call is posted so it runs after the current callback. The update it triggers
        // finds nothing to change, so it does not loop.
        if (changed) recyclerView.post { adapter.notifyDataSetChanged() }
    }
}
