/*
 * Deletes one entity per handle call: the statement text comes from createQuery, and bind fills
 * its single placeholder with the entity's id.
 */
package dbsupport;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.v2.talsatec.database.ServerEntity;

/**
 * A DAO's @Delete adapter, matching the row by primary key; kind names the table (1: servers).
 */
public final class DaoDeletionAdapter extends EntityDeletionOrUpdateAdapter<ServerEntity> {
  private final int kind;

  public DaoDeletionAdapter(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  protected String createQuery() {
    switch (kind) {
      case 1:
        return "DELETE FROM `servers` WHERE `id` = ?";
      default:
        // Any other kind fails when the statement is first built, not at construction.
        throw new IllegalArgumentException("No deletion of kind " + kind);
    }
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, ServerEntity entity) {
    // SQLite placeholder indexes start at 1.
    statement.bindLong(1, entity.getId());
  }
}
