/*
 * Drives the note features on Robolectric, starting each test from the launcher entry through
 * NoteScreens. Tests click real views and then check what the screens show and what the database,
 * clipboard, started intents and files hold afterwards. The private helpers chain the paths the
 * tests share: editor opens the editor from the viewer and waits for its note to load, dialogList
 * and fontList reach into the latest dialog's window, and menu picks a row of the viewer's menu.
 * Lists and loads settle on background work, so every read goes through waitFor, row or on; a
 * wrong screen fails as a timeout that names the expected type.
 */
package com.meldatro.apps.clipboard.ui.main.note

import adapters.CustomMultiItemAdapter
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.clipboard.group.NoteGroupViewHolder
import app.fontlist.FontListView
import app.main.MainViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.meldatro.apps.clipboard.data.FontData
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import com.meldatro.apps.clipboard.ui.main.crop.PhotoCropFragment
import com.meldatro.apps.clipboard.ui.main.main.MainFragment
import com.meldatro.apps.clipboard.ui.main.photo.PhotoFragment
import entity.ClipItem
import model.GroupItem2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The jobs of issue 7, each through the screens from the home screen on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoteJobsTest : NoteScreens() {

    /**
     * Reads the adapter's items rather than the row views, so rows off screen count too.
     * mapNotNull drops items whose data is not a ClipItem and ClipItems with null content, so the
     * list never holds null.
     */
    private fun MainFragment.listed(): List<String?> =
        (binding!!.recyclerViewSecond.adapter as CustomMultiItemAdapter).items.mapNotNull { (it.data as? ClipItem)?.content }

    private fun editor(viewer: NoteViewerFragment): NoteInputFragment {
        viewer.binding!!.mShareButton.performClick()
        // The fragment can be on screen before its note is loaded, and getNoteInfo stays null
        // until then; tests that read or save the note need it loaded first.
        val editor = on<NoteInputFragment>()
        waitFor("the note in the editor") { editor.getNoteInfo() != null }
        return editor
    }

    /**
     * Searches the latest dialog's view tree depth-first and takes the first RecyclerView; it
     * throws if that dialog holds none.
     */
    private fun dialogList(): RecyclerView = ShadowDialog.getLatestDialog().window!!.decorView.find<RecyclerView>().first()

    private fun fontList(editor: NoteInputFragment): RecyclerView {
        editor.binding!!.appImageViewSeventh.performClick()
        // single() fails when the dialog holds no font list or more than one.
        return ShadowDialog.getLatestDialog().window!!.decorView.find<FontListView>().single().binding!!.recyclerView
    }

    private fun menu(viewer: NoteViewerFragment, index: Int) {
        viewer.binding!!.mMenuButton.performClick()
        dialogList().row(index).itemView.performClick()
        // Runs the chosen menu action on the main looper before the caller looks for a started
        // activity or a written file.
        idle()
    }

    @Test
    fun addANoteFromTheHomeScreen() {
        start().binding!!.extendedFab.performClick()
        val editor = on<NoteInputFragment>()
        // Saving is held back until the label field has been filled, so the new note is saved with
        // a label chosen.
        waitFor("the editor's label") { editor.binding!!.autoCompleteText.text.isNotEmpty() }
        editor.binding!!.underLineEditText.setText("Buy milk")
        editor.binding!!.imageButton.performClick()

        val home = on<MainFragment>()
        waitFor("the note in its label's list") { home.listed() == listOf("Buy milk") }
        // Group 1 is the default label that note() also uses for its notes.
        assertEquals(1L, notes.getSelectedGroupNotes(0).single().groupId)
    }

    @Test
    fun editANoteFromTheViewer() {
        val id = note("Old text").id
        val editor = editor(openViewer())
        editor.binding!!.underLineEditText.setText("New text")
        // Row 2 of the font list is the font that the check below expects to be saved as "arvo".
        fontList(editor).row(2).itemView.performClick()
        // After this click the checks below expect a saved font colour other than 0.
        editor.binding!!.appImageView.performClick()
        editor.binding!!.imageButton.performClick()

        val cards = on<NoteViewerFragment>().binding!!.mRecyclerView
        // The viewer's card changes only after the save completes, so the test polls the card
        // instead of reading it once.
        waitFor("the edited text in the viewer") { (cards.row(0) as NoteGroupViewHolder).binding.noteContentTv.text.toString() == "New text" }
        val card = cards.row(0) as NoteGroupViewHolder
        val saved = notes.getNoteById(id)
        assertEquals("arvo", saved.font)
        assertNotEquals(0, saved.fontColor)
        // The stored colour int must be exactly the colour the card's TextView draws with.
        assertEquals(saved.fontColor, card.binding.noteContentTv.currentTextColor)
        // Goes back to home to check that the list there also shows the edited text.
        back()
        val home = on<MainFragment>()
        waitFor("the edited text in the list") { home.listed() == listOf("New text") }
    }

    @Test
    fun viewerCopiesAndCopiesAndCloses() {
        note("Hello")
        val viewer = openViewer()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // mBackButton copies the note and leaves the activity open; mSecondButton copies it and
        // finishes the activity.
        viewer.binding!!.mBackButton.performClick()
        assertEquals("Hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertFalse(activity.isFinishing)

        // Empties the clipboard so the next check can only pass if the second button copies the
        // text again.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("", ""))
        viewer.binding!!.mSecondButton.performClick()
        assertEquals("Hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun viewerSharesTextAndImageAndSavesToTheGallery() {
        note("Hello")
        val viewer = openViewer()
        // Called only for its wait, so the note's card is bound before any menu action runs.
        viewer.binding!!.mRecyclerView.row(0)

        menu(viewer, 0)
        // Both shares go through a chooser, so the real payload is the intent nested under
        // EXTRA_INTENT.
        val text = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Hello", text.getStringExtra(Intent.EXTRA_TEXT))

        menu(viewer, 1)
        // The image share starts its activity only after work that runs later, so the test polls
        // for it instead of reading it at once.
        waitFor("the image share") { shadowOf(activity).peekNextStartedActivity() != null }
        val image = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared stream must be a content URI with the app's provider authority, and the PNG
        // it points to under the cache folder must decode to a bitmap with a width.
        assertEquals("com.meldatro.apps.clipboard.provider", image.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        assertTrue(BitmapFactory.decodeFile(File(app.cacheDir, "images/shared_image.png").path).width > 0)

        menu(viewer, 2)
        // Saving to the gallery writes through MediaStoreFiles; pictures() lists only files that
        // got content.
        waitFor("the picture in the gallery") { MediaStoreFiles.pictures().isNotEmpty() }
        assertTrue(BitmapFactory.decodeFile(MediaStoreFiles.pictures().single().path).width > 0)
    }

    @Test
    fun viewerDeletesTheNoteAndItsPicture() {
        note("Keep")
        // Gives the note a 10 by 10 picture file, so deleting the note can also be checked on
        // disk.
        val gone = note("Gone", 10 to 10)
        val home = start()
        waitFor("both notes listed") { home.listed().size == 2 }
        // Picks the row by where "Gone" sits in the list, so the test does not depend on the order
        // the two notes are listed in.
        home.binding!!.recyclerViewSecond.row(home.listed().indexOf("Gone")).itemView.performClick()
        val viewer = on<NoteViewerFragment>()
        assertEquals("Gone", (viewer.binding!!.mRecyclerView.row(0) as NoteGroupViewHolder).item!!.content)

        // mEditButton brings up a confirmation dialog, and the note is deleted only through its
        // positive button.
        viewer.binding!!.mEditButton.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        val list = on<MainFragment>()
        waitFor("the list without the note") { list.listed() == listOf("Keep") }
        assertNull(notes.getNoteById(gone.id))
        // Deleting the note must also remove its picture under filesDir/clipboard.
        assertFalse(File(app.filesDir, "clipboard/" + gone.images!![0]).exists())
    }

    @Test
    fun aFontListAttachedAgainStillMarksTheChosenFont() {
        // As a list row that scrolls away and back: the font list is detached and attached again.
        val host = start().requireActivity().findViewById<ViewGroup>(android.R.id.content)
        // A new model, so the list starts on the default font, which is marked in row 0.
        val model = MainViewModel(app)
        val list = FontListView(activity, model)
        host.addView(list)
        waitFor("the default font marked") { list.binding!!.recyclerView.row(0).itemView.isSelected }
        host.removeView(list)
        host.addView(list)
        // The font changes only after the list has been attached again. If the list stopped
        // following the model when it was detached, row 1 would never be marked and the wait would
        // time out.
        model.setFont(FontData("system_bold"))
        waitFor("the chosen font marked") { list.binding!!.recyclerView.row(1).itemView.isSelected }
    }

    @Test
    fun aFaintLabelColourTintsTheNoteAtThirtyPercent() {
        val labels = DatabaseManager.getInstance(app)!!.clipDao()
        // An alpha of 0x05 is 5 out of 255, which is almost invisible.
        labels.updateGroup(labels.getGroupById(1)!!.apply { color = "#05FF0000" })
        note("Faint")
        val row = openViewer().binding!!.mRecyclerView.row(0) as NoteGroupViewHolder
        // The viewer is expected to draw the label at 30 percent alpha and keep the red: 255 × 0.3
        // = 76.5, which rounds to 77, or 0x4D, giving 0x4DFF0000.
        waitFor("the label's colour") { (row.binding.imageView.background as GradientDrawable).color?.defaultColor == 0x4DFF0000 }
    }

    @Test
    fun aNoteWithPicturesInTheViewerThePhotoScreenAndTheEditor() {
        // Two pictures, 40 by 30 and 30 by 40, named by their index in note().
        val pictures = note("Pics", 40 to 30, 30 to 40).images!!
        val viewer = openViewer()
        val grid = (viewer.binding!!.mRecyclerView.row(0) as NoteGroupViewHolder).binding.recyclerView
        waitFor("the note's two pictures") { grid.adapter!!.itemCount == 2 }
        // Clicks the CardView in the second picture's cell, which opens the photo screen showing
        // all of the note's pictures.
        grid.row(1).itemView.find<CardView>().single().performClick()

        val photos = on<PhotoFragment>()
        assertEquals(2, photos.binding!!.mRecyclerView.adapter!!.itemCount)
        photos.binding!!.mBackButton.performClick()

        // on() infers NoteViewerFragment from editor's parameter type, after the back button on
        // the photo screen.
        val editor = editor(on())
        val strip = editor.binding!!.recyclerView
        waitFor("the editor's pictures") { strip.adapter!!.itemCount == 2 }
        // The ImageButton in a strip cell takes that picture off the strip at once, before any
        // save.
        strip.row(1).itemView.find<ImageButton>().single().performClick()
        assertEquals(1, strip.adapter!!.itemCount)
        editor.binding!!.imageButton.performClick()
        on<NoteViewerFragment>()
        // After the save, only the first picture's name remains on the note.
        waitFor("the picture taken off") { notes.getSelectedGroupNotes(0).single().images == arrayListOf(pictures[0]) }
        // The picture taken off is also deleted from disk.
        assertFalse(File(app.filesDir, "clipboard/" + pictures[1]).exists())
    }

    private fun crop(editor: NoteInputFragment): PhotoCropFragment {
        // A click on the first picture in the editor's strip opens the crop screen.
        editor.binding!!.recyclerView.row(0).itemView.find<CardView>().single().performClick()
        val crop = on<PhotoCropFragment>()
        // actualCropRect stays null until the picture is loaded into the crop view.
        waitFor("the picture in the crop view") { crop.binding!!.mCropImageView.actualCropRect != null }
        return crop
    }

    @Test
    fun cropAPhotoRotatedToFourByThree() {
        // A 120 by 80 picture. Rotated it is 80 wide and 120 high, and the largest 4:3 area across
        // that width is 80 by 60, which the checks below expect.
        note("Crop", 120 to 80)
        val editor = editor(openViewer())
        val crop = crop(editor)
        crop.binding!!.mRotateButton.performClick()
        crop.binding!!.mCropLayout5.performClick()
        crop.binding!!.mCropLayout10.performClick()

        val back = on<NoteInputFragment>()
        val cell = (back.binding!!.recyclerView.adapter as CustomMultiItemAdapter).items[0].data as GroupItem2
        // Polls until the strip cell's sourceType turns to 0, which the test takes to mean that
        // the cropped picture is in place.
        waitFor("the cropped picture") { cell.sourceType == 0 }
        back.binding!!.imageButton.performClick()
        on<NoteViewerFragment>()
        val saved = notes.getSelectedGroupNotes(0).single().images!!.single()
        val picture = BitmapFactory.decodeFile(File(app.filesDir, "clipboard/$saved").path)
        // The saved file is decoded from disk, so the checks cover what was written and not only
        // what the strip shows.
        assertEquals(80, picture.width)
        assertEquals(60, picture.height)
    }

    @Test
    fun backOnTheCropScreenKeepsThePicture() {
        val picture = note("Crop", 120 to 80).images!![0]
        val editor = editor(openViewer())
        crop(editor)
        // Going back without cropping must leave the strip cell as it was, with sourceType 2 and
        // the original file name.
        back()
        val same = on<NoteInputFragment>()
        val cell = (same.binding!!.recyclerView.adapter as CustomMultiItemAdapter).items[0].data as GroupItem2
        assertEquals(2, cell.sourceType)
        assertEquals(picture, cell.path)
    }

    @Test
    fun theFontListMarksTheNoteFontAndChangesIt() {
        val note = ClipItem()
        note.content = "Styled"
        note.groupId = 1
        note.font = "arvo"
        // The note is inserted with its font already set, so the list's mark must come from the
        // stored note and not from a choice made in the test.
        val id = notes.insertNoteReturningId(note)!!
        val editor = editor(openViewer())
        val fonts = fontList(editor)
        // Row 2 is "arvo", and only that row is marked; row 0 is the default font and must be
        // unmarked.
        waitFor("the note's font marked") { fonts.row(2).itemView.isSelected }
        assertFalse(fonts.row(0).itemView.isSelected)

        fonts.row(1).itemView.performClick()
        // Choosing a font closes the dialog and applies the typeface to the text field.
        waitFor("the font list closed") { !ShadowDialog.getLatestDialog().isShowing }
        assertTrue(editor.binding!!.underLineEditText.typeface.isBold)
        editor.binding!!.imageButton.performClick()
        on<NoteViewerFragment>()
        // Row 1 is saved as "system_bold".
        assertEquals("system_bold", notes.getNoteById(id).font)
    }
}
