/*
 * Checks that PagerAdapterBase.notifyDataChanged tells the single observer set with setObserver
 * before the observers registered on its observable. It also checks that setObserver(null) drops
 * only that one observer.
 */
package app.ui.pager

import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PagerAdapterBaseTest {
    @Test
    fun notifyDataChangedTellsTheAttachedObserverFirst() {
        // A bare adapter, since notifyDataChanged is the only member under test.
        val adapter = object : PagerAdapterBase() {
            override fun getPageCount() = 0
            override fun createPage(container: ViewGroup, position: Int) = Any()
            override fun isViewFromPage(view: View, page: Any) = false
            override fun destroyPage(container: ViewGroup, position: Int, page: Any) {}
        }
        val calls = mutableListOf<String>()
        // Each observer appends its name to calls, so the list records the order of notification.
        fun observer(name: String) = object : DataSetObserver() {
            override fun onChanged() { calls += name }
        }
        adapter.setObserver(observer("o1"))
        adapter.observable.registerObserver(observer("o2"))
        adapter.notifyDataChanged()
        assertEquals(listOf("o1", "o2"), calls)

        calls.clear()
        // o2 was registered directly on observable and is unaffected by clearing the set observer.
        adapter.setObserver(null)
        adapter.notifyDataChanged()
        assertEquals(listOf("o2"), calls)
    }
}
