package com.meldatro.apps.clipboard.room.database;

import J7.g_2;
import J7.h_2;

import S0.y_2;

import X0.o_2;

import Y7.s_2;

import androidx.room.InvalidationTracker;

import app.group.dao.ClipDao;
import app.group.dao.GroupDao;
import app.group.dao.GroupDaoImpl;
import dao.GroupInfoDao;
import dao.GroupInfoDaoImpl;
import app.group.dao.NoteInfoDaoImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database implementation holding one provider per DAO; the DAO factories in v() must stay paired
 * the same way as these providers.
 */
public final class DatabaseManager_Impl extends DatabaseManager {

    public final g_2 groupDaoProvider;
    public final g_2 clipDaoProvider;
    public final g_2 groupInfoDaoProvider;

    public DatabaseManager_Impl() {
        DatabaseManager_Impl impl = this;
        // The provider named for GroupDao builds a NoteInfoDaoImpl, and the one for ClipDao builds
        // a GroupDaoImpl; groupDao(), clipDao() and v() all depend on this exact pairing.
        groupDaoProvider = h_2.b(() -> createNoteInfoDaoImpl(impl));
        clipDaoProvider = h_2.b(() -> createGroupDaoImpl(impl));
        groupInfoDaoProvider = h_2.b(() -> createGroupInfoDaoImpl(impl));
    }

    public static final GroupDaoImpl createGroupDaoImpl(DatabaseManager_Impl impl) {
        return new GroupDaoImpl(impl);
    }

    public static final NoteInfoDaoImpl createNoteInfoDaoImpl(DatabaseManager_Impl impl) {
        return new NoteInfoDaoImpl(impl);
    }

    public static final GroupInfoDaoImpl createGroupInfoDaoImpl(DatabaseManager_Impl impl) {
        return new GroupInfoDaoImpl(impl);
    }

    // Lets the open delegate reach the database's inherited G method.
    public static final void initInvalidationTracker(DatabaseManager_Impl impl, a1.b_2 connection) {
        impl.G(connection);
    }

    @Override
    public ClipDao clipDao() {
        return (ClipDao) clipDaoProvider.getValue();
    }

    @Override
    public GroupDao groupDao() {
        return (GroupDao) groupDaoProvider.getValue();
    }

    @Override
    public List h(Map autoMigrationSpecs) {
        s_2.f(autoMigrationSpecs, "autoMigrationSpecs");
        return new ArrayList<>();
    }

