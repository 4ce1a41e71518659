/*
 * Performs the server table's database work for ServerDao_Impl, reaching its database, adapters
 * and converters through that class's static accessors. Writes pass through the insertion or
 * deletion adapter inside one transaction that commits only if the adapter returns; reads map each
 * cursor row to a ServerEntity with the same column names, 0/1 booleans, nullable columns and
 * array converters that ServerInsertionAdapter writes, so the two must change together when a
 * column changes.
 */
package dbsupport;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.v2.talsatec.dao.ServerDao_Impl;
import com.v2.talsatec.database.ServerEntity;
import com.v2.talsatec.utils.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * ServerDao_Impl's work run by CoroutinesRoom. kind 1 inserts the list in arg, kind 2 deletes the
 * entity in arg, both in one transaction; kind 3 runs the query in arg and reads every row. T is
 * what the kind gives: Unit, or the List of ServerEntity.
 */
public final class DaoCallable<T> implements Callable<T> {
  /**
   * Any kind other than 1 and 3 takes the delete path.
   */
  private final int kind;
  private final ServerDao_Impl dao;
  /**
   * arg is cast by kind when call runs, so an arg of the wrong type fails there with
   * ClassCastException.
   */
  private final Object arg;

  public DaoCallable(int kind, ServerDao_Impl dao, Object arg) {
    this.kind = kind;
    this.dao = dao;
    this.arg = arg;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T call() {
    RoomDatabase database = ServerDao_Impl.getDatabase(dao);
    if (kind == 3) {
      return (T) readServers(database, (RoomSQLiteQuery) arg);
    }
    database.beginTransaction();
    try {
      if (kind == 1) {
        ServerDao_Impl.getInsertionAdapter(dao).insert((List<ServerEntity>) arg);
      } else {
        ServerDao_Impl.getDeletionAdapter(dao).handle(arg);
      }
      // Marked only after the adapter returns; if insert or handle throws, endTransaction rolls
      // the write back.
      database.setTransactionSuccessful();
      // Unit.INSTANCE is what a Kotlin suspend function returning Unit expects from the callable.
      return (T) Unit.INSTANCE;
    } finally {
      database.endTransaction();
    }
  }

  private List<ServerEntity> readServers(RoomDatabase database, RoomSQLiteQuery query) {
    Converters converters = ServerDao_Impl.getConverters(dao);
    Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      // Indexes are found by name once, before the loop, so the query's column order does not
      // matter; a missing column throws IllegalArgumentException.
      int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int ip = CursorUtil.getColumnIndexOrThrow(cursor, "ip");
      int exit = CursorUtil.getColumnIndexOrThrow(cursor, "exit");
      int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int icon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
      int hostname = CursorUtil.getColumnIndexOrThrow(cursor, "hostname");
      int location = CursorUtil.getColumnIndexOrThrow(cursor, "location");
      int latitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
      int longitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
      int premium = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
      int countryCode = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
      int countryName = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
      int sort = CursorUtil.getColumnIndexOrThrow(cursor, "sort");
      int pin = CursorUtil.getColumnIndexOrThrow(cursor, "pin");
      int groupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
      int ping = CursorUtil.getColumnIndexOrThrow(cursor, "ping");
      int proxyServices = CursorUtil.getColumnIndexOrThrow(cursor, "proxyServices");
      int configPreferences = CursorUtil.getColumnIndexOrThrow(cursor, "configPreferences");
      // Sized from the row count, so the list does not grow while filling.
      List<ServerEntity> servers = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // Arguments follow ServerEntity's constructor order; only icon, groupId and ping are read
        // as nullable, and 0/1 integers become booleans.
        servers.add(new ServerEntity(
            cursor.getInt(id),
            cursor.getString(ip),
            cursor.getString(exit),
            cursor.getString(name),
            cursor.isNull(icon) ? null : cursor.getString(icon),
            cursor.getString(hostname),
            cursor.getString(location),
            cursor.getDouble(latitude),
            cursor.getDouble(longitude),
            cursor.getInt(premium) != 0,
            cursor.getString(countryCode),
            cursor.getString(countryName),
            cursor.getInt(sort),
            cursor.getInt(pin) != 0,
            cursor.isNull(groupId) ? null : cursor.getInt(groupId),
            cursor.isNull(ping) ? null : cursor.getInt(ping),
            converters.fromStringToArray(cursor.getString(proxyServices)),
            converters.fromStringToArray(cursor.getString(configPreferences))));
      }
      return servers;
    } finally {
      // Closed in finally, so a failing row read still releases the cursor.
      cursor.close();
    }
  }

  /**
   * The flow re-runs kind 3 on every change, so its query is released only with this callable.
   */
  @Override
  protected void finalize() {
    if (kind == 3) {
      ((RoomSQLiteQuery) arg).release();
    }
  }
}
