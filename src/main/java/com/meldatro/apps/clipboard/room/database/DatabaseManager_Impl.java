/*
 * Builds the app's Room SQLite database with two tables, note_info and groups_info, and hands out
 * DAO objects that are created lazily. The constructor sets up three lazy providers, each building
 * its DAO from this database on first use, and clipDao() and groupDao() read from two of them.
 * createOpenDelegate() supplies the schema logic: it creates the tables and the room_master_table
 * row, drops them, checks the live column layout against the expected layout, and starts
 * invalidation tracking once the database is open. clearAllTables() and
 * createInvalidationTracker() name the same two tables, and no auto-migrations or migration specs
 * are declared.
 */
package com.meldatro.apps.clipboard.room.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Database implementation holding one provider per DAO; the converter lists in
 * getRequiredTypeConverterClasses() must stay paired the same way as these providers.
 */
public final class DatabaseManager_Impl extends DatabaseManager {

    /**
     * Kotlin Lazy holder: the first getValue() runs the factory lambda and caches the result, so
     * later calls return the same DAO; the default lazy mode is synchronized, so concurrent first
     * calls still build only one instance.
     */
    public final Lazy groupDaoProvider;
    public final Lazy clipDaoProvider;
    /**
     * Builds a GroupInfoDaoImpl on its first getValue(), the same way the other two providers do.
     */
    public final Lazy groupInfoDaoProvider;

    public DatabaseManager_Impl() {
        // Captured in a local so each lambda can pass this database to its static factory.
        DatabaseManager_Impl impl = this;
        // The provider named for GroupDao builds a NoteInfoDaoImpl, and the one for ClipDao builds
        // a GroupDaoImpl; groupDao(), clipDao() and getRequiredTypeConverterClasses() all depend on
        // this exact pairing.
        groupDaoProvider = LazyKt.lazy(() -> createNoteInfoDaoImpl(impl));
        clipDaoProvider = LazyKt.lazy(() -> createGroupDaoImpl(impl));
        groupInfoDaoProvider = LazyKt.lazy(() -> createGroupInfoDaoImpl(impl));
    }

    /**
     * Each factory passes the database instance into the DAO constructor, which is the only
     * dependency these DAOs receive here.
     */
    public static final GroupDaoImpl createGroupDaoImpl(DatabaseManager_Impl impl) {
        return new GroupDaoImpl(impl);
    }

    public static final NoteInfoDaoImpl createNoteInfoDaoImpl(DatabaseManager_Impl impl) {
        return new NoteInfoDaoImpl(impl);
    }

    public static final GroupInfoDaoImpl createGroupInfoDaoImpl(DatabaseManager_Impl impl) {
        return new GroupInfoDaoImpl(impl);
    }

    // Lets the open delegate reach the database's inherited internalInitInvalidationTracker method.
    public static final void initInvalidationTracker(DatabaseManager_Impl impl, SQLiteConnection connection) {
        impl.internalInitInvalidationTracker(connection);
    }

    @Override
    public ClipDao clipDao() {
        // The cast is needed because the Lazy field is raw; it throws ClassCastException if the
        // cached object does not implement ClipDao.
        return (ClipDao) clipDaoProvider.getValue();
    }

    @Override
    public GroupDao groupDao() {
        return (GroupDao) groupDaoProvider.getValue();
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows of both tables but keeps the tables; the false flag matches the schema
        // having no foreign keys, as the empty foreign-key sets in onValidateSchema() show.
        super.performClear(false, "note_info", "groups_info");
    }

    @Override
    public List createAutoMigrations(Map autoMigrationSpecs) {
        // Fails fast on a null map; the empty list returned means no automatic migrations run for
        // any version step.
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        return new ArrayList<>();
    }

