/*
 * Implements GroupInfoDao by keeping only the RoomDatabase it is built with. It declares no
 * queries and needs no type converters.
 */
package dao;

import androidx.room.RoomDatabase;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GroupInfoDaoImpl implements GroupInfoDao {
    public static final Companion Companion = new Companion();
    public final RoomDatabase __db;

    public GroupInfoDaoImpl(RoomDatabase __db) {
        // A null database fails here, at construction, rather than at first use.
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
    }

    public static final class Companion {
        public Companion() {}

        public final List<?> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }
    }
}
