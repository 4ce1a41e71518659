/*
 * Borrows the DAO's shared statement, runs it inside a transaction, and hands it back whatever
 * happens.
 */
package serverdao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.v2.talsatec.dao.ServerDao_Impl;

import java.util.concurrent.Callable;

/**
 * ServerDao.clearServers: runs the shared "DELETE FROM servers" statement in a transaction and
 * gives the number of rows deleted.
 */
public final class ClearServersCallable implements Callable<Integer> {
  private final ServerDao_Impl dao;

  public ClearServersCallable(ServerDao_Impl dao) {
    this.dao = dao;
  }

  @Override
  public Integer call() {
    SharedSQLiteStatement shared = ServerDao_Impl.getClearServersStatement(dao);
    RoomDatabase database = ServerDao_Impl.getDatabase(dao);
    // Acquired outside the transaction and released in the outer finally, so the statement goes
    // back even when beginTransaction or the delete throws.
    SupportSQLiteStatement statement = shared.acquire();
    try {
      database.beginTransaction();
      try {
        // The count of rows removed, e.g. 12 for a table of 12 servers, and 0 when the table is
        // already empty.
        Integer deleted = statement.executeUpdateDelete();
        database.setTransactionSuccessful();
        return deleted;
      } finally {
        database.endTransaction();
      }
    } finally {
      shared.release(statement);
    }
  }
}
