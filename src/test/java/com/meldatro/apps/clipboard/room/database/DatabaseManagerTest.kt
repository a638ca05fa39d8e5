/*
 * Runs the database behind DatabaseManager under Robolectric, storing clips (ClipItem) and labels
 * (ClipRecord) through its two DAOs and checking what the queries return. The helpers insert rows
 * and write the generated id back onto the object, so later update and delete calls reach the same
 * row. Query results are reduced to clip contents in order, so each expected list checks filtering
 * and ordering at once. The instance is closed after each test.
 */
package com.meldatro.apps.clipboard.room.database

import entity.ClipItem
import model.ClipRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DatabaseManagerTest {
    /**
     * A getter, not a stored value, so each use asks DatabaseManager for the current instance,
     * including a new one after closeInstance.
     */
    private val db get() = DatabaseManager.getInstance(RuntimeEnvironment.getApplication())!!
    /**
     * As the calls below use them, groupDao() handles ClipItem clips and clipDao() handles
     * ClipRecord labels.
     */
    private val notes get() = db.groupDao()
    private val labels get() = db.clipDao()

    @After
    fun tearDown() = DatabaseManager.closeInstance()

    /**
     * group 1 is the default label, which exists from the start. A created or updated of 0 leaves
     * that date as ClipItem sets it, and updated copies created unless given.
     */
    private fun note(text: String, created: Long = 0, updated: Long = created, group: Long = 1): ClipItem {
        val note = ClipItem()
        note.content = text
        note.groupId = group
        if (created > 0) note.createAt = Date(created)
        if (updated > 0) note.updateAt = Date(updated)
        // The generated id is written back so later updates and deletes target this row. The !!
        // fails the test if insert returns null.
        note.id = notes.insertNoteReturningId(note)!!
        return note
    }

    private fun label(name: String): ClipRecord {
        val label = ClipRecord()
        label.name = name
        label.id = labels.insertGroupReturningId(label)!!
        return label
    }

    private fun contents(list: List<*>?) = list!!.map { (it as ClipItem).content }

    /**
     * Calendar months count from 0, hence month - 1. clear() first drops the current time, and
     * noon keeps the instant well inside the local day.
     */
    private fun noon(year: Int, month: Int, day: Int): Long =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, 12, 0) }.timeInMillis

    @Test
    fun storesClipsAndListsSelectedLabelInEachSortPinnedFirst() {
        // a is created before b but updated after it, at 1000 and 4000 against 2000 and 3000. The
        // four sort orders below can therefore differ by which time they use and in which
        // direction.
        val a = note("a", created = 1000, updated = 4000)
        a.images = arrayListOf("clipboard_1.jpg")
        notes.updateNote(a)
        note("b", created = 2000, updated = 3000)
        val pinned = note("p", created = 500)
        // pinned has the oldest creation time yet leads every order below, because a non-zero
        // favorite pins it.
        notes.updateFavorite(pinned.id, 9000)
        // This clip is in another label and is absent from every list below.
        note("other label", created = 5000, group = label("Work").id)

        // Sort argument 0 puts b, created at 2000, before a, created at 1000.
        assertEquals(listOf("p", "b", "a"), contents(notes.getSelectedGroupNotes(0)))
        assertEquals(listOf("p", "a", "b"), contents(notes.getSelectedGroupNotes(1)))
        assertEquals(listOf("p", "a", "b"), contents(notes.getSelectedGroupNotes(2)))
        assertEquals(listOf("p", "b", "a"), contents(notes.getSelectedGroupNotes(3)))
        // The image list set after insert is stored by updateNote and read back equal.
        assertEquals(arrayListOf("clipboard_1.jpg"), notes.getNoteById(a.id).images)
    }

    @Test
    fun pinsAndUnpinsAClip() {
        note("first", created = 2000)
        val clip = note("second", created = 1000)
        // favorite holds the value passed, here 7000.
        notes.updateFavorite(clip.id, 7000)
        assertEquals(7000L, notes.getNoteById(clip.id).favorite)
        assertEquals(listOf("second", "first"), contents(notes.getSelectedGroupNotes(0)))

        // 0 unpins, and the two return to creation order, newer first: first at 2000 before second
        // at 1000.
        notes.updateFavorite(clip.id, 0)
        assertEquals(listOf("first", "second"), contents(notes.getSelectedGroupNotes(0)))
    }

    @Test
    fun updatesOneClipAndAList() {
        val a = note("a", created = 1000)
        val b = note("b", created = 2000)
        a.content = "a2"
        notes.updateNote(a)
        assertEquals("a2", notes.getNoteById(a.id).content)

        // a was created at 1000, before b at 2000, so by creation it would follow b. With sort 2
        // against b's 1, it comes first.
        a.sort = 2
        b.sort = 1
        notes.updateNotes(listOf(a, b))
        assertEquals(listOf("a2", "b"), contents(notes.getSelectedGroupNotes(0)))
    }

    @Test
    fun deletesOneClipAndAllOfTheSelectedLabel() {
        val a = note("a")
        note("b")
        val work = label("Work")
        note("kept", group = work.id)

        notes.deleteNote(a)
        // getNoteById gives null for a deleted id.
        assertNull(notes.getNoteById(a.id))
        assertEquals(listOf("b"), contents(notes.getSelectedGroupNotes(0)))

        // Only the selected label's clips are deleted. The default label empties while kept, in
        // Work, survives.
        notes.deleteSelectedGroupNotes()
        assertEquals(emptyList<String>(), contents(notes.getNotesByGroupId(1)))
        assertEquals(listOf("kept"), contents(notes.getNotesByGroupId(work.id)))
    }

    @Test
    fun findsClipsByText() {
        note("hello", created = 1000)
        note("world", created = 2000)
        note("yellow", created = 3000, group = label("Work").id)
        // Search spans labels: yellow, in Work, matches along with hello, newer (3000) before
        // older (1000). world lacks the text.
        assertEquals(listOf("yellow", "hello"), contents(notes.searchNotes("ell", 0)))
    }

    @Test
    fun listsClipsOfAMonthAndOfADay() {
        note("march 20", created = noon(2024, 3, 20))
        note("march 5", created = noon(2024, 3, 5))
        note("april 1", created = noon(2024, 4, 1))
        // No created time is given, so createAt stays as ClipItem sets it, and the test expects
        // that to fall on today.
        note("now")

        // The month listing runs earliest day first and leaves out the following month and the
        // undated clip. The day listing keeps only its own day.
        assertEquals(listOf("march 5", "march 20"), contents(notes.getNotesOfMonth("2024-03")))
        assertEquals(listOf("march 20"), contents(notes.getNotesOfDay("2024-03-20")))
        // %tF formats the current date as year-month-day, the key form the queries above take.
        val today = String.format("%tF", Date())
        assertEquals(listOf("now"), contents(notes.getNotesOfDay(today)))
    }

    @Test
    fun createsListsSelectsAndRenamesLabels() {
        // A new database already holds the default label, id 1, selected.
        val default = labels.getSelectedGroup()!!
        assertEquals(1L, default.id)
        assertEquals("text_for_clipboard", default.name)

        val work = label("Work")
        note("w1", created = 1000, group = work.id)
        note("w2", created = 2000, group = work.id)
        val all = labels.getAllGroups()!!.associateBy { it.name }
        // memoTotalCount counts each label's clips: two in Work, none in the default.
        assertEquals(2, all["Work"]!!.memoTotalCount)
        assertEquals(0, all["text_for_clipboard"]!!.memoTotalCount)

        // Selection is a per-label flag, set to 1 on Work and 0 on every other label, all written
        // back in one updateGroups call.
        all.values.forEach { it.selected = if (it.id == work.id) 1 else 0 }
        labels.updateGroups(all.values.toList())
        assertEquals(work.id, labels.getSelectedGroupId())
        // With Work selected, its clips are listed and the default label's are left out.
        assertEquals(listOf("w1", "w2"), contents(notes.getSelectedGroupNotes(1)))

        work.name = "Home"
        // updateGroup stores the new name under the same id.
        labels.updateGroup(work)
        assertEquals("Home", labels.getGroupById(work.id)!!.name)
    }

    @Test
    fun deletesALabelWithItsClipsAndAllButTheDefault() {
        val work = label("Work")
        note("w", group = work.id)
        // The clips go first, then the label. Afterwards neither the label nor its clips are
        // found.
        labels.deleteNotesByGroupId(work.id)
        labels.deleteGroup(work)
        assertNull(labels.getGroupById(work.id))
        assertEquals(emptyList<String>(), contents(notes.getNotesByGroupId(work.id)))

        label("A")
        label("B")
        // deleteAllGroups keeps only the default label.
        labels.deleteAllGroups()
        assertEquals(listOf("text_for_clipboard"), labels.getAllGroups()!!.map { it.name })
    }
}
