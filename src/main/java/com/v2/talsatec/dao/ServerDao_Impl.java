/*
 * Room implementation of ServerDao that hands each statement to a helper object and runs it
 * through CoroutinesRoom. The constructor builds the insertion adapter, the deletion adapter and
 * the shared clear statement once per database. The static accessors let those helpers reach this
 * instance's database, converters, adapters and statement. Write methods run inside a transaction,
 * while getAllServers wraps a query in a Flow that runs again when the servers table changes.
 */
package com.v2.talsatec.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import dbsupport.DaoCallable;
import dbsupport.DaoStatement;
import dbsupport.DaoDeletionAdapter;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.v2.talsatec.database.ServerEntity;
import com.v2.talsatec.utils.Converters;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import serverdao.ServerInsertionAdapter;
import serverdao.ClearServersCallable;

public final class ServerDao_Impl implements ServerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ServerEntity> __insertionAdapterOfServerEntity;

  private final EntityDeletionOrUpdateAdapter<ServerEntity> __deletionAdapterOfServerEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearServers;

  /**
   * One Converters instance per DAO, which helpers reach through getConverters.
   */
  private final Converters __converters = new Converters();

  public ServerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServerEntity = new ServerInsertionAdapter(this, __db);
    this.__deletionAdapterOfServerEntity = new DaoDeletionAdapter(__db, 1);
    this.__preparedStmtOfClearServers = new DaoStatement(__db, 20);
  }

  // Accessors used by the helper classes that run this DAO's statements.
  public static Converters getConverters(ServerDao_Impl impl) {
    return impl.__converters;
  }

  public static RoomDatabase getDatabase(ServerDao_Impl impl) {
    return impl.__db;
  }

  public static EntityDeletionOrUpdateAdapter getDeletionAdapter(ServerDao_Impl impl) {
    return impl.__deletionAdapterOfServerEntity;
  }

  public static EntityInsertionAdapter getInsertionAdapter(ServerDao_Impl impl) {
    return impl.__insertionAdapterOfServerEntity;
  }

  public static SharedSQLiteStatement getClearServersStatement(ServerDao_Impl impl) {
    return impl.__preparedStmtOfClearServers;
  }

  @Override
  public Object insertServers(final List<ServerEntity> servers,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable inside a transaction. DaoCallable's first argument selects
    // the action: 1 here, 2 for deleteServer and 3 for getAllServers. The return value is either
    // the result or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new DaoCallable(1, this, servers), continuation);
  }

  @Override
  public Object deleteServer(final ServerEntity serverEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new DaoCallable(2, this, serverEntity), continuation);
  }

  @Override
  public Object clearServers(final Continuation<? super Integer> continuation) {
    // Uses its own callable so the shared clear statement can be acquired and released around the
    // DELETE.
    return CoroutinesRoom.execute(__db, true, new ClearServersCallable(this), continuation);
  }

  @Override
  public Flow<List<ServerEntity>> getAllServers() {
    final String _sql = "SELECT * FROM servers";
    // Acquired with 0 bind arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction. The table-name array makes the Flow emit again
    // after each change to servers.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"servers"}, new DaoCallable(3, this, _statement));
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because no type converters are declared as required, so Room needs
    // none supplied for this DAO.
    return Collections.emptyList();
  }
}
