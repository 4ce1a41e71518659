/*
 * Room's concrete database for the servers table. createOpenHelper wires a delegate that creates,
 * drops, opens and validates the schema at version 2, and serverDao() lazily creates the single
 * DAO. The invalidation tracker starts in onOpen and watches only servers, so observable queries
 * rerun after writes to that table.
 */
package com.v2.talsatec.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.v2.talsatec.dao.ServerDao;
import com.v2.talsatec.dao.ServerDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room's implementation of ServerDatabase, found by Room.databaseBuilder under this name. The
 * identity hash is the MD5 of the servers table's CREATE statement; a schema change needs a new one
 * and a new version.
 */
public final class ServerDatabase_Impl extends ServerDatabase {
  /**
   * Created on the first serverDao() call. It is volatile so the unlocked fast path sees a fully
   * built DAO.
   */
  private volatile ServerDao _serverDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The hash is given twice, as identity and legacy hash. Room compares it with the one stored
    // in room_master_table to detect a schema change made without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `servers` (`id` INTEGER NOT NULL, `ip` TEXT NOT NULL, `exit` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, `hostname` TEXT NOT NULL, `location` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `premium` INTEGER NOT NULL, `countryCode` TEXT NOT NULL, `countryName` TEXT NOT NULL, `sort` INTEGER NOT NULL, `pin` INTEGER NOT NULL, `groupId` INTEGER, `ping` INTEGER, `proxyServices` TEXT NOT NULL, `configPreferences` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery("c5b12e1be01dbd64994c5f9a24ef2045"));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Room calls this for destructive migrations, and the callbacks are told before
        // createAllTables rebuilds the schema.
        db.execSQL("DROP TABLE IF EXISTS `servers`");
        if (mCallbacks != null) {
          for (Callback callback : mCallbacks) {
            callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (Callback callback : mCallbacks) {
            callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Set before the tracker and callbacks run, so both can query through it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (Callback callback : mCallbacks) {
            callback.onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Holds the 18 columns expected from ServerEntity. Only id has a primary-key position (1),
        // and only icon, groupId and ping may be null.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<>(18);
        addColumn(_columns, "id", "INTEGER", true, 1);
        addColumn(_columns, "ip", "TEXT", true, 0);
        addColumn(_columns, "exit", "TEXT", true, 0);
        addColumn(_columns, "name", "TEXT", true, 0);
        addColumn(_columns, "icon", "TEXT", false, 0);
        addColumn(_columns, "hostname", "TEXT", true, 0);
        addColumn(_columns, "location", "TEXT", true, 0);
        addColumn(_columns, "latitude", "REAL", true, 0);
        addColumn(_columns, "longitude", "REAL", true, 0);
        addColumn(_columns, "premium", "INTEGER", true, 0);
        addColumn(_columns, "countryCode", "TEXT", true, 0);
        addColumn(_columns, "countryName", "TEXT", true, 0);
        addColumn(_columns, "sort", "INTEGER", true, 0);
        addColumn(_columns, "pin", "INTEGER", true, 0);
        addColumn(_columns, "groupId", "INTEGER", false, 0);
        addColumn(_columns, "ping", "INTEGER", false, 0);
        addColumn(_columns, "proxyServices", "TEXT", true, 0);
        addColumn(_columns, "configPreferences", "TEXT", true, 0);
        // No foreign keys or indices are expected, so an index added by hand makes the comparison
        // fail.
        final TableInfo _info = new TableInfo("servers", _columns, new HashSet<>(), new HashSet<>());
        final TableInfo _existing = TableInfo.read(db, "servers");
        // Suppose a migration created ping as INTEGER NOT NULL. The found column's notNull flag
        // then differs, equals fails, and Room refuses to open the database with this
        // expected-versus-found message.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "servers(com.v2.talsatec.database.ServerEntity).\n"
              + " Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c5b12e1be01dbd64994c5f9a24ef2045", "c5b12e1be01dbd64994c5f9a24ef2045");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  private static void addColumn(Map<String, TableInfo.Column> columns, String name, String type, boolean notNull, int primaryKeyPosition) {
    // No default value is expected, and CREATED_FROM_ENTITY marks the column as coming from the
    // entity for Room's comparison.
    columns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY));
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean there are no shadow tables and no views.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "servers");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row blocks, so calling this on the main thread throws unless main-thread
    // queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `servers`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint copies the write-ahead log into the main file first, so VACUUM can rebuild
      // the file and give space back.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, per DAO, the converter classes its implementation needs, so Room can check them
    // against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(ServerDao.class, ServerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ServerDao serverDao() {
    // This fast path skips locking once the DAO exists. The locked recheck stops two threads from
    // each creating one.
    if (_serverDao != null) {
      return _serverDao;
    }
    synchronized (this) {
      if (_serverDao == null) {
        _serverDao = new ServerDao_Impl(this);
      }
      return _serverDao;
    }
  }
}
