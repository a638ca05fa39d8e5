/*
 * Static helpers that build two compound label operations from other ClipDao calls alone, with no
 * SQL of their own; each one takes the DAO it runs on.
 */
package app.group.dao;

import model.ClipRecord;

import java.util.List;

/**
 * Bodies of ClipDao's transaction methods; GroupDaoImpl runs them inside its write transaction.
 */
public final class ClipDaoDefaults {
    private ClipDaoDefaults() {
    }

    /**
     * Drops every label but text_for_clipboard with its clips, and selects the label that is left.
     */
    public static void reset(ClipDao dao) {
        dao.deleteNotesExceptClipboard();
        dao.deleteAllGroups();
        // The list is read after the deletes, so only the labels that are left get marked
        // selected, and they are written back in one updateGroups call.
        List<ClipRecord> groups = dao.getAllGroups();
        for (ClipRecord group : groups) {
            group.setSelected(1);
        }
        dao.updateGroups(groups);
    }

    /**
     * Updates the label with the record's id, or inserts the record when there is none.
     */
    public static void replaceGroup(ClipDao dao, ClipRecord groupInfo) {
        // A lookup by id decides the branch: an id with no row, e.g. one never inserted, takes the
        // insert.
        if (dao.getGroupById(groupInfo.getId()) != null) {
            dao.updateGroup(groupInfo);
        } else {
            dao.insertGroupReturningId(groupInfo);
        }
    }
}
