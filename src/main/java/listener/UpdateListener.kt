/*
 * Two callbacks: one carries no data, the other hands over the updated list.
 */
package listener

/** Told when a list's data or the whole list was updated. */
interface UpdateListener {
    fun onUpdated()

    fun onListUpdated(list: List<*>)
}
