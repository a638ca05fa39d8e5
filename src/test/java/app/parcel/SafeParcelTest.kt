/*
 * Writes into a real Parcel through SafeParcelWriter and compares the ints it holds with the
 * expected layout. Each field header keeps the field id in its low 16 bits. A value's byte length
 * sits either in the header's high 16 bits or, for the object and array forms here, in the next
 * word. A second test checks that ParcelMarshaller.marshall returns exactly the bytes
 * writeToParcel wrote.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SafeParcelTest {
    /**
     * Runs write on a fresh Parcel and returns its contents as ints read from position 0. Every
     * case here writes whole ints, so dataSize / 4 counts them exactly. The Parcel is recycled
     * even if write throws.
     */
    private fun ints(write: (Parcel) -> Unit): IntArray {
        val p = Parcel.obtain()
        try {
            write(p)
            val out = IntArray(p.dataSize() / 4)
            p.setDataPosition(0)
            for (i in out.indices) out[i] = p.readInt()
            return out
        } finally {
            p.recycle()
        }
    }

    @Test
    fun writesHeadersInTheSafeParcelFormat() {
        // Field 3 holding 42: the low half is 3 and the high half is 4, the byte size of the int
        // that follows.
        assertArrayEquals(intArrayOf(0x00040003, 42), ints { SafeParcelWriter.writeInt(it, 3, 42) })
        // With writeNull true, a null string still gets a header for field 5 with length 0. With
        // false, nothing is written.
        assertArrayEquals(intArrayOf(5), ints { SafeParcelWriter.writeString(it, 5, null, true) })
        assertArrayEquals(intArrayOf(), ints { SafeParcelWriter.writeString(it, 5, null, false) })
        // After the object header, the next word, 8, is the body length. It covers the inner
        // field's header and value, written between begin and finish.
        assertArrayEquals(intArrayOf(0xFFFF4F45.toInt(), 8, 0x00040002, 1), ints {
            val h = SafeParcelWriter.beginObjectHeader(it)
            SafeParcelWriter.writeInt(it, 2, 1)
            SafeParcelWriter.finishObjectHeader(it, h)
        })
        // One null element gives the header for field 4, then a body of 8 bytes: the count 1 and a
        // 0 for the null entry.
        assertArrayEquals(intArrayOf(0xFFFF0004.toInt(), 8, 1, 0), ints {
            SafeParcelWriter.writeParcelableArray(it, 4, arrayOf<Parcelable?>(null), 0, false)
        })
    }

    @Test
    fun marshallReturnsTheBytesWriteToParcelWrote() {
        val seven = object : SafeParcelable {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(7)
        }
        // The marshalled bytes are loaded into a new Parcel. Finding 4 bytes holding only 7 shows
        // marshall adds nothing around writeToParcel's output.
        val bytes = ParcelMarshaller.marshall(seven)
        val p = Parcel.obtain()
        p.unmarshall(bytes, 0, bytes.size)
        p.setDataPosition(0)
        assertEquals(4, p.dataSize())
        assertEquals(7, p.readInt())
        p.recycle()
    }
}
