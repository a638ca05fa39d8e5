/*
 * Reads and writes rows of the groups_info table as ClipRecord objects, and runs two deletes on
 * note_info, through a Room RoomDatabase. Each public method builds its SQL or picks one of three
 * entity adapters, then passes a static helper to DBUtil.performBlocking, which supplies the
 * SQLiteConnection the helper prepares, steps and closes its statement on. Reads map columns by
 * position into ClipRecord and turn the stored long timestamp back into a date through the shared
 * DateConverters. They fill memo_total_count from a live count of matching note_info rows rather
 * than from the stored column. reset and replaceGroup hand this DAO to ClipDaoDefaults instead of
 * running SQL here.
 */
package app.group.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import converter.DateConverters;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import model.ClipRecord;

import java.util.ArrayList;
import java.util.List;

public final class GroupDaoImpl implements ClipDao {
    /**
     * Single shared holder whose only member hands out Kotlin's empty list.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by the insert and update binders and all three row mappers, so writes and reads use
     * the same date-to-long conversion.
     */
    public final DateConverters converters;
    /**
     * Passed to every DBUtil.performBlocking call; it is the only source of connections here.
     */
    public final RoomDatabase database;
    /**
     * Deletes by id alone, so a ClipRecord needs only a correct id to be removed.
     */
    public final EntityDeleteOrUpdateAdapter deleteAdapter;
    /**
     * Used only by insertGroupReturningId, which returns the new row id.
     */
    public final EntityInsertAdapter insertAdapter;
    /**
     * Shared by updateGroup and updateGroups; it rewrites every column of the row whose id
     * matches.
     */
    public final EntityDeleteOrUpdateAdapter updateAdapter;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns Kotlin's shared empty list; callers get a list they cannot add to.
         */
        public final List<Object> emptyList() {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * The three adapters are built once here and reused for every call, each binding a fresh
     * statement per entity.
     */
    public GroupDaoImpl(RoomDatabase __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.converters = new DateConverters();
        this.database = __db;
        this.insertAdapter = new EntityInsertAdapter<ClipRecord>() {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so a new ClipRecord with id 0 is inserted
                // without an explicit id, while id 7 is stored as 7. OR ABORT makes a constraint
                // conflict fail the statement.
                return "INSERT OR ABORT INTO `groups_info` (`id`,`name`,`color`,`available_edit`,`sort`,`timestamp`,`selected`,`memo_total_count`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, ClipRecord entity) {
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                // Placeholder positions follow the column list: 1 id, 2 name, 3 color, 4
                // available_edit, 5 sort, 6 timestamp, 7 selected, 8 memo_total_count.
                statement.bindLong(1, entity.getId());
                // Name and color are the only text fields; a null is bound as SQL NULL rather than
                // passed to bindText.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getName());
                }
                if (entity.getColor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getColor());
                }
                // available_edit and selected are int getters widened to long for binding; sort is
                // bound as a long.
                statement.bindLong(4, entity.getAvailableEdit());
                statement.bindLong(5, entity.getSort());
                // A null from the converter is stored as SQL NULL, so reads hand the same null
                // back to toDate.
                Long timestamp = GroupDaoImpl.this.converters.toTimestamp(entity.getTimestamp());
                if (timestamp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, timestamp.longValue());
                }
                statement.bindLong(7, entity.getSelected());
                // The stored memo_total_count is written here, but every read in this class
                // replaces it with a count of note_info rows.
                statement.bindLong(8, entity.getMemoTotalCount());
            }
        };
        this.deleteAdapter = new DeleteStatement();
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<ClipRecord>() {
            @Override
            public String createQuery() {
                // The id is both written in position 1 and matched in position 9; both come from
                // the same getId, so the row keeps its key and a record whose id matches no row
                // changes nothing.
                return "UPDATE OR ABORT `groups_info` SET `id` = ?,`name` = ?,`color` = ?,`available_edit` = ?,`sort` = ?,`timestamp` = ?,`selected` = ?,`memo_total_count` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, ClipRecord entity) {
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getName());
                }
                if (entity.getColor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getColor());
                }
                statement.bindLong(4, entity.getAvailableEdit());
                statement.bindLong(5, entity.getSort());
                // Same conversion as the insert binder: a null result goes in as SQL NULL.
                Long timestamp = GroupDaoImpl.this.converters.toTimestamp(entity.getTimestamp());
                if (timestamp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, timestamp.longValue());
                }
                statement.bindLong(7, entity.getSelected());
                statement.bindLong(8, entity.getMemoTotalCount());
                // Position 9 is the WHERE id; it must stay last to match the query text.
                statement.bindLong(9, entity.getId());
            }
        };
    }

    /**
     * Runs the fixed DELETE once with no bindings; the statement is closed in finally even if step
     * throws.
     */
    public static final Unit deleteAllGroups$lambda$1(String $query, SQLiteConnection it) {
        Intrinsics.checkNotNullParameter(it, "_connection");
        SQLiteStatement statement = it.prepare($query);
        try {
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Same shape as the groups delete, used for the note_info delete that keeps the clipboard
     * group's notes.
     */
    public static final Unit deleteAllNotes$lambda$2(String $query, SQLiteConnection it) {
        Intrinsics.checkNotNullParameter(it, "_connection");
        SQLiteStatement statement = it.prepare($query);
        try {
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * The adapter prepares its own DELETE by id; the row count it could report is not used.
     */
    public static final Unit deleteGroup$lambda$6(GroupDaoImpl this$0, ClipRecord $groupInfo, SQLiteConnection it) {
        Intrinsics.checkNotNullParameter(it, "_connection");
        this$0.deleteAdapter.handle(it, $groupInfo);
        return Unit.INSTANCE;
    }

    /**
     * Binds the group id to the single placeholder; a group with no notes makes the step a no-op.
     */
    public static final Unit deleteNotesByGroupId$lambda$4(String $query, long $groupId, SQLiteConnection it) {
        Intrinsics.checkNotNullParameter(it, "_connection");
        SQLiteStatement statement = it.prepare($query);
        try {
            statement.bindLong(1, $groupId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Maps at most one row: step is called once, so only the first result row is read, and null is
     * returned when the query yields none.
     */
    public static final ClipRecord getAllGroups$lambda$14(String $query, GroupDaoImpl this$0, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare($query);
        try {
            ClipRecord clipRecord = null;
            Long _tmp = null;
            if (_stmt.step()) {
                ClipRecord _entity = new ClipRecord();
                // Column indices 0 to 7 match the select list order; changing the query's column
                // order without changing these indices would fill the wrong fields.
                _entity.setId(_stmt.getLong(0));
                if (_stmt.isNull(1)) {
                    _entity.setName(null);
                } else {
                    _entity.setName(_stmt.getText(1));
                }
                if (_stmt.isNull(2)) {
                    _entity.setColor(null);
                } else {
                    _entity.setColor(_stmt.getText(2));
                }
                // Columns read as long are narrowed to int for available_edit, selected and
                // memo_total_count.
                _entity.setAvailableEdit((int) _stmt.getLong(3));
                _entity.setSort(_stmt.getLong(4));
                // A NULL timestamp column reaches toDate as null rather than as 0.
                if (_stmt.isNull(5)) {
                    _tmp = null;
                } else {
                    _tmp = Long.valueOf(_stmt.getLong(5));
                }
                _entity.setTimestamp(this$0.converters.toDate(_tmp));
                _entity.setSelected((int) _stmt.getLong(6));
                _entity.setMemoTotalCount((int) _stmt.getLong(7));
                clipRecord = _entity;
            }
            return clipRecord;
        } finally {
            _stmt.close();
        }
    }

    /**
     * The connection is ignored; the work is done by ClipDaoDefaults.reset with this DAO, inside
     * the write call that reset starts.
     */
    public static final Unit reset$lambda$0(GroupDaoImpl this$0, SQLiteConnection it) {
        Intrinsics.checkNotNullParameter(it, "<unused var>");
        ClipDaoDefaults.reset(this$0);
        return Unit.INSTANCE;
    }

    /**
     * Same single-row mapping as the selected-group reader, with the requested id bound first; an
     * unknown id gives null.
     */
    public static final ClipRecord getGroupById$lambda$5(String $query, long $id, GroupDaoImpl this$0, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare($query);
        try {
            _stmt.bindLong(1, $id);
            ClipRecord clipRecord = null;
            Long _tmp = null;
            if (_stmt.step()) {
                ClipRecord _entity = new ClipRecord();
                _entity.setId(_stmt.getLong(0));
                if (_stmt.isNull(1)) {
                    _entity.setName(null);
                } else {
                    _entity.setName(_stmt.getText(1));
                }
                if (_stmt.isNull(2)) {
                    _entity.setColor(null);
                } else {
                    _entity.setColor(_stmt.getText(2));
                }
                _entity.setAvailableEdit((int) _stmt.getLong(3));
                _entity.setSort(_stmt.getLong(4));
                if (_stmt.isNull(5)) {
                    _tmp = null;
                } else {
                    _tmp = Long.valueOf(_stmt.getLong(5));
                }
                _entity.setTimestamp(this$0.converters.toDate(_tmp));
                _entity.setSelected((int) _stmt.getLong(6));
                _entity.setMemoTotalCount((int) _stmt.getLong(7));
                clipRecord = _entity;
            }
            return clipRecord;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reads every row into a new ArrayList in query order; an empty table gives an empty list,
     * never null.
     */
    public static final List getAllGroups$lambda$9(String $query, GroupDaoImpl this$0, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare($query);
        try {
            List _result = new ArrayList();
            while (_stmt.step()) {
                ClipRecord _item = new ClipRecord();
                _item.setId(_stmt.getLong(0));
                // Reset for each row so a NULL timestamp is not carried over from the previous
                // row.
                Long _tmp = null;
                if (_stmt.isNull(1)) {
                    _item.setName(null);
                } else {
                    _item.setName(_stmt.getText(1));
                }
                if (_stmt.isNull(2)) {
                    _item.setColor(null);
                } else {
                    _item.setColor(_stmt.getText(2));
                }
                _item.setAvailableEdit((int) _stmt.getLong(3));
                _item.setSort(_stmt.getLong(4));
                if (_stmt.isNull(5)) {
                    _tmp = null;
                } else {
                    _tmp = Long.valueOf(_stmt.getLong(5));
                }
                _item.setTimestamp(this$0.converters.toDate(_tmp));
                _item.setSelected((int) _stmt.getLong(6));
                _item.setMemoTotalCount((int) _stmt.getLong(7));
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reads only the first row's id: null when no row has selected = 1 or the id is NULL; with
     * several selected rows, whichever row comes first is returned.
     */
    public static final Long getSelectedGroupId$lambda$13(String $query, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare($query);
        try {
            if (!_stmt.step()) {
                return null;
            }
            if (_stmt.isNull(0)) {
                return null;
            }
            return Long.valueOf(_stmt.getLong(0));
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the row id reported by the insert adapter for the record just inserted.
     */
    public static final Long insertGroupReturningId$lambda$17(GroupDaoImpl this$0, ClipRecord $groupInfo, SQLiteConnection it) {
        Intrinsics.checkNotNullParameter(it, "_connection");
        return this$0.insertAdapter.insertAndReturnId(it, $groupInfo);
    }

    /**
     * Any rows-affected count from handle is dropped; the method reports nothing.
     */
    public static final Unit updateGroup$lambda$11(GroupDaoImpl this$0, ClipRecord $groupInfo, SQLiteConnection it) {
        Intrinsics.checkNotNullParameter(it, "_connection");
        this$0.updateAdapter.handle(it, $groupInfo);
        return Unit.INSTANCE;
    }

    /**
     * handleMultiple binds and runs the update once per record in list order; an empty list
     * updates nothing.
     */
    public static final Unit updateGroups$lambda$10(GroupDaoImpl this$0, List $groups, SQLiteConnection it) {
        Intrinsics.checkNotNullParameter(it, "_connection");
        this$0.updateAdapter.handleMultiple(it, $groups);
        return Unit.INSTANCE;
    }

    /**
     * The connection is ignored; replacing the group is left to ClipDaoDefaults.replaceGroup with
     * this DAO.
     */
    public static final Unit upsertGroup$lambda$8(GroupDaoImpl this$0, ClipRecord $groupInfo, SQLiteConnection it) {
        Intrinsics.checkNotNullParameter(it, "<unused var>");
        ClipDaoDefaults.replaceGroup(this$0, $groupInfo);
        return Unit.INSTANCE;
    }

    @Override
    public ClipRecord getSelectedGroup() {
        // Returns only the selected group, or null when none has selected =
        // 1. If several rows are selected, the scalar subquery yields just one id.
        final String query = "select groups_info.id, groups_info.name, groups_info.color, groups_info.available_edit, groups_info.sort, groups_info.timestamp, groups_info.selected, (select count(*) from note_info where group_id = groups_info.id) as memo_total_count from groups_info where id = (select id from groups_info where selected = 1)";
        // Uses the same single-row mapper as getGroupById, since the subquery narrows the result
        // to at most one row.
        return (ClipRecord) DBUtil.performBlocking(this.database, true, false, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                ClipRecord allGroups$lambda$14;
                allGroups$lambda$14 = GroupDaoImpl.getAllGroups$lambda$14(query, GroupDaoImpl.this, (SQLiteConnection) obj);
                return allGroups$lambda$14;
            }
        });
    }

    /**
     * Returns every group with its live note count.
     */
    @Override
    public List getAllGroups() {
        // Ordered by sort from highest to lowest, ties broken by oldest timestamp first: sort 5
        // comes before sort 2, and of two groups with sort 3 the earlier timestamp leads. SQLite
        // puts NULL timestamps first within a tie.
        final String query = "select groups_info.id, groups_info.name, groups_info.color, groups_info.available_edit, groups_info.sort, groups_info.timestamp, groups_info.selected, (select count(*) from note_info where group_id = groups_info.id) as memo_total_count from groups_info order by sort desc, timestamp asc";
        // Reads pass read-only true and transaction false; every write method below passes false
        // and true, so each write runs in its own transaction.
        return (List) DBUtil.performBlocking(this.database, true, false, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                List allGroups$lambda$9;
                allGroups$lambda$9 = GroupDaoImpl.getAllGroups$lambda$9(query, GroupDaoImpl.this, (SQLiteConnection) obj);
                return allGroups$lambda$9;
            }
        });
    }

    /**
     * Only the id column is read, so no ClipRecord is built.
     */
    @Override
    public Long getSelectedGroupId() {
        final String query = "select id from groups_info where selected = 1";
        return (Long) DBUtil.performBlocking(this.database, true, false, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Long selectedGroupId$lambda$13;
                selectedGroupId$lambda$13 = GroupDaoImpl.getSelectedGroupId$lambda$13(query, (SQLiteConnection) obj);
                return selectedGroupId$lambda$13;
            }
        });
    }

    /**
     * Runs as a write call; what the replacement does is decided by ClipDaoDefaults.replaceGroup.
     */
    @Override
    public void replaceGroup(final ClipRecord groupInfo) {
        Intrinsics.checkNotNullParameter(groupInfo, "groupInfo");
        DBUtil.performBlocking(this.database, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Unit upsertGroup$lambda$8;
                upsertGroup$lambda$8 = GroupDaoImpl.upsertGroup$lambda$8(GroupDaoImpl.this, groupInfo, (SQLiteConnection) obj);
                return upsertGroup$lambda$8;
            }
        });
    }

    /**
     * The id field of groupInfo is not updated here; callers must use the returned value.
     */
    @Override
    public Long insertGroupReturningId(final ClipRecord groupInfo) {
        Intrinsics.checkNotNullParameter(groupInfo, "groupInfo");
        return (Long) DBUtil.performBlocking(this.database, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Long insertGroupReturningId$lambda$17;
                insertGroupReturningId$lambda$17 = GroupDaoImpl.insertGroupReturningId$lambda$17(GroupDaoImpl.this, groupInfo, (SQLiteConnection) obj);
                return insertGroupReturningId$lambda$17;
            }
        });
    }

    /**
     * Rewrites every column from groupInfo, including memo_total_count, for the row with its id.
     */
    @Override
    public void updateGroup(final ClipRecord groupInfo) {
        Intrinsics.checkNotNullParameter(groupInfo, "groupInfo");
        DBUtil.performBlocking(this.database, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Unit updateGroup$lambda$11;
                updateGroup$lambda$11 = GroupDaoImpl.updateGroup$lambda$11(GroupDaoImpl.this, groupInfo, (SQLiteConnection) obj);
                return updateGroup$lambda$11;
            }
        });
    }

    /**
     * All records are updated in one performBlocking write call.
     */
    @Override
    public void updateGroups(final List groups) {
        Intrinsics.checkNotNullParameter(groups, "groups");
        DBUtil.performBlocking(this.database, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Unit updateGroups$lambda$10;
                updateGroups$lambda$10 = GroupDaoImpl.updateGroups$lambda$10(GroupDaoImpl.this, groups, (SQLiteConnection) obj);
                return updateGroups$lambda$10;
            }
        });
    }

    /**
     * Returns null, not an exception, when no group has this id.
     */
    @Override
    public ClipRecord getGroupById(final long id) {
        final String query = "select groups_info.id, groups_info.name, groups_info.color, groups_info.available_edit, groups_info.sort, groups_info.timestamp, groups_info.selected, (select count(*) from note_info where group_id = groups_info.id) as memo_total_count from groups_info where id = ?";
        return (ClipRecord) DBUtil.performBlocking(this.database, true, false, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                ClipRecord groupById$lambda$5;
                groupById$lambda$5 = GroupDaoImpl.getGroupById$lambda$5(query, id, GroupDaoImpl.this, (SQLiteConnection) obj);
                return groupById$lambda$5;
            }
        });
    }

    @Override
    public void deleteAllGroups() {
        // Keeps the row named text_for_clipboard; rows whose name is NULL also survive, because
        // NULL != text compares as NULL in SQL. Notes of deleted groups are not removed here.
        final String query = "DELETE FROM groups_info where name != 'text_for_clipboard'";
        DBUtil.performBlocking(this.database, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Unit deleteAllGroups$lambda$1;
                deleteAllGroups$lambda$1 = GroupDaoImpl.deleteAllGroups$lambda$1(query, (SQLiteConnection) obj);
                return deleteAllGroups$lambda$1;
            }
        });
    }

    /**
     * Only the id of groupInfo is used to find the row.
     */
    @Override
    public void deleteGroup(final ClipRecord groupInfo) {
        Intrinsics.checkNotNullParameter(groupInfo, "groupInfo");
        DBUtil.performBlocking(this.database, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Unit deleteGroup$lambda$6;
                deleteGroup$lambda$6 = GroupDaoImpl.deleteGroup$lambda$6(GroupDaoImpl.this, groupInfo, (SQLiteConnection) obj);
                return deleteGroup$lambda$6;
            }
        });
    }

    /**
     * Removes notes only; the group row itself stays.
     */
    @Override
    public void deleteNotesByGroupId(final long j) {
        final String query = "DELETE FROM note_info where group_id = ?";
        DBUtil.performBlocking(this.database, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Unit deleteNotesByGroupId$lambda$4;
                deleteNotesByGroupId$lambda$4 = GroupDaoImpl.deleteNotesByGroupId$lambda$4(query, j, (SQLiteConnection) obj);
                return deleteNotesByGroupId$lambda$4;
            }
        });
    }

    @Override
    public void deleteNotesExceptClipboard() {
        // If no group is named text_for_clipboard the subquery is NULL, the comparison is NULL for
        // every row and nothing is deleted; notes with a NULL group_id are kept too.
        final String query = "DELETE FROM note_info where group_id != (select id from groups_info where name = 'text_for_clipboard')";
        DBUtil.performBlocking(this.database, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Unit deleteAllNotes$lambda$2;
                deleteAllNotes$lambda$2 = GroupDaoImpl.deleteAllNotes$lambda$2(query, (SQLiteConnection) obj);
                return deleteAllNotes$lambda$2;
            }
        });
    }

    /**
     * Write call with no SQL of its own; the reset steps come from ClipDaoDefaults.
     */
    @Override
    public void reset() {
        DBUtil.performBlocking(this.database, false, true, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Unit reset$lambda$0;
                reset$lambda$0 = GroupDaoImpl.reset$lambda$0(GroupDaoImpl.this, (SQLiteConnection) obj);
                return reset$lambda$0;
            }
        });
    }

    /**
     * Binds only the id; all other fields of the record are ignored.
     */
    public static final class DeleteStatement extends EntityDeleteOrUpdateAdapter<ClipRecord> {
        @Override
        public String createQuery() {
            return "DELETE FROM `groups_info` WHERE `id` = ?";
        }

        @Override
        public void bind(SQLiteStatement statement, ClipRecord entity) {
            Intrinsics.checkNotNullParameter(statement, "statement");
            Intrinsics.checkNotNullParameter(entity, "entity");
            statement.bindLong(1, entity.getId());
        }
    }
}
