/*
 * Declares the label reads and writes. replaceGroup and reset have their bodies in
 * ClipDaoDefaults, which calls back into getGroupById, updateGroup, insertGroupReturningId,
 * getAllGroups and updateGroups.
 */
package app.group.dao;

import model.ClipRecord;

import java.util.List;

/**
 * Label DAO over groups_info, implemented by GroupDaoImpl and handed out by
 * DatabaseManager.clipDao(). getSelectedGroup() is the selected label only; getAllGroups() is every
 * label.
 */
public interface ClipDao {
    ClipRecord getSelectedGroup();

    List<ClipRecord> getAllGroups();

    Long getSelectedGroupId();

    void replaceGroup(ClipRecord groupInfo);

    Long insertGroupReturningId(ClipRecord groupInfo);

    void updateGroup(ClipRecord groupInfo);

    void updateGroups(List<ClipRecord> groups);

    ClipRecord getGroupById(long id);

    void deleteAllGroups();

    void deleteGroup(ClipRecord groupInfo);

    void deleteNotesByGroupId(long groupId);

    void deleteNotesExceptClipboard();

    void reset();
}
