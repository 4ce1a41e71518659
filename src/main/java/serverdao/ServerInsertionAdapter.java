/*
 * Writes ServerEntity rows: createQuery gives one INSERT with 18 placeholders, and bind fills them
 * in the column order listed there; DaoCallable's row reader decodes the same columns, so a new
 * field needs both sides changed.
 */
package serverdao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.v2.talsatec.dao.ServerDao_Impl;
import com.v2.talsatec.database.ServerEntity;
import com.v2.talsatec.utils.Converters;

/**
 * ServerDao_Impl's insert adapter: REPLACE, as ServerDao.insertServers asks. The arrays are stored
 * through the DAO's Converters.
 */
public final class ServerInsertionAdapter extends EntityInsertionAdapter<ServerEntity> {
  private final ServerDao_Impl dao;

  public ServerInsertionAdapter(ServerDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  protected String createQuery() {
    // OR REPLACE turns a clash on a unique key into an overwrite of the old row, so inserting a
    // server list again updates existing entries instead of failing.
    return "INSERT OR REPLACE INTO `servers` (`id`,`ip`,`exit`,`name`,`icon`,`hostname`,`location`,`latitude`,`longitude`,`premium`,`countryCode`,`countryName`,`sort`,`pin`,`groupId`,`ping`,`proxyServices`,`configPreferences`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, ServerEntity entity) {
    // Index n binds the n-th column of the list above; a shifted index writes a value into the
    // wrong column.
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getIp());
    statement.bindString(3, entity.getExit());
    statement.bindString(4, entity.getName());
    // icon, groupId and ping are the only columns written as SQL NULL, and they are the ones the
    // reader checks with isNull.
    if (entity.getIcon() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getIcon());
    }
    statement.bindString(6, entity.getHostname());
    statement.bindString(7, entity.getLocation());
    statement.bindDouble(8, entity.getLatitude());
    statement.bindDouble(9, entity.getLongitude());
    // Booleans go in as 1 or 0; the reader treats any non-zero value as true.
    statement.bindLong(10, entity.getPremium() ? 1 : 0);
    statement.bindString(11, entity.getCountryCode());
    statement.bindString(12, entity.getCountryName());
    statement.bindLong(13, entity.getSort());
    statement.bindLong(14, entity.getPin() ? 1 : 0);
    if (entity.getGroupId() == null) {
      statement.bindNull(15);
    } else {
      statement.bindLong(15, entity.getGroupId());
    }
    if (entity.getPing() == null) {
      statement.bindNull(16);
    } else {
      statement.bindLong(16, entity.getPing());
    }
    Converters converters = ServerDao_Impl.getConverters(dao);
    statement.bindString(17, converters.fromArrayToString(entity.getProxyServices()));
    statement.bindString(18, converters.fromArrayToString(entity.getConfigPreferences()));
  }
}
