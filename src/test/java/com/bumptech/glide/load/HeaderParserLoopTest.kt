/*
 * Calls a_2 with lists of ImageHeaderParser fakes. Each Fake returns a fixed answer and records
 * the first byte it read. The expected seen lists therefore show whether every parser read the
 * source from its first byte, both with a ByteBuffer and with an InputStream that cannot mark. The
 * second test also covers a parser that throws IOException.
 */
package com.bumptech.glide.load

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import java.io.ByteArrayInputStream
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** a_2 is Glide's ImageHeaderParserUtils: it asks each parser in turn, from the source's start. */
@RunWith(RobolectricTestRunner::class)
class HeaderParserLoopTest {
    /**
     * By default a Fake answers -1, UNKNOWN or false. Setting one argument changes that answer,
     * and fail makes every call throw.
     */
    private class Fake(
        val orientation: Int = -1,
        val type: ImageType = ImageType.UNKNOWN,
        val mpf: Boolean = false,
        val fail: Boolean = false,
    ) : ImageHeaderParser {
        val seen = mutableListOf<Int>()
        /**
         * Records the byte before it may throw, so a failing parser still shows what it read.
         */
        private fun answer(first: Int) { seen += first; if (fail) throw IOException("bad") }
        override fun getType(s: InputStream) = type.also { answer(s.read()) }
        override fun getType(b: ByteBuffer) = type.also { answer(b.get().toInt()) }
        override fun getOrientation(s: InputStream, p: ArrayPool) = orientation.also { answer(s.read()) }
        override fun getOrientation(b: ByteBuffer, p: ArrayPool) = orientation.also { answer(b.get().toInt()) }
        override fun hasJpegMpf(s: InputStream, p: ArrayPool) = mpf.also { answer(s.read()) }
        override fun hasJpegMpf(b: ByteBuffer, p: ArrayPool) = mpf.also { answer(b.get().toInt()) }
    }

    private val pool = LruArrayPool()

    @Test
    fun orientationIsTheFirstAnswerAndEachParserReadsFromTheStart() {
        val first = Fake()
        val second = Fake(orientation = 6)
        // first answers -1 and second answers 6, the value expected. Both recorded 9, so each read
        // the buffer from its start, not from where the other left off.
        assertEquals(6, a_2.c(listOf(first, second), ByteBuffer.wrap(byteArrayOf(9, 8)), pool))
        assertEquals(listOf(9), first.seen)
        assertEquals(listOf(9), second.seen)
        // With a null buffer the expected result is -1, although second would answer 6.
        assertEquals(-1, a_2.c(listOf(second), null, pool))

        val a = Fake()
        val b = Fake(orientation = 3)
        // With markSupported false the stream cannot mark and reset by itself. Both fakes are
        // still expected to see 7, its first byte.
        val unmarkable = object : FilterInputStream(ByteArrayInputStream(byteArrayOf(7, 5))) {
            override fun markSupported() = false
        }
        assertEquals(3, a_2.b(listOf(a, b), unmarkable, pool))
        assertEquals(listOf(7), a.seen)
        assertEquals(listOf(7), b.seen)
    }

    @Test
    fun typeAndMpfLoops() {
        // One byte serves every call and every fake below. A relative get() at the limit throws
        // BufferUnderflowException, so each parser must find the byte at position 0.
        val buffer = ByteBuffer.wrap(byteArrayOf(1))
        // The first fake's UNKNOWN is passed over for the second fake's PNG.
        assertEquals(ImageType.PNG, a_2.g(listOf(Fake(), Fake(type = ImageType.PNG)), buffer))
        assertTrue(a_2.k(listOf(Fake(), Fake(mpf = true)), buffer, pool))
        // Two false answers give false.
        assertFalse(a_2.k(listOf(Fake(), Fake()), buffer, pool))

        val later = Fake(type = ImageType.PNG)
        // The first fake throws. later's empty seen list shows it was never asked.
        assertThrows(IOException::class.java) { a_2.g(listOf(Fake(fail = true), later), buffer) }
        assertTrue(later.seen.isEmpty())
    }
}
