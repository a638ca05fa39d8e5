/*
 * Builds MainThreadHandler on a background HandlerThread's looper. It expects mainLooper to be the
 * process's main looper, not the looper passed in.
 */
package app.threading

import android.os.HandlerThread
import android.os.Looper
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainThreadHandlerTest {
    @Test
    fun mainLooperIsTheMainOneOnABackgroundLooper() {
        // start() must come first, because getLooper() returns null for a thread that has not
        // started.
        val thread = HandlerThread("bg").apply { start() }
        try {
            val handler = MainThreadHandler(thread.looper)
            assertSame(Looper.getMainLooper(), handler.mainLooper)
        } finally {
            // quit() runs even when the assertion fails, so the thread does not outlive the test.
            thread.quit()
        }
    }
}
