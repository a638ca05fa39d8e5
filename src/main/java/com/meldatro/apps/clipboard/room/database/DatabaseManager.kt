/*
 * Opens the Room database once per process through getInstance, with double-checked locking on the
 * volatile instance. The default label is seeded by a callback that runs only when the file is
 * first created. Main-thread queries are allowed, so a DAO call does not fail by thread, though
 * NoteInputFragment runs its calls on Dispatchers.IO.
 */
package com.meldatro.apps.clipboard.room.database

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.group.dao.ClipDao
import app.group.dao.GroupDao

/**
 * The app's database, clipboard.db (schema 4, built by DatabaseManager_Impl). clipDao() is the
 * label DAO (groups_info), groupDao() the clip DAO (note_info). When the file is created it gets
 * the default label text_for_clipboard (id 1, selected), which is never deleted.
 */
abstract class DatabaseManager : RoomDatabase() {
    abstract fun clipDao(): ClipDao

    abstract fun groupDao(): GroupDao

    companion object {
        const val DATABASE_NAME = "clipboard.db"
        const val DEFAULT_LABEL_NAME = "text_for_clipboard"

        @Volatile
        private var instance: DatabaseManager? = null

        @JvmStatic
        fun getInstance(context: Context?): DatabaseManager? {
            // A null context with no instance yet returns null instead of building one, so callers
            // must handle null.
            if (instance == null && context != null) {
                synchronized(this) {
                    if (instance == null) {
                        // Using applicationContext keeps the database from holding on to an
                        // activity.
                        instance = Room.databaseBuilder(context.applicationContext, DatabaseManager::class.java, DATABASE_NAME)
                            .addCallback(SeedCallback())
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
            return instance
        }

        @VisibleForTesting
        @JvmStatic
        fun closeInstance() {
            synchronized(this) {
                // Closing and clearing under the same lock lets the next getInstance build a fresh
                // database.
                instance?.close()
                instance = null
            }
        }
    }

    private class SeedCallback : Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "INSERT INTO groups_info (id, name, available_edit, sort, timestamp, selected, memo_total_count) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>(1L, DEFAULT_LABEL_NAME, 0, 0L, System.currentTimeMillis(), 1, 0)
            )
        }
    }
}