    /**
     * Schema version 4 is what Room compares against the version stored in the database file to
     * decide between creating, migrating or opening as is.
     */
    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // The first hash must equal the identity_hash inserted into room_master_table in
        // createAllTables(); change both together when the schema changes.
        return new RoomOpenDelegate(4, "ffd0669adaef407e0bc909299cddafb2", "3e47970a2e2a9f43b89c7357f0675a19") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // Every callback here null-checks its connection first, so a null connection fails
                // before any SQL runs.
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Columns here must match the expected map built in onValidateSchema() column for
                // column, or validation reports a mismatch for note_info.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `note_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `content` TEXT, `font` TEXT, `font_size` REAL NOT NULL, `font_color` INTEGER NOT NULL, `bg_color` INTEGER NOT NULL, `under_line_color` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `create_at` INTEGER DEFAULT CURRENT_TIMESTAMP, `update_at` INTEGER DEFAULT CURRENT_TIMESTAMP, `mode` TEXT, `etc` TEXT, `images` TEXT, `color` TEXT)");
                // These columns must match linkedHashMap2 in onValidateSchema() in name, type,
                // nullability, primary key and default, or groups_info fails validation.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `groups_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `color` TEXT, `available_edit` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `timestamp` INTEGER DEFAULT CURRENT_TIMESTAMP, `selected` INTEGER NOT NULL, `memo_total_count` INTEGER NOT NULL)");
                // IF NOT EXISTS lets these statements run against a file where the tables already
                // exist without raising an error.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps room_master_table at a single row
                // even when this runs again.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ffd0669adaef407e0bc909299cddafb2')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Only the two app tables are dropped; room_master_table is left for
                // createAllTables() to overwrite.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `note_info`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `groups_info`");
            }

            // Nothing beyond the null check happens on first creation; table creation is done in
            // createAllTables().
            @Override
            public void onCreate(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Runs after the connection is open so the inherited
                // internalInitInvalidationTracker step sees the created tables.
                DatabaseManager_Impl.initInvalidationTracker(DatabaseManager_Impl.this, connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Removes any full-text-search sync triggers before migration steps run, so they
                // do not fire against tables being changed.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Each Column takes name, type, notNull, primary-key position, default value and
                // origin; for example _id is NOT NULL at key position 1, while content is nullable
                // with position 0 because it is not part of the key.
                Map linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                linkedHashMap.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                linkedHashMap.put("font", new TableInfo.Column("font", "TEXT", false, 0, null, 1));
                linkedHashMap.put("font_size", new TableInfo.Column("font_size", "REAL", true, 0, null, 1));
                linkedHashMap.put("font_color", new TableInfo.Column("font_color", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("bg_color", new TableInfo.Column("bg_color", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("under_line_color", new TableInfo.Column("under_line_color", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                // The CURRENT_TIMESTAMP default must appear here exactly as in the DEFAULT clause
                // of CREATE TABLE, since defaults take part in the comparison.
                linkedHashMap.put("create_at", new TableInfo.Column("create_at", "INTEGER", false, 0, "CURRENT_TIMESTAMP", 1));
                linkedHashMap.put("update_at", new TableInfo.Column("update_at", "INTEGER", false, 0, "CURRENT_TIMESTAMP", 1));
                linkedHashMap.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, 1));
                linkedHashMap.put("etc", new TableInfo.Column("etc", "TEXT", false, 0, null, 1));
                linkedHashMap.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
                linkedHashMap.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected, so a live
                // table with either one fails equals().
                TableInfo tableInfo = new TableInfo("note_info", linkedHashMap, new LinkedHashSet(), new LinkedHashSet());
                TableInfo.Companion companion = TableInfo.Companion;
                TableInfo read = companion.read(connection, "note_info");
                // A note_info mismatch returns at once, so groups_info is not read or checked in
                // that case.
                if (!tableInfo.equals(read)) {
                    // The message holds both the expected and the found layout so a mismatch can
                    // be diagnosed from the failure text alone.
                    return new RoomOpenDelegate.ValidationResult(false, "note_info(com.meldatro.apps.clipboard.room.entity.NoteInfo).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                Map linkedHashMap2 = new LinkedHashMap();
                linkedHashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                linkedHashMap2.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("available_edit", new TableInfo.Column("available_edit", "INTEGER", true, 0, null, 1));
                linkedHashMap2.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                linkedHashMap2.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, "CURRENT_TIMESTAMP", 1));
                linkedHashMap2.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
                linkedHashMap2.put("memo_total_count", new TableInfo.Column("memo_total_count", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("groups_info", linkedHashMap2, new LinkedHashSet(), new LinkedHashSet());
                TableInfo read2 = companion.read(connection, "groups_info");
                // Validation succeeds only when both tables match; reaching this point already
                // means note_info matched.
                if (tableInfo2.equals(read2)) {
                    return new RoomOpenDelegate.ValidationResult(true, null);
                }
                return new RoomOpenDelegate.ValidationResult(false, "groups_info(com.meldatro.apps.clipboard.room.entity.GroupInfo).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            }
        };
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty, so no shadow tables and no views are mapped onto the tracked
        // tables.
        LinkedHashMap hashMap = new LinkedHashMap<>();
        LinkedHashMap hashMap2 = new LinkedHashMap<>();
        // Table names must match those created in createAllTables(), or changes to them go untracked.
        return new InvalidationTracker(this, hashMap, hashMap2, "note_info", "groups_info");
    }

    @Override
    public Set getRequiredAutoMigrationSpecClasses() {
        // Empty because no auto-migration specs are needed when createAutoMigrations() returns
        // none.
        Set set = new LinkedHashSet<>();
        return set;
    }

    @Override
    public Map getRequiredTypeConverterClasses() {
        Map hashMap = new LinkedHashMap<>();
        // Keys are DAO interfaces; GroupDao maps to the NoteInfoDaoImpl converter list, matching
        // groupDaoProvider.
        hashMap.put(Reflection.getOrCreateKotlinClass(GroupDao.class), NoteInfoDaoImpl.Companion.getRequiredConverters());
        // ClipDao needs no type converters, so its entry is an empty list.
        hashMap.put(Reflection.getOrCreateKotlinClass(ClipDao.class), GroupDaoImpl.Companion.emptyList());
        // GroupInfoDao gets the converters that GroupInfoDaoImpl reports, the same one-to-one
        // lookup used for the other two keys.
        hashMap.put(Reflection.getOrCreateKotlinClass(GroupInfoDao.class), GroupInfoDaoImpl.Companion.getRequiredConverters());
        return hashMap;
    }
}
