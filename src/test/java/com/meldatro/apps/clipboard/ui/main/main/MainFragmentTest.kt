/*
 * Robolectric tests of the home screen, MainFragment inside MainActivity. They cover the clip list
 * and its empty state, pasting from the clipboard, sorting, drag reordering, labels in the drawer,
 * row buttons, delete-all and the scroll arrow. Each test writes clips and labels through the DAOs
 * and starts through SplashActivity. It then polls with waitFor, which idles the main looper
 * because the screen's database work posts results back to it. The 2000dp-tall screen gives room
 * to lay out every row of the short lists, which holders needs. Row views are read through their
 * holders' binding fields by reflection.
 */
package com.meldatro.apps.clipboard.ui.main.main

import adapters.CustomMultiItemAdapter
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemClipboardBinding
import app.databinding.ToolbarPanelBinding
import app.fontlist.GroupNameView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.checkItem
import com.meldatro.apps.clipboard.R
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import com.meldatro.apps.clipboard.ui.splash.SplashActivity
import common.utils.CommonUtils
import constants.BundleKeys
import entity.ClipItem
import model.ClipRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.Date

/** The home screen's jobs, from the launcher's start, on the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class MainFragmentTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val db get() = DatabaseManager.getInstance(app)!!
    private val clipboard get() = app.getSystemService(ClipboardManager::class.java)
    private lateinit var main: ActivityController<MainActivity>
    private val fragment get() = main.get().currentFragment as MainFragment
    private val screen get() = fragment.binding!!
    /**
     * The default label shows this string, while the database stores its name as the literal
     * "text_for_clipboard", as labelsInDb assertions show.
     */
    private val defaultLabel get() = app.getString(R.string.text_for_clipboard)

    @After
    fun tearDown() = DatabaseManager.closeInstance()

    /** Starts the app as its launcher does: SplashActivity opens MainActivity, whose nav host shows MainFragment. */
    private fun launch() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        // Both the clip list and the label list must finish their first load before a test acts.
        waitFor { fragment.noteAdapter.isLoaded && fragment.labelAdapter.isLoaded }
    }

    /** Leaving the app and coming back: the screen reads the database again. */
    private fun comeBack() {
        // Runs the activity all the way round its stop and restart callbacks, which makes the
        // screen reload from the database.
        main.pause().stop().restart().start().resume()
        // A check that always holds still runs one 20 ms idle, flushing what the resume posted.
        waitFor { true }
    }

    /** Runs the main looper (the screen's IO work posts back to it) until [check] holds. */
    private fun waitFor(check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // runCatching treats a throwing check as false; a check can throw when holders hits an
            // unbound row through !!. Polling then continues instead of failing early.
            if (runCatching(check).getOrDefault(false)) return
            Thread.sleep(5)
        }
        fail("the screen did not get there")
    }

    private fun click(view: View) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here.
        assertTrue(view.performClick())
        // idle() runs tasks already posted without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clip(text: String, created: Long, updated: Long = created, group: Long = 1, images: ArrayList<String>? = null) =
        ClipItem().apply {
            content = text
            groupId = group
            createAt = Date(created)
            updateAt = Date(updated)
            this.images = images
            id = db.groupDao().insertNoteReturningId(this)!!
        }

    private fun label(name: String) = ClipRecord().apply {
        this.name = name
        id = db.clipDao().insertGroupReturningId(this)!!
    }

    /**
     * The file only has to exist under clipboard/; its content is the text "jpg".
     */
    private fun image(name: String) = File(app.filesDir, "clipboard/$name").apply {
        parentFile!!.mkdirs()
        writeText("jpg")
    }

    /**
     * Every adapter position needs a bound holder, or !! throws.
     */
    private fun holders(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!! }

    /** The binding the row's holder keeps in its binding field. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(holder: RecyclerView.ViewHolder) =
        holder.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(holder) as T

    private fun row(index: Int) = binding<ItemClipboardBinding>(holders(screen.recyclerViewSecond)[index])

    private fun labelRow(index: Int) = binding<ToolbarPanelBinding>(holders(screen.recyclerView)[index])

    private fun rowClip(index: Int) = (screen.recyclerViewSecond.adapter as CustomMultiItemAdapter).items[index].data as ClipItem

    /** The clip texts the home list shows, top to bottom (a hidden title reads as nothing). */
    private fun shown() = holders(screen.recyclerViewSecond).map { row ->
        binding<ItemClipboardBinding>(row).titleText.let { if (it.isShown) it.text.toString() else "" }
    }

    private fun labelsShown() = holders(screen.recyclerView).map { binding<ToolbarPanelBinding>(it).textTitle.text.toString() }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The home list shows only its empty-state row, with the note message. */
    private fun emptyStateShown(): Boolean {
        val list = screen.recyclerViewSecond
        // Holds only when the adapter has exactly one item, that item is EMPTY_VIEW_TYPE, and its
        // views contain the note message.
        return list.adapter!!.itemCount == 1 && list.adapter!!.getItemViewType(0) == CustomMultiItemAdapter.EMPTY_VIEW_TYPE &&
            texts(holders(list)[0].itemView).contains(app.getString(R.string.STR_DATA_SCROLL_MESSAGE_NOTE))
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    private fun confirm() = click(dialog().getActionButton(WhichButton.POSITIVE))

    private fun labelsInDb() = db.clipDao().getAllGroups().map { it.name }

    private fun clipsInDb(label: Long = 1) = db.groupDao().getNotesByGroupId(label)

    /** What touch.NoteTouchCallback hands the list's adapter while ItemTouchHelper drags a row and drops it. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        val adapter = list.adapter as CustomMultiItemAdapter
        // onMoved carries the move, and onSelectedChanged with ACTION_STATE_IDLE plays the drop
        // that ends the drag.
        adapter.onMoved(list, list.findViewHolderForAdapterPosition(from)!!, list.findViewHolderForAdapterPosition(to)!!)
        adapter.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
    }

    private fun navController() =
        (main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController

    private fun back() {
        navController().popBackStack()
        // Waits until home is current again and its rows are bound.
        waitFor { navController().currentDestination?.id == R.id.mainFragment && shown().isNotEmpty() }
    }

    @Test
    fun listShowsTheSelectedLabelsClipsNewestFirstPinnedFirstOrItsEmptyState() {
        launch()
        waitFor { emptyStateShown() }

        clip("old", 1000)
        clip("new", 2000)
        // Pinned by updateFavorite at 3000. Expected order: "pinned" first despite being created
        // at 500, then "new" (2000), then "old" (1000). The "Work" clip is not listed.
        clip("pinned", 500).also { db.groupDao().updateFavorite(it.id, 3000) }
        clip("other label", 4000, group = label("Work").id)
        // The clips were inserted after launch, so the screen must reload to show them.
        comeBack()

        waitFor { shown() == listOf("pinned", "new", "old") }
    }

    @Test
    fun pasteSavesClipboardTextOrImageAsAClipOfTheSelectedLabel() {
        launch()
        // With the clipboard empty, paste adds nothing.
        clipboard.clearPrimaryClip()
        click(screen.appButtonThird)
        waitFor { true }
        assertTrue(clipsInDb().isEmpty())

        clipboard.setPrimaryClip(ClipData.newPlainText("text", "hello"))
        click(screen.appButtonThird)
        waitFor { shown() == listOf("hello") && clipsInDb().single().content == "hello" }

        val uri = Uri.parse("content://com.example.photos/1")
        // A 4×4 PNG served through the content resolver for the URI. The clip stores it as a .jpg
        // under clipboard/.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app.contentResolver).registerInputStream(uri, png.toByteArray().inputStream())
        clipboard.setPrimaryClip(ClipData.newUri(app.contentResolver, "photo", uri))
        click(screen.appButtonThird)
        waitFor { clipsInDb().size == 2 && shown().size == 2 }
        val name = clipsInDb().single { it.images != null }.images!!.single()
        assertTrue(name.endsWith(".jpg"))
        assertTrue(File(app.filesDir, "clipboard/$name").exists())
    }

    @Test
    fun eachSortChoiceReordersTheListAndIsRemembered() {
        // Created order is a, b, c; updated order is b (4000), c (5000), a (6000). Choice 1 gives
        // created ascending "abc". Choice 2 gives updated descending "acb". Choice 3 gives updated
        // ascending "bca". Choice 0 gives created descending "cba", which is also the order at
        // launch.
        clip("a", created = 1000, updated = 6000)
        clip("b", created = 2000, updated = 4000)
        clip("c", created = 3000, updated = 5000)
        launch()
        waitFor { shown() == listOf("c", "b", "a") }

        for ((choice, order) in listOf(1 to "abc", 2 to "acb", 3 to "bca", 0 to "cba")) {
            click(screen.appButtonFifth)
            dialog().checkItem(choice)
            confirm()
            // The chosen index must also be stored in NOTE_SORT.
            waitFor { shown().joinToString("") == order && CommonUtils.getIntPreference(app, "NOTE_SORT", -1) == choice }
        }
    }

    @Test
    fun dragReordersClipsAndLabelsAndTheOrderSurvivesAReload() {
        clip("c1", 1000)
        clip("c2", 2000)
        clip("c3", 3000)
        label("A")
        label("B")
        launch()
        waitFor { shown() == listOf("c3", "c2", "c1") && labelsShown() == listOf(defaultLabel, "A", "B") }

        // Moving clip row 0 (c3) to 2 gives c2, c1, c3. Moving label row 2 (B) to 0 gives B,
        // default, A.
        drag(screen.recyclerViewSecond, 0, 2)
        drag(screen.recyclerView, 2, 0)
        waitFor { db.groupDao().getSelectedGroupNotes(0).map { it.content } == listOf("c2", "c1", "c3") }
        waitFor { labelsInDb() == listOf("B", "text_for_clipboard", "A") }

        comeBack()
        waitFor { shown() == listOf("c2", "c1", "c3") && labelsShown() == listOf("B", defaultLabel, "A") }
    }

    @Test
    fun labelsAreCreatedSelectedRenamedAndDeletedInTheDrawer() {
        launch()
        click(screen.imageButtonSecond)
        // No frames are drawn here: computeScroll does a frame's part and slides the drawer on.
        waitFor { screen.drawerLayout.computeScroll(); screen.drawerLayout.isDrawerOpen(GravityCompat.START) }
        click(screen.linearLayout)
        val name = (dialog().getCustomView() as GroupNameView).binding!!.editText
        // The positive button stays disabled while the name is empty.
        assertFalse(dialog().getActionButton(WhichButton.POSITIVE).isEnabled)
        name.setText("Work")
        assertTrue(dialog().getActionButton(WhichButton.POSITIVE).isEnabled)
        confirm()
        waitFor { labelsShown() == listOf(defaultLabel, "Work") }
        val work = db.clipDao().getAllGroups().single { it.name == "Work" }

        clip("work clip", 1000, group = work.id)
        // Row 1 is "Work"; tapping it makes it the selected label and lists only its clips.
        click(labelRow(1).layoutNewItem)
        waitFor { db.clipDao().getSelectedGroup()?.id == work.id && shown() == listOf("work clip") }

        click(labelRow(1).buttonEdit)
        (dialog().getCustomView() as GroupNameView).binding!!.editText.setText("Home")
        confirm()
        waitFor { db.clipDao().getGroupById(work.id)?.name == "Home" && labelsShown() == listOf(defaultLabel, "Home") }

        val old = label("Old")
        val photo = image("clipboard_1.jpg")
        clip("old clip", 1000, group = old.id, images = arrayListOf(photo.name))
        comeBack()
        waitFor { labelsShown() == listOf(defaultLabel, "Home", "Old") }
        // Row 2 is "Old". Deleting it must also remove its clips and their image files.
        click(labelRow(2).buttonDelete)
        confirm()
        waitFor { labelsInDb() == listOf("text_for_clipboard", "Home") && clipsInDb(old.id).isEmpty() && !photo.exists() }

        // After confirmation only the default label remains.
        click(screen.appButton)
        confirm()
        waitFor { labelsInDb() == listOf("text_for_clipboard") && labelsShown() == listOf(defaultLabel) }
    }

    @Test
    fun rowActionsCopyPinShareOpenDetailDeleteAndCopyAndClose() {
        clip("first", 1000)
        val second = clip("second", 2000)
        launch()
        waitFor { shown() == listOf("second", "first") }

        // backButton copies the row's text to the clipboard.
        click(row(0).backButton)
        assertEquals("second", clipboard.primaryClip!!.getItemAt(0).text)

        // closeButton toggles the pin; the second tap below clears it.
        click(row(0).closeButton)
        // The row shows the stored pin once the clip read back reaches the list.
        waitFor { db.groupDao().getNoteById(second.id).favorite != 0L && rowClip(0).favorite != 0L && row(0).closeButton.isSelected }
        click(row(0).infoButton)
        // infoButton shows the shareMessage toast.
        assertEquals(app.getString(R.string.shareMessage), ShadowToast.getTextOfLatestToast())
        click(row(0).closeButton)
        waitFor { db.groupDao().getNoteById(second.id).favorite == 0L && !row(0).closeButton.isSelected }

        // headerCard opens the viewer, and shareButton below opens the editor; both pass the
        // clip's id as noteIdKey.
        click(row(0).headerCard)
        waitFor { navController().currentDestination?.id == R.id.noteViewerFragment }
        assertEquals(second.id, navController().currentBackStackEntry!!.arguments!!.getLong(BundleKeys.noteIdKey))
        back()

        click(row(0).shareButton)
        waitFor { navController().currentDestination?.id == R.id.noteEditFragment }
        assertEquals(second.id, navController().currentBackStackEntry!!.arguments!!.getLong(BundleKeys.noteIdKey))
        back()

        // cancelButton deletes the clip only after the dialog is confirmed.
        click(row(0).cancelButton)
        confirm()
        waitFor { db.groupDao().getNoteById(second.id) == null && shown() == listOf("first") }

        // menuButton copies the clip and finishes the activity.
        click(row(0).menuButton)
        assertEquals("first", clipboard.primaryClip!!.getItemAt(0).text)
        assertTrue(main.get().isFinishing)
    }

    @Test
    fun deleteAllRemovesTheListedClipsAndTheirImagesAfterConfirmation() {
        val photo = image("clipboard_2.jpg")
        clip("a", 1000, images = arrayListOf(photo.name))
        clip("b", 2000)
        val elsewhere = clip("c", 3000, group = label("Work").id)
        launch()
        waitFor { shown() == listOf("b", "a") }

        click(screen.appButtonSecond)
        // Nothing is deleted before the dialog is confirmed.
        assertEquals(2, clipsInDb().size)
        confirm()
        waitFor { clipsInDb().isEmpty() && emptyStateShown() }
        assertFalse(photo.exists())
        // A clip under another label survives, so delete-all touches only the listed clips.
        assertNotNull(db.groupDao().getNoteById(elsewhere.id))
    }

    @Test
    fun scrollArrowBringsTheListBackToTheTop() {
        // Creation times are 1000 to 1029, so newest-first puts "clip 29" on top.
        repeat(30) { clip("clip $it", 1000L + it) }
        launch()
        val list = screen.recyclerViewSecond
        val arrow = screen.scrollArrowView.getBinding()!!.panelLeft
        waitFor { list.adapter!!.itemCount == 30 }

        // Scrolling to the last row makes the arrow appear. Tapping it must return to row 0 and
        // hide it again.
        list.scrollToPosition(29)
        waitFor { arrow.visibility == View.VISIBLE }
        click(arrow)
        waitFor { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 && arrow.visibility == View.GONE }
    }
}
