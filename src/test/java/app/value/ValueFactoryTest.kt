/*
 * ValueFactory.ofName keeps the given name as value and rejects null with NullPointerException.
 */
package app.value

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ValueFactoryTest {
    @Test
    fun ofNameHoldsTheNameAndRejectsNull() {
        assertEquals("x", ValueFactory.ofName("x").value)
        assertThrows(NullPointerException::class.java) { ValueFactory.ofName(null) }
    }
}
