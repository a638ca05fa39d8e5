/*
 * Exercises the scheduling-constraint types under Robolectric. ContentUriTriggers drops duplicates
 * by uri and flag. Constraints is built through its Builder, copied and compared. Logger builds
 * tags and filters by level, and WorkInfoState marks which states are finished.
 */
package app.work

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class WorkTest {
    private val uri = Uri.parse("content://a/b")

    @Test
    fun contentUriTriggersKeepOneEntryPerUriAndFlag() {
        val triggers = ContentUriTriggers()
        triggers.add(uri, true)
        triggers.add(uri, true)
        // Adding the same uri with true a second time changed nothing. The same uri with false is
        // a separate trigger, giving 2.
        triggers.add(uri, false)
        assertEquals(2, triggers.triggerCount)
    }

    @Test
    fun constraintsBuildCopyAndCompare() {
        val builder = Constraints.Builder()
        // Fields are set directly on the Builder before build() carries them into Constraints.
        builder.requiresDeviceIdle = true
        builder.contentTriggerUpdateDelayMillis = 5
        builder.contentTriggers.add(uri, true)
        // The duplicate is dropped here too, leaving one trigger.
        builder.contentTriggers.add(uri, true)
        val built = builder.build()
        assertTrue(built.isDeviceIdle)
        assertTrue(built.hasContentUriTriggers())
        assertEquals(1, built.contentTriggers.triggerCount)

        // The copy constructor leaves triggerContentUpdateDelayMillis at -1 instead of 5, so copy
        // and built are unequal. Both still share one ContentUriTriggers instance.
        val copy = Constraints(built)
        assertEquals(-1, copy.triggerContentUpdateDelayMillis)
        assertNotEquals(built, copy)
        assertSame(built.contentTriggers, copy.contentTriggers)
        // A freshly constructed Constraints equals DEFAULT.
        assertEquals(Constraints.DEFAULT, Constraints())
    }

    @Test
    fun loggerTagsAndDefaultLevel() {
        // The 25-letter name is cut to its first 20 letters after WM-, 23 characters in all. A
        // shorter name is kept whole.
        assertEquals("WM-ABCDEFGHIJKLMNOPQRST", Logger.createTag("ABCDEFGHIJKLMNOPQRSTUVWXY"))
        assertEquals("WM-Short", Logger.createTag("Short"))
        // Cleared first so only this test's log lines count.
        ShadowLog.clear()
        // With the default logger, the verbose line is dropped and the debug line kept.
        Logger.getLogger().verbose("T", "dropped")
        Logger.getLogger().debug("T", "kept")
        assertEquals(listOf("kept"), ShadowLog.getLogsForTag("T").map { it.msg })
    }

    @Test
    fun onlySucceededFailedAndCancelledAreFinished() {
        // Every other WorkInfoState value must report isFinished as false.
        assertEquals(
            setOf(WorkInfoState.SUCCEEDED, WorkInfoState.FAILED, WorkInfoState.CANCELLED),
            WorkInfoState.values().filter { it.isFinished }.toSet()
        )
    }
}
