/*
 * Compares fetched servers with the cached entities and, when they differ, deletes stale cache
 * entries, caches and publishes the new list, then clears the refreshing flag.
 */
package com.v2.talsatec.ui.viewModel

import android.util.Log
import com.v2.talsatec.utils.toServerEntity
import io.talsatec.android.talsatec.Server
import kotlinx.coroutines.flow.first

private suspend fun ServerListViewModel.syncServersWithCache(servers: List<Server>) {
    val serverEntities = servers.map { it.toServerEntity() }
    val cachedServerEntities = serverRepository.getCachedServers().first()

    // Uses list equality, so the same servers in a new order also count as a change.
    if (serverEntities != cachedServerEntities) {
        // Drop cached entries that the fetched list no longer contains
        val deleteList =
            cachedServerEntities.minus(serverEntities)
        deleteList.forEach { serverRepository.deleteServer(it) }

        serverRepository.cacheServers(servers)
        _servers.value = servers
        Log.d("ServerListViewModel", "Fetched servers from network and updated database")
    }

    // Also reached when the lists match, so the refresh indicator stops.
    _isRefreshing.value = false
}