    @Override
    public y_2 l() {
        // The first hash must equal the identity_hash inserted into room_master_table in a();
        // change both together when the schema changes.
        return new y_2(4, "ffd0669adaef407e0bc909299cddafb2", "3ea50a15ac9d225de4e3536a7ac0306f") {
            @Override
            public void a(a1.b_2 connection) {
                s_2.f(connection, "connection");
                // Columns here must match the expected map built in j() column for column, or
                // validation reports a mismatch for note_info.
                a1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `note_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `content` TEXT, `font` TEXT, `font_size` REAL NOT NULL, `font_color` INTEGER NOT NULL, `bg_color` INTEGER NOT NULL, `under_line_color` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `create_at` INTEGER DEFAULT CURRENT_TIMESTAMP, `update_at` INTEGER DEFAULT CURRENT_TIMESTAMP, `mode` TEXT, `etc` TEXT, `images` TEXT, `color` TEXT)");
                a1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `groups_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `color` TEXT, `available_edit` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `timestamp` INTEGER DEFAULT CURRENT_TIMESTAMP, `selected` INTEGER NOT NULL, `memo_total_count` INTEGER NOT NULL)");
                a1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 is replaced on every call, so room_master_table always holds a single
                // identity row.
                a1.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ffd0669adaef407e0bc909299cddafb2')");
            }

            @Override
            public void b(a1.b_2 connection) {
                s_2.f(connection, "connection");
                // Drops only the two entity tables; room_master_table is left in place.
                a1.a_2.a(connection, "DROP TABLE IF EXISTS `note_info`");
                a1.a_2.a(connection, "DROP TABLE IF EXISTS `groups_info`");
            }

            @Override
            public void f(a1.b_2 connection) {
                s_2.f(connection, "connection");
            }

            @Override
            public void g(a1.b_2 connection) {
                s_2.f(connection, "connection");
                // Runs after the connection is open so the inherited G step sees the created
                // tables.
                DatabaseManager_Impl.initInvalidationTracker(DatabaseManager_Impl.this, connection);
            }

            @Override
            public void h(a1.b_2 connection) {
                s_2.f(connection, "connection");
            }

            @Override
            public void i(a1.b_2 connection) {
                s_2.f(connection, "connection");
                X0.b_2.a(connection);
            }

            @Override
            public y_2.a_2 j(a1.b_2 connection) {
                s_2.f(connection, "connection");
                // Mirrors the CREATE TABLE for note_info. NOT NULL columns are marked true, _id
                // alone carries 1 as the key position, and create_at and update_at carry the
                // CURRENT_TIMESTAMP default.
                Map linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("_id", new o_2.a_2("_id", "INTEGER", true, 1, null, 1));
                linkedHashMap.put("group_id", new o_2.a_2("group_id", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("content", new o_2.a_2("content", "TEXT", false, 0, null, 1));
                linkedHashMap.put("font", new o_2.a_2("font", "TEXT", false, 0, null, 1));
                linkedHashMap.put("font_size", new o_2.a_2("font_size", "REAL", true, 0, null, 1));
                linkedHashMap.put("font_color", new o_2.a_2("font_color", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("bg_color", new o_2.a_2("bg_color", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("under_line_color", new o_2.a_2("under_line_color", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("favorite", new o_2.a_2("favorite", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("sort", new o_2.a_2("sort", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("create_at", new o_2.a_2("create_at", "INTEGER", false, 0, "CURRENT_TIMESTAMP", 1));
                linkedHashMap.put("update_at", new o_2.a_2("update_at", "INTEGER", false, 0, "CURRENT_TIMESTAMP", 1));
                linkedHashMap.put("mode", new o_2.a_2("mode", "TEXT", false, 0, null, 1));
                linkedHashMap.put("etc", new o_2.a_2("etc", "TEXT", false, 0, null, 1));
                linkedHashMap.put("images", new o_2.a_2("images", "TEXT", false, 0, null, 1));
                linkedHashMap.put("color", new o_2.a_2("color", "TEXT", false, 0, null, 1));
                o_2 tableInfo = new o_2("note_info", linkedHashMap, new LinkedHashSet(), new LinkedHashSet());
                o_2.b_2 companion = o_2.e;
                o_2 read = companion.a(connection, "note_info");
                // Returns on the first mismatching table, so groups_info is not checked while
                // note_info differs.
                if (!tableInfo.equals(read)) {
                    // The message embeds both the expected and the found description so a schema
                    // difference can be read directly.
                    return new y_2.a_2(false, "note_info(com.meldatro.apps.clipboard.room.entity.NoteInfo).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                Map linkedHashMap2 = new LinkedHashMap();
                linkedHashMap2.put("id", new o_2.a_2("id", "INTEGER", true, 1, null, 1));
                linkedHashMap2.put("name", new o_2.a_2("name", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("color", new o_2.a_2("color", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("available_edit", new o_2.a_2("available_edit", "INTEGER", true, 0, null, 1));
                linkedHashMap2.put("sort", new o_2.a_2("sort", "INTEGER", true, 0, null, 1));
                linkedHashMap2.put("timestamp", new o_2.a_2("timestamp", "INTEGER", false, 0, "CURRENT_TIMESTAMP", 1));
                linkedHashMap2.put("selected", new o_2.a_2("selected", "INTEGER", true, 0, null, 1));
                linkedHashMap2.put("memo_total_count", new o_2.a_2("memo_total_count", "INTEGER", true, 0, null, 1));
                o_2 tableInfo2 = new o_2("groups_info", linkedHashMap2, new LinkedHashSet(), new LinkedHashSet());
                o_2 read2 = companion.a(connection, "groups_info");
                // Only reaches success when both tables match.
                if (tableInfo2.equals(read2)) {
                    return new y_2.a_2(true, null);
                }
                return new y_2.a_2(false, "groups_info(com.meldatro.apps.clipboard.room.entity.GroupInfo).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            }
        };
    }

    @Override
    public InvalidationTracker k() {
        LinkedHashMap hashMap = new LinkedHashMap<>();
        LinkedHashMap hashMap2 = new LinkedHashMap<>();
        // Table names must match those created in a(), or changes to them go untracked.
        return new InvalidationTracker(this, hashMap, hashMap2, "note_info", "groups_info");
    }

    @Override
    public Set t() {
        // Empty: no auto-migration spec classes are declared.
        Set set = new LinkedHashSet<>();
        return set;
    }

    @Override
    public Map v() {
        Map hashMap = new LinkedHashMap<>();
        // Keys are DAO interfaces; GroupDao maps to the NoteInfoDaoImpl factory, matching
        // groupDaoProvider.
        hashMap.put(Y7.F_2.b(GroupDao.class), NoteInfoDaoImpl.Companion.getFactory());
        hashMap.put(Y7.F_2.b(ClipDao.class), GroupDaoImpl.Companion.getFactory());
        hashMap.put(Y7.F_2.b(GroupInfoDao.class), GroupInfoDaoImpl.Companion.getFactory());
        return hashMap;
    }
}
