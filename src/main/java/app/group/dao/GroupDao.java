package app.group.dao;

import entity.ClipItem;

import java.util.List;

/**
 * Declared over ClipItem; GroupDaoImpl in this package implements ClipDao over ClipRecord, not
 * this interface.
 */
public interface GroupDao {
    // NoteInfoDaoImpl has no insertGroup of its own; it stores the note the way
    // insertGroupReturningId does.
    default void insertGroup(ClipItem group) {
        insertGroupReturningId(group);
    }

    void updateGroup(ClipItem group);

    List<ClipItem> getAllGroups();

    List<ClipItem> getGroupsByLimit(int limit);

    List<ClipItem> getNotesByGroupId(long groupId);

    ClipItem getGroupById(long id);

    void updateGroups(List<ClipItem> groups);

    void deleteAllGroups();

    void deleteGroup(ClipItem group);

    List queryGroups(String query, int n);

    List queryGroupsRawList(String query);

    List queryGroupsRaw(String query);

    Long insertGroupReturningId(ClipItem group);

    void updateSelectedGroup(Long groupInfo, long id);
}
