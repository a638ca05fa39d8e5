/*
 * Wraps a counting Escaper, which turns % into %25 and space into %20, in
 * EncodedSequenceSkippingEscaper. It checks that valid percent sequences already in the input are
 * passed over while everything else reaches the inner escaper.
 */
package app.escape

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class EncodedSequenceSkippingEscaperTest {
    private var calls = 0
    private val escaper = EncodedSequenceSkippingEscaper(object : Escaper() {
        override fun escape(input: String): String {
            calls++
            return input.replace("%", "%25").replace(" ", "%20")
        }
    })

    @Test
    fun escapesAroundExistingPercentSequences() {
        // Example: in a b%20c only the space is escaped; the %20 stays as written.
        assertEquals("a%20b%20c", escaper.escape("a b%20c"))
        assertEquals("100%25", escaper.escape("100%"))
        // G is not a hex digit, so %2G is not a sequence and its % becomes %25.
        assertEquals("%252G%20x", escaper.escape("%2G x"))
        // Reset here so the count covers only the empty and null inputs, which must never reach
        // the inner escaper.
        calls = 0
        assertEquals("", escaper.escape(""))
        assertNull(escaper.escape(null))
        assertEquals(0, calls)
        val e = assertThrows(NullPointerException::class.java) { EncodedSequenceSkippingEscaper(null) }
        assertEquals("Escaper cannot be null", e.message)
    }
}
