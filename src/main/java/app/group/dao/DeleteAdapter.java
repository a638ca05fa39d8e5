/*
 * Deletes one ClipItem row from note_info by primary key. createQuery supplies a DELETE with a
 * single placeholder, and bind fills it with the entity's id, so the item's other fields play no
 * part.
 */
package app.group.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;

import androidx.sqlite.SQLiteStatement;

import entity.ClipItem;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAdapter extends EntityDeleteOrUpdateAdapter<ClipItem> {
   @Override
   public String createQuery() {
      return "DELETE FROM `note_info` WHERE `_id` = ?";
   }

   @Override
   public void bind(SQLiteStatement statement, ClipItem entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      statement.bindLong(1, entity.getId());
   }
}
