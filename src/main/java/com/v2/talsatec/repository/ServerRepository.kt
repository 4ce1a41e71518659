/*
 * Keeps the id of the chosen server in shared preferences, mirrors it in a StateFlow, and passes
 * the cached server list to and from ServerDao. The flow is seeded from the stored id when the
 * repository is built. setSelectedServerId writes the preference and then updates the flow, so
 * observers and later restarts see the same id.
 */
package com.v2.talsatec.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.v2.talsatec.dao.ServerDao
import com.v2.talsatec.database.ServerEntity
import com.v2.talsatec.utils.toServerEntity
import io.talsatec.android.talsatec.Server
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ServerRepository handles the server list and the selected server.
 *
 * @property sharedPreferences The shared preferences instance.
 * @property serverDao The ServerDao instance.
 */
open class ServerRepository @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val serverDao: ServerDao
) {
    /**
     * Read once at construction; -1 means no server id has been stored yet.
     */
    private val _currentServerId = MutableStateFlow(sharedPreferences.getSelectedServerId())
    val currentServerId: StateFlow<Int> = _currentServerId


    /**
     * Uses the same key that getSelectedServerId reads, so a later instance starts from this id;
     * collectors of currentServerId get the new value at once.
     */
    fun setSelectedServerId(serverId: Int) {
        sharedPreferences.edit {
            putInt("PREF_SELECTED_SERVER_ID", serverId)
        }
        _currentServerId.value = serverId
    }

    private fun SharedPreferences.getSelectedServerId(): Int {
        return getInt("PREF_SELECTED_SERVER_ID", -1)
    }

    fun getCachedServers(): Flow<List<ServerEntity>> = serverDao.getAllServers()

    suspend fun cacheServers(servers: List<Server>) {
        // Each Server is converted with toServerEntity before the whole list goes to the DAO in
        // one call.
        serverDao.insertServers(servers.map { it.toServerEntity() })
    }

    suspend fun deleteServer(server: ServerEntity) {
        serverDao.deleteServer(server)
    }
}
