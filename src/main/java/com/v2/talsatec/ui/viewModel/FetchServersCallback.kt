package com.v2.talsatec.ui.viewModel

import androidx.lifecycle.viewModelScope
import app.talsatec.model.TalsaTecError
import io.talsatec.android.talsatec.Server
import io.talsatec.android.talsatec.ServerListCallback
import kotlinx.coroutines.launch

class FetchServersCallback(private val viewModel: ServerListViewModel) : ServerListCallback {

    /**
     * Clears the refreshing flag so a failed fetch does not leave the spinner on.
     */
    override fun onError(error: TalsaTecError) {
        // Update the error state
        viewModel._error.value = "Server fetch error: ${error.code}"
        viewModel._isRefreshing.value = false
    }

    /**
     * Null entries are dropped. Free servers come first because false sorts before true, then by
     * sort.
     */
    override fun onReceived(receivedServers: Array<out Server?>) {
        // Process non-null servers and sort them
        val filteredServers = receivedServers
            .filterNotNull()
            .sortedWith(compareBy<Server> { it.premium }.thenBy { it.sort })

        // Publish the sorted servers on the view model scope
        viewModel.viewModelScope.launch {
            viewModel.syncServersWithCache(filteredServers)
        }
    }
}
