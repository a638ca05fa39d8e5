/*
 * Checks the value semantics of ProductData and Event. ProductData is equal, and hashes equally,
 * by its id. Two Events that differ only in their EventContext are equal with equal hashes, while
 * a different Priority makes them unequal.
 */
package app.event

import com.google.android.datatransport.EventContext
import com.google.android.datatransport.Priority
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class EventTest {
    @Test
    fun productDataComparesByIdAndHashesNullTo1000003() {
        // The null-id hash is pinned to an exact number, so any change to ProductData.hashCode for
        // a null id fails here.
        assertEquals(1000003, ProductData(null).hashCode())
        assertEquals(ProductData(7), ProductData(7))
        assertEquals(ProductData(7).hashCode(), ProductData(7).hashCode())
        assertNotEquals(ProductData(7), ProductData(8))
    }

    @Test
    fun eventsDifferingOnlyInContextAreEqual() {
        val context = EventContext.builder().setPseudonymousId("p").build()
        val a = Event(1, "x", Priority.VERY_LOW, ProductData(7), context)
        // b has a null EventContext, so a null context is accepted, unlike the nulls in the two
        // constructions at the end.
        val b = Event(1, "x", Priority.VERY_LOW, ProductData(7), null)
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, Event(1, "x", Priority.HIGHEST, ProductData(7), null))
        assertThrows(NullPointerException::class.java) { Event(1, null, Priority.DEFAULT, null, null) }
        assertThrows(NullPointerException::class.java) { Event(1, "x", null, null, null) }
    }
}
