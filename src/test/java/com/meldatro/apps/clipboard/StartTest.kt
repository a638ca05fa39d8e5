/*
 * Drives SplashActivity under Robolectric with launcher, exit, process-text and share intents. It
 * then checks the MainActivity screen the splash hands over to and, for shared content, what
 * DatabaseManager stored. Shared clips are saved off the main thread, so tests poll the database
 * with waitForClips before asserting. The database instance is closed after each test.
 */
package com.meldatro.apps.clipboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import com.meldatro.apps.clipboard.ui.main.main.MainActivity
import com.meldatro.apps.clipboard.ui.main.main.MainFragment
import com.meldatro.apps.clipboard.ui.main.note.NoteInputFragment
import com.meldatro.apps.clipboard.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The app's start: from the launcher, and from other apps' share and process-text. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * DatabaseManager keeps one instance beyond a single test. Closing it stops the next test from
     * reusing this test's handle.
     */
    @After
    fun closeDatabase() = DatabaseManager.closeInstance()

    /** Runs SplashActivity with the intent and returns the MainActivity it starts. */
    private fun start(intent: Intent): MainActivity {
        // setClass points the caller's intent at SplashActivity while keeping its action, type and
        // extras.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent.setClass(context, SplashActivity::class.java)).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /**
     * Runs main-looper tasks due within the given number of seconds on Robolectric's clock.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits for the background save of a shared clip. */
    private fun waitForClips(count: Int) {
        // Polls up to 100 times, 50 ms apart, about five seconds of real time, because idling the
        // main looper does not run the background save. If the count is never reached it returns
        // anyway, and the assertions that follow fail.
        val dao = DatabaseManager.getInstance(context)!!.groupDao()
        repeat(100) {
            if (dao.getSelectedGroupNotes(0).size >= count) return
            Thread.sleep(50)
        }
    }

    @Test
    fun launcherOpensTheHomeScreen() {
        val main = start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        idle()
        assertTrue(main.currentFragment is MainFragment)
    }

    @Test
    fun anExitExtraClosesTheSplashWithoutOpeningTheHomeScreen() {
        // The exit extra is set on a plain intent with no action.
        val exit = Intent(context, SplashActivity::class.java).putExtra("exit", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, exit).setup().get()
        // The splash finishes during setup and starts nothing, so no MainActivity is built.
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun processTextIsSavedInTheSelectedLabelWithAToast() {
        start(Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "chosen words"))
        waitForClips(1)
        // Lets main-looper work queued after the save run before the toast is read.
        idle()
        val clip = DatabaseManager.getInstance(context)!!.groupDao().getSelectedGroupNotes(0).single()
        assertEquals("chosen words", clip.content)
        // The clip lands in whichever label is currently selected.
        assertEquals(DatabaseManager.getInstance(context)!!.clipDao().getSelectedGroupId(), clip.groupId)
        assertEquals(context.getString(R.string.process_text_toast_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sharedImageIsSavedAsAJpegAndAClip() {
        val picture = File(context.cacheDir, "shared.png")
        // An 8 by 6 PNG in cacheDir, shared by file Uri.
        picture.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        start(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture)))
        waitForClips(1)
        // images holds file names only; the file itself lives under filesDir/clipboard.
        val name = DatabaseManager.getInstance(context)!!.groupDao().getSelectedGroupNotes(0).single().images!!.single()
        // The name follows the form clipboard_, digits, .jpg, although the shared file was
        // shared.png.
        assertTrue(name.matches(Regex("clipboard_\\d+\\.jpg")))
        assertTrue(File(context.filesDir, "clipboard/$name").exists())
    }

    @Test
    fun sharedTextOpensTheEditorWithIt() {
        // Unlike the process-text case, this test waits for no save. It only expects the editor to
        // hold the text.
        val main = start(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "shared words"))
        idle()
        val editor = main.currentFragment as NoteInputFragment
        assertEquals("shared words", editor.getNoteInfo()?.content)
    }
}
