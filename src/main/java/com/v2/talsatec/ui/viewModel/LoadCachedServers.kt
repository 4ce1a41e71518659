/*
 * Replaces the in-memory server list with the current cached snapshot, converted from database
 * entities.
 */
package com.v2.talsatec.ui.viewModel

import com.v2.talsatec.database.toServer
import kotlinx.coroutines.flow.first

private suspend fun ServerListViewModel.loadCachedServers() {
    _servers.value =
        serverRepository.getCachedServers().first().map { it.toServer() }
}
