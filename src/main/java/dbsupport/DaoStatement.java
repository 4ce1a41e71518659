/*
 * A SharedSQLiteStatement compiles its SQL once and hands the same statement out through acquire
 * and release, as ClearServersCallable does.
 */
package dbsupport;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A DAO's shared write statement; kind names the @Query it runs (20: ServerDao.clearServers).
 */
public final class DaoStatement extends SharedSQLiteStatement {
  private final int kind;

  public DaoStatement(RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  protected String createQuery() {
    switch (kind) {
      case 20:
        return "DELETE FROM servers";
      default:
        // Unknown kinds throw when first acquired.
        throw new IllegalArgumentException("No statement of kind " + kind);
    }
  }
}
