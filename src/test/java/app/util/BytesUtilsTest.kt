/*
 * Checks the BytesUtils helpers: hex encoding, prefix matching, conversion of primitive arrays to
 * LongArray, and closing a Closeable while swallowing only checked exceptions.
 */
package app.util

import java.io.Closeable
import java.io.IOException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class BytesUtilsTest {
    @Test
    fun toHexGivesTwoLowercaseDigitsPerByte() {
        // 0x0A gives 0a, keeping its leading zero. 0xFF, which is -1 as a Byte, gives ff, not a
        // sign-extended value.
        assertEquals("0aff", BytesUtils.toHex(byteArrayOf(0x0A, 0xFF.toByte())))
    }

    @Test
    fun startsWithComparesThePrefix() {
        assertTrue(BytesUtils.startsWith(byteArrayOf(1, 2, 3), byteArrayOf(1, 2)))
        // An empty prefix matches any array.
        assertTrue(BytesUtils.startsWith(byteArrayOf(1), byteArrayOf()))
        assertFalse(BytesUtils.startsWith(byteArrayOf(1, 3), byteArrayOf(1, 2)))
        // A prefix longer than the array gives false instead of an index error.
        assertFalse(BytesUtils.startsWith(byteArrayOf(1), byteArrayOf(1, 2)))
        assertFalse(BytesUtils.startsWith(null, byteArrayOf(1)))
    }

    @Test
    fun toLongArrayWidensIntsKeepsLongsAndRejectsOthers() {
        // Int values widen with their sign, so -1 stays -1.
        assertArrayEquals(longArrayOf(-1, 2), BytesUtils.toLongArray(intArrayOf(-1, 2)))
        val longs = longArrayOf(5)
        // A LongArray comes back as the same instance, not a copy.
        assertSame(longs, BytesUtils.toLongArray(longs))
        // Any other type gives null.
        assertNull(BytesUtils.toLongArray("x"))
    }

    @Test
    fun closeQuietlySwallowsOnlyCheckedExceptions() {
        // An IOException from close() is swallowed, while the runtime exception below reaches the
        // caller.
        BytesUtils.closeQuietly(Closeable { throw IOException("x") })
        assertThrows(IllegalStateException::class.java) {
            BytesUtils.closeQuietly(Closeable { throw IllegalStateException("x") })
        }
    }
}
