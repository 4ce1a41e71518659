/*
 * Starts a server refresh by raising the refreshing flag, then requests servers for "any"
 * location, with results delivered to FetchServersCallback.
 */
package com.v2.talsatec.ui.viewModel

import androidx.lifecycle.viewModelScope
import io.talsatec.android.talsatec.TalsaTec
import kotlinx.coroutines.launch

private suspend fun ServerListViewModel.fetchServersJob() {
        _isRefreshing.value = true
        TalsaTec.getInstance().getServerByLocationAsync("any", FetchServersCallback(this), true)
    }
