/*
 * Declares the storage operations on ClipItem notes: insert, update and delete one or many, fetch
 * all, by id, by group or for the selected group, search with a sort code, filter by day or month
 * text, and set a favorite flag.
 */
package app.group.dao;

import entity.ClipItem;

import java.util.List;

public interface GroupDao {
    // NoteInfoDaoImpl has no insertNote of its own; it stores the note the way
    // insertNoteReturningId does.
    default void insertNote(ClipItem note) {
        insertNoteReturningId(note);
    }

    void updateNote(ClipItem note);

    List<ClipItem> getAllNotes();

    List<ClipItem> getSelectedGroupNotes(int sort);

    List<ClipItem> getNotesByGroupId(long groupId);

    ClipItem getNoteById(long id);

    void updateNotes(List<ClipItem> notes);

    void deleteSelectedGroupNotes();

    void deleteNote(ClipItem note);

    List searchNotes(String query, int sort);

    List getNotesOfDay(String dayText);

    List getNotesOfMonth(String yearMonth);

    Long insertNoteReturningId(ClipItem note);

    void updateFavorite(Long id, long favorite);
}
