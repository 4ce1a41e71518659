package com.v2.talsatec.ui.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.v2.talsatec.billing.BillingManager
import com.v2.talsatec.database.toServer
import com.v2.talsatec.model.CountryServers
import com.v2.talsatec.repository.ServerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.talsatec.android.talsatec.TalsaTec
import io.talsatec.android.talsatec.Server
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Initializes TalsaTec, fetches and filters the server list, and handles selecting a server.
 */
@HiltViewModel
class ServerListViewModel @Inject constructor(
    application: Application,
    @JvmField internal val serverRepository: ServerRepository
) : AndroidViewModel(application) {

    private val billingManager = BillingManager(application)

    /**
     * These are internal so the callback classes in this module can publish results.
     */
    internal val _servers = MutableStateFlow<List<Server>>(emptyList())
    val servers: StateFlow<List<Server>> get() = _servers
    internal val _error = MutableStateFlow("")
    val error: StateFlow<String> get() = _error
    internal val _isRefreshing = MutableStateFlow(false)
    /**
     * A null value means no server has been chosen yet.
     */
    val selectedServerId: StateFlow<Int?> = serverRepository.currentServerId
        .map { id -> id.takeIf { it != -1 } } // the repository's "none" is -1
        .stateIn(viewModelScope, SharingStarted.Eagerly, serverRepository.currentServerId.value.takeIf { it != -1 })
    private val _isFetchingNewServers = MutableStateFlow(false)
    val isFetchingNewServers: StateFlow<Boolean> get() = _isFetchingNewServers
    val isRefreshing: StateFlow<Boolean> get() = _isRefreshing

    val expandedCountryName = MutableStateFlow<String?>(null)

    // The server list's scroll position; collectFilteredServers scrolls it back to the top.
    val listState = androidx.compose.foundation.lazy.LazyListState()

    /**
     * Persists a free server's id; a premium server opens the paywall instead.
     * VpnConnectionViewModel picks the id up through the repository flow.
     */
    fun selectServer(server: Server, onShowPaywall: () -> Unit) {
        // A premium server needs a subscription: the paywall opens and the selection stays.
        if (server.premium) {
            onShowPaywall()
            return
        }
        viewModelScope.launch {
            _isFetchingNewServers.value = true
            serverRepository.setSelectedServerId(server.id)
            _isFetchingNewServers.value = false
        }
    }

    /**
     * The default must match the "VPN Nodes" string in filteredServers exactly, or the first list
     * shows every server.
     */
    private val _selectedNode = MutableStateFlow("VPN Nodes")
    val selectedNode: StateFlow<String> get() = _selectedNode

    /**
     * The flag is set in its own coroutine, not ordered against the fetch launch.
     * FetchServersCallback.onError clears it.
     */
    fun fetchServers() {
        viewModelScope.launch(Dispatchers.IO) {
            _isRefreshing.value = true
        }

        viewModelScope.launch(Dispatchers.IO) {
            Log.d("Fetch Servers", "Fetching servers from talsatec")
            TalsaTec.getInstance().getServerByLocationAsync(
                "any",
                FetchServersCallback(this@ServerListViewModel),
                true
            )
        }
    }


    fun updateSelectedNode(nodeType: String) {
        Log.d("ServerListViewModel", "Node type updated to: $nodeType")
        _selectedNode.value = nodeType
    }

    /**
     * Null until the list holds a server whose id equals the selected id, including while the list
     * is still empty.
     */
    val currentServer: StateFlow<Server?> =
        combine(_servers, selectedServerId) { serverList, serverId ->
            serverList.find { it.id == serverId }  // Find the server that matches the serverId
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null
        )

    /**
     * "VPN Nodes" keeps servers offering "ws", "dVPN Nodes" keeps those offering "grpc", and any
     * other value keeps all. Each country becomes up to two entries. Example: 2 free and 1 premium
     * server in one country give (name, [2 free], []) then (name, [], [1 premium]). The free entry
     * sorts first because false precedes true.
     */
    val filteredServers: StateFlow<List<CountryServers>> = combine(_servers, _selectedNode) { serverList, selectedNode ->
        Log.d("ServerListViewModel", "Filtering servers for node: $selectedNode")
        serverList.filter {

            if (selectedNode == "VPN Nodes") it.tags.any { it.name == "ws" }
            else if (selectedNode == "dVPN Nodes") it.tags.any { it.name == "grpc" }
            else true
        }.groupBy { server ->
            server.country.name  // Group servers by country
        }.map { (countryName, serversInCountry) ->
            val freeServers = serversInCountry.filter { !it.premium }.sortedWith(
                compareBy<Server> {
                    it.id
                }.thenBy { it.premium }
            )
            val premiumServers = serversInCountry.filter { it.premium }.sortedWith(
                compareBy<Server> {
                    it.id
                }.thenBy { it.premium }
            )
            CountryServers(countryName, freeServers, premiumServers)
        }.flatMap { countryServers ->
            // Add free and premium servers as separate groups
            listOfNotNull(
                if (countryServers.freeServers.isNotEmpty()) {
                    CountryServers(countryServers.countryName, countryServers.freeServers, emptyList())
                } else null,
                if (countryServers.premiumServers.isNotEmpty()) {
                    CountryServers(countryServers.countryName, emptyList(), countryServers.premiumServers)
                } else null
            )
        }.sortedWith(
            compareBy<CountryServers> { it.countryName } // Sort countries by name
                .thenBy { it.freeServers.isEmpty() }    // Groups with free servers come first
                .thenBy { it.premiumServers.isEmpty() } // Then groups with premium servers
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        emptyList()
    )

    /**
     * Runs after every property initializer above, so filteredServers already exists when it is
     * collected. Moved above line 86, the collect would hit a null property.
     */
    init {
        initializeTalsaTec()
        Log.d("ServerListViewModel", "Initialized TalsaTec")
        observeFilteredServersForAutoSelection()
    }

    private fun initializeTalsaTec() {
        viewModelScope.launch(Dispatchers.IO) {
            loadCachedServers()
            TalsaTec.getInstance().initializeTalsaTec(getApplication(), InitializeTalsaTecCallback(this@ServerListViewModel))
        }
    }

    /**
     * The cached list shows until the engine's fetch replaces it, and stays when the fetch fails.
     */
    private suspend fun loadCachedServers() {
        _servers.value = serverRepository.getCachedServers().first().map { it.toServer() }
    }

    /**
     * A fetched list (FetchServersCallback): cached rows it no longer holds are dropped, every
     * server is cached and published, and the refresh spinner stops.
     */
    internal suspend fun syncServersWithCache(servers: List<Server>) {
        serverRepository.getCachedServers().first()
            .filter { cached -> servers.none { it.id == cached.id } }
            .forEach { serverRepository.deleteServer(it) }
        serverRepository.cacheServers(servers)
        _servers.value = servers
        _isRefreshing.value = false
    }

    /**
     * This collector runs for the life of the view model, so the filteredServers upstream stays
     * active past WhileSubscribed. It stores an id only while none is selected, so a user's later
     * choice is never overwritten.
     */
    private fun observeFilteredServersForAutoSelection() {
        viewModelScope.launch {
            filteredServers.collect { filteredServersList ->
                if (filteredServersList.isNotEmpty()) {
                    // Select the first country from the filteredServers list
                    val firstCountry = filteredServersList.first()

                    // Get the best free server from the first country
                    val bestFreeServer = firstCountry.getBestFreeServer()

                    // Use the best free server when no server is selected yet
                    if (bestFreeServer != null) {
                        // Update the selected server ID in the repository
                        if (selectedServerId.value == null) {
                            serverRepository.setSelectedServerId(bestFreeServer.id)
                        }
                    }
                }
            }
        }
    }

}
