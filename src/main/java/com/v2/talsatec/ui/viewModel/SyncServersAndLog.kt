/*
 * Writes fetched servers into the cache on the IO dispatcher, then logs the list after the sync
 * returns.
 */
package com.v2.talsatec.ui.viewModel

import android.util.Log
import io.talsatec.android.talsatec.Server
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ServerListViewModel.syncServersAndLog(servers: List<Server>) {
    withContext(Dispatchers.IO) {
        syncServersWithCache(servers)
    }
    Log.d("ServerListViewModel", "Servers $servers")
}
