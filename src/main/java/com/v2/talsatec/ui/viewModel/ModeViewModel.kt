package com.v2.talsatec.ui.viewModel

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.ViewModel
import com.v2.talsatec.State
import com.v2.talsatec.utils.Mode
import com.v2.talsatec.utils.RulesJsonGenerator
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ModeViewModel @Inject constructor(
    private val ruleJsonGenerator: RulesJsonGenerator,
    @param:ApplicationContext private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val vpnConnectionViewModel: VpnConnectionViewModel
) : ViewModel() {

    /**
     * The stored name must match a Mode constant exactly, or valueOf throws
     * IllegalArgumentException.
     */
    private val _mode = MutableStateFlow(Mode.valueOf(sharedPreferences.getString("mode", "Global")!!))
    val mode : StateFlow<Mode> = _mode.asStateFlow()

    private val _blockAdsNeeded = MutableStateFlow(sharedPreferences.getBoolean("blockAdsNeeded", false))
    val blockAdsNeeded : StateFlow<Boolean> = _blockAdsNeeded.asStateFlow()

    /**
     * Preferences keep a set, so the order and duplicates of the list are not preserved across
     * restarts.
     */
    private val _selectedServices = MutableStateFlow(sharedPreferences.getStringSet("selectedServices", setOf())?.toList() ?: emptyList())
    val selectedServices : StateFlow<List<String>> = _selectedServices.asStateFlow()

    private val _rulesJson = MutableStateFlow<String>("")
    val rulesJson : StateFlow<String> = _rulesJson.asStateFlow()

    private val _allServices = MutableStateFlow(sharedPreferences.getStringSet("allServices", setOf())?.toList() ?: emptyList())
    val allServices : StateFlow<List<String>> = _allServices.asStateFlow()

    /**
     * Geo and site files are prepared before the first rules are generated.
     */
    init {
        ruleJsonGenerator.initializeGeoAndSiteFiles(context)
        generateRulesJson()
    }

    /**
     * Only a running tunnel is restarted so it picks up the changed settings; a stopped one is
     * left as is.
     */
    private fun reconnectVpnIfNeeded() {
        if (vpnConnectionViewModel.vpnState.value == State.STARTED) {
            vpnConnectionViewModel.restartVpnService()
        }
    }

    /**
     * Adding a service already present changes nothing in the list but still saves and may
     * restart.
     */
    fun addService(service : String) {
        // An empty domain would make a card with no title and a rule with no domain.
        if (service.isBlank()) return
        val services = _allServices.value.toMutableList()
        if (service !in services) {
            services.add(service)
        }
        _allServices.value = services

        val editor = sharedPreferences.edit()
        editor.putStringSet("allServices", services.toSet()).apply()
        reconnectVpnIfNeeded()
    }

    /**
     * A host picked from the connection log becomes one of the user's own domains.
     */
    fun addDomain(domain : String) {
        addService(domain)
    }

    fun generateRulesJson() {
        // Mode is re-read from preferences; setMode writes with apply() first, which updates the
        // in-memory value at once.
        _mode.value = Mode.valueOf(sharedPreferences.getString("mode", "Global")!!)
        _rulesJson.value = ruleJsonGenerator.generateRulesJson(_mode.value, _blockAdsNeeded.value, _selectedServices.value)
        Log.d("RulesJson", _rulesJson.value)
    }

    /**
     * Removing a service also drops it from the selection, so selected stays a subset of all
     * services.
     */
    fun removeService(service : String) {
        val services = _allServices.value.toMutableList()
        services.remove(service)
        _allServices.value = services

        val editor = sharedPreferences.edit()
        editor.putStringSet("allServices", services.toSet()).apply()

        val selectedServicesMutable = _selectedServices.value.toMutableList()
        selectedServicesMutable.remove(service)
        _selectedServices.value = selectedServicesMutable

        sharedPreferences.edit().putStringSet("selectedServices", selectedServicesMutable.toSet()).apply()

        reconnectVpnIfNeeded()
    }

    fun setMode(mode : Mode) {
        _mode.value = mode
        val editor = sharedPreferences.edit()
        editor.putString("mode", mode.name).apply()
        generateRulesJson()
        reconnectVpnIfNeeded()
    }

    fun setSelectedServices(service : String, selected : Boolean) {
        // "Block Ads" also drives the blockAdsNeeded flag and stays in the selected list as well.
        if (service == "Block Ads") {
            _blockAdsNeeded.value = selected
            sharedPreferences.edit().putBoolean("blockAdsNeeded", selected).apply()
        }
        var selectedServicesMutable = _selectedServices.value.toMutableList()
        if (selected) {
            if (service !in selectedServicesMutable) selectedServicesMutable.add(service)
        } else selectedServicesMutable.remove(service)
        _selectedServices.value = selectedServicesMutable
        // Selection is saved before rules are regenerated and the tunnel is restarted.
        sharedPreferences.edit().putStringSet("selectedServices", _selectedServices.value.toSet()).apply()
        generateRulesJson()
        reconnectVpnIfNeeded()
    }
}
