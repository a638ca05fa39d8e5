package app.group.dao;

import model.ClipRecord;

import java.util.List;

/**
 * Label DAO over groups_info, implemented by GroupDaoImpl and handed out by
 * DatabaseManager.clipDao(). getAllGroups() is the selected label only; getAllGroups2() is every
 * label.
 */
public interface ClipDao {
    ClipRecord getAllGroups();

    List<ClipRecord> getAllGroups2();

    Long getSelectedGroupId();

    void replaceGroup(ClipRecord groupInfo);

    Long insertGroupReturningId(ClipRecord groupInfo);

    void updateGroup(ClipRecord groupInfo);

    void updateGroups(List<ClipRecord> groups);

    ClipRecord getGroupById2(long id);

    void deleteAllGroups();

    void deleteGroup(ClipRecord groupInfo);

    void deleteNotesByGroupId(long groupId);

    void deleteNotesExceptClipboard();

    void reset();
}
