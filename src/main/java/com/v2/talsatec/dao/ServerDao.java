/*
 * Room data-access contract for the servers table. The insert, delete and clear methods take a
 * Continuation in suspend style, and getAllServers returns a Flow over the whole table.
 */
package com.v2.talsatec.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.v2.talsatec.database.ServerEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface ServerDao {
    /**
     * REPLACE overwrites any existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertServers(List<ServerEntity> servers, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM servers")
    Flow<List<ServerEntity>> getAllServers();

    /**
     * The Integer result is the number of rows deleted.
     */
    @Query("DELETE FROM servers")
    Object clearServers(Continuation<? super Integer> continuation);

    @Delete
    Object deleteServer(ServerEntity serverEntity, Continuation<? super Unit> continuation);

}
