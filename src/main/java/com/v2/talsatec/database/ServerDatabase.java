/*
 * Declares the Room database that stores ServerEntity rows, applies Converters to column types and
 * hands out ServerDao.
 */
package com.v2.talsatec.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.v2.talsatec.dao.ServerDao;
import com.v2.talsatec.utils.Converters;

@Database(entities = {ServerEntity.class}, version = 2, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class ServerDatabase extends RoomDatabase {
   // Room supplies the body; callers reach the stored rows only through this DAO.
   public abstract ServerDao serverDao();
}
