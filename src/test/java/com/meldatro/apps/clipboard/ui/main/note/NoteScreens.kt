/*
 * Gives the notes tests a running app and ways to wait on it. start walks from SplashActivity
 * through every activity that gets started until it reaches MainActivity and keeps that activity,
 * so start or openViewer must run before on, back or any other use of activity. waitFor runs the
 * main looper and then sleeps, round after round, so background threads get real time and the
 * main-thread work they post gets run. Before each test the MediaStore provider is registered
 * again with its counter reset, and after each test the database singleton is closed.
 */
package com.meldatro.apps.clipboard.ui.main.note

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import com.meldatro.apps.clipboard.ui.main.main.MainActivity
import com.meldatro.apps.clipboard.ui.main.main.MainFragment
import com.meldatro.apps.clipboard.ui.splash.SplashActivity
import entity.ClipItem
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * What the notes tests share: the app started from its launcher entry up to the home screen,
 * notes put in the database, waiting for the screens' background work, and a MediaStore that
 * keeps what is written to it (the gallery and the crop screen's pictures).
 */
abstract class NoteScreens {
    /**
     * The getters are read again on each access, so notes picks up a new database instance after
     * closeInstance.
     */
    protected val app get() = RuntimeEnvironment.getApplication()
    protected val notes get() = DatabaseManager.getInstance(app)!!.groupDao()
    /**
     * Only start sets this field; reading it earlier throws.
     */
    protected lateinit var activity: MainActivity

    @Before
    fun mediaStore() {
        // The counter is reset before the provider is registered, so pictures() counts from 1
        // again in each test.
        MediaStoreFiles.count = 0
        // Registered under the MediaStore authority, so the MediaStore content URIs the app writes
        // to reach MediaStoreFiles.
        Robolectric.setupContentProvider(MediaStoreFiles::class.java, "media")
    }

    @After
    fun closeDatabase() = DatabaseManager.closeInstance()

    /** Splash, then every activity it starts, until the home screen shows. */
    protected fun start(): MainFragment {
        // The launcher action and category, so SplashActivity gets the same intent a launch from
        // the home screen would give it.
        val launch = Intent(app, SplashActivity::class.java).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        var current: Activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Each activity is built with the intent that started it. An activity that starts nothing
        // before reaching MainActivity ends the walk with an AssertionError.
        while (current !is MainActivity) {
            idle()
            val next = shadowOf(current).nextStartedActivity ?: throw AssertionError("the app did not reach MainActivity")
            @Suppress("UNCHECKED_CAST")
            current = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        activity = current
        return on()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun waitFor(what: String = "the screen", condition: () -> Boolean) {
        // Up to 600 rounds: the looper runs, the condition is checked, and the thread sleeps 10
        // ms, which is about six seconds plus the work itself before the timeout.
        repeat(600) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The screen the navigation host shows, once it is a T. */
    protected inline fun <reified T> on(): T {
        // currentFragment can throw while the navigation host is not ready. The fragment must also
        // have a view, so its binding can be read.
        waitFor(T::class.java.simpleName) { runCatching { activity.currentFragment }.getOrNull() is T && activity.currentFragment!!.view != null }
        return activity.currentFragment as T
    }

    protected fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        // findViewHolderForAdapterPosition stays null until the row has been laid out, so row
        // waits for it.
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Goes through OnBackPressedDispatcher, so registered fragment callbacks and navigation handle
     * the press.
     */
    protected fun back() = activity.onBackPressedDispatcher.onBackPressed()

    /** A note of the default label, with a picture file (width x height) for each size given. */
    protected fun note(text: String, vararg pictures: Pair<Int, Int>): ClipItem {
        val note = ClipItem()
        note.content = text
        note.groupId = 1
        // With no sizes given, images is an empty list, not null. The names are stored relative to
        // filesDir/clipboard, the folder the tests check for deletions.
        note.images = ArrayList(pictures.mapIndexed { i, (width, height) ->
            val name = "clipboard_test$i.jpg"
            File(app.filesDir, "clipboard").mkdirs()
            File(app.filesDir, "clipboard/$name").outputStream().use {
                // A blank bitmap of the given size, saved as JPEG at quality 100, so the decoded
                // width and height match the size given.
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            name
        })
        // Stores the new id on the note so tests can look it up later; !! throws if the insert
        // returns no id.
        note.id = notes.insertNoteReturningId(note)!!
        return note
    }

    /** Home, then the note's row: the viewer. */
    protected fun openViewer(): NoteViewerFragment {
        // Opens the first note in the home list, so a test with more than one note must not rely
        // on this.
        start().binding!!.recyclerViewSecond.row(0).itemView.performClick()
        return on()
    }

    /**
     * Depth-first, each view before its children, so results come in tree order; the children of a
     * view that matches are not searched.
     */
    protected fun <T : View> View.find(type: Class<T>): List<T> = when {
        type.isInstance(this) -> listOf(type.cast(this)!!)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).find(type) }
        else -> emptyList()
    }

    protected inline fun <reified T : View> View.find(): List<T> = find(T::class.java)

    /** The MediaStore, files kept under the cache folder: what the gallery and the crop screen write. */
    class MediaStoreFiles : ContentProvider() {
        // Each URI maps to cache/media/<last path segment>; the parent folder is created on each
        // call.
        private fun file(uri: Uri) = File(context!!.cacheDir, "media/" + uri.lastPathSegment).also { it.parentFile!!.mkdirs() }

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Each insert appends the next count to the URI, so the first becomes …/1, backed by
            // cache/media/1. An empty file is created at once, and pictures() skips it until
            // something is written.
            val inserted = Uri.withAppendedPath(uri, (++count).toString())
            file(inserted).createNewFile()
            return inserted
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(file(uri).path)) }

        override fun getType(uri: Uri) = "image/jpeg"

        // Opens the backing file in the requested mode, so the app's writes land in that file.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

        // update and delete change nothing and report zero rows.
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Kept in the companion so every instance and pictures() share one count.
             */
            var count = 0

            /** Every picture written to the MediaStore, oldest first. */
            fun pictures(): List<File> = (1..count).map { File(RuntimeEnvironment.getApplication().cacheDir, "media/$it") }.filter { it.length() > 0 }
        }
    }
}
