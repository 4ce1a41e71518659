/*
 * Drives the VPN service from the UI by tracking the repository's selected server id, starting
 * TalsaTecService with that id and routing rules, and mirroring the service's broadcasts into
 * vpnState. A start checks connectivity and the selection, keeps the rules in pendingAltRules,
 * then either defers to the activity's VPN permission request or starts at once. A restart stops a
 * running VPN and sets shouldRestart, so the next STOPPED broadcast starts it again with
 * pendingAltRules. The receiver is registered in init and unregistered in onCleared.
 */
package com.v2.talsatec.ui.viewModel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.v2.talsatec.TalsaTecService
import com.v2.talsatec.MainActivity
import com.v2.talsatec.State
import com.v2.talsatec.repository.ServerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.talsatec.android.talsatec.TalsaTec
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@SuppressLint("UnspecifiedRegisterReceiverFlag")
@HiltViewModel
class VpnConnectionViewModel @Inject constructor(
    private val talsaTec: TalsaTec,
    serverRepository: ServerRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Never cleared, so later permission grants and restarts reuse the last rules; while null,
     * both do nothing.
     */
    private var pendingAltRules: String? = null
    private var isReceiverRegistered = false
    /**
     * Set only when restartVpnService stopped a STARTED VPN; consumed by the next STOPPED
     * broadcast.
     */
    private var shouldRestart = false

    val serverIdStateFlow = serverRepository.currentServerId

    /**
     * -1 means no server is selected, and startVpnService refuses to start with it.
     */
    private val serverIdState = mutableIntStateOf(-1)
    var serverId: Int
        get() = serverIdState.intValue
        set(value) {
            serverIdState.intValue = value
        }

    // The server list's scroll position; collectServerIdState scrolls it back to the top.
    val listState = androidx.compose.foundation.lazy.LazyListState()

    companion object {
        const val REQUEST_VPN_PERMISSION = 1001
    }

    /**
     * A missing service, no active network or no capabilities all give false; reachability itself
     * is not tested.
     */
    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val network = connectivityManager?.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private val _vpnState = MutableStateFlow<State>(State.STOPPED)
    val vpnState: StateFlow<State> = _vpnState

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "TALSATEC_VPN_CTL_STOPPED" -> {
                    // ERROR outlasts STOPPED, STARTED and PONG broadcasts; only a direct
                    // updateState call, such as a new start's STARTING, leaves it.
                    if (_vpnState.value == State.ERROR) return
                    updateState(State.STOPPED)

                    // The restart takes pendingAltRules, the rules of the last start or of the
                    // change that asked for the restart.
                    if (shouldRestart) {
                        shouldRestart = false // Reset the flag after restarting
                        pendingAltRules?.let {
                            _shouldShowAnimation.value = true
                            // The restart goes through startVpn, so it skips the connectivity and
                            // permission checks of startVpnService.
                            startVpn(it)
                        }
                    }
                }

                "TALSATEC_VPN_CTL_STARTED", "TALSATEC_VPN_CTL_PONG" -> if (_vpnState.value != State.ERROR) {
                    // PONG is handled like STARTED: either one confirms a running service and ends
                    // the start animation.
                    updateState(State.STARTED)
                    _shouldShowAnimation.value = false
                }

                "TALSATEC_VPN_CTL_ERROR" -> updateState(State.ERROR)
            }
        }
    }


    private fun registerBroadcastReceiver() {
        // Guards against a second registration of the same receiver.
        if (isReceiverRegistered) return
        val intentFilter = IntentFilter().apply {
            addAction("TALSATEC_VPN_CTL_STOPPED")
            addAction("TALSATEC_VPN_CTL_STARTED")
            addAction("TALSATEC_VPN_CTL_PONG")
            addAction("TALSATEC_VPN_CTL_ERROR")
        }
        // From API 33 the receiver is registered as not exported, so other apps cannot deliver
        // these actions to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter)
        }
        isReceiverRegistered = true
    }

    /**
     * Resumes the start deferred by startVpnService, using the rules it kept.
     */
    fun onVpnPermissionGranted() {
        pendingAltRules?.let { altRules ->
            startVpn(altRules)
        }
    }

    fun onVpnPermissionDenied() {
        updateState(State.ERROR)
    }

    /**
     * serverId is read at call time, so the intent carries the current selection; the state is
     * STARTING until a broadcast confirms.
     */
    private fun startVpn(altRules: String) {
        val intent = Intent(context, TalsaTecService::class.java).apply {
            putExtra("server_id", serverId)
            putExtra("altRules", altRules)
        }
        context.startService(intent)
        updateState(State.STARTING
        )
    }

    /**
     * Does nothing unless STARTED. The STOPPED broadcast that follows triggers the restart.
     * altRules, the rules after the change that asks for it, are kept for it in any state.
     */
    @JvmOverloads
    fun restartVpnService(altRules: String? = null) {
        // A null altRules keeps the previously kept rules.
        altRules?.let { pendingAltRules = it }
        // In STARTING, STOPPED or ERROR nothing is stopped and no restart is scheduled; the rules
        // only wait for the next start.
        if (_vpnState.value == State.STARTED) {
            stopVpnService()
            shouldRestart = true
            _shouldShowAnimation.value = true
        }
    }


    fun startVpnService(activity: Activity, altRules: String) {
        if (!isInternetAvailable(context)) {
            updateState(State.ERROR)
            Toast.makeText(
                context,
                "No internet connection",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The repository's null selection arrives here as -1.
        if (serverId == -1) {
            updateState(State.ERROR)
            return
        }

        // Kept before the permission check so onVpnPermissionGranted can start with the same
        // rules.
        pendingAltRules = altRules

        // prepare returns null once the user has already allowed this app's VPN; otherwise the
        // start waits on the permission request.
        val vpnPermissionIntent = VpnService.prepare(activity)
        if (vpnPermissionIntent != null) {
            (activity as MainActivity).requestVpnPermission()
        } else {
            startVpn(altRules)
        }
    }

    fun stopVpnService() {
        // Only a STARTED VPN is stopped, and the state turns STOPPED at once rather than waiting
        // for the broadcast.
        if (_vpnState.value == State.STARTED) {
            talsaTec.stopVpn()
            updateState(State.STOPPED)
        }
    }

    fun updateState(newState: State) {
        Log.d("VpnConnectionViewModel", "State changed to: $newState")
        _vpnState.value = newState
    }

    private val _shouldShowAnimation = MutableStateFlow(false)
    val shouldShowAnimation: StateFlow<Boolean> = _shouldShowAnimation

    init {
        // Launch a coroutine to collect server ID from the repository.
        viewModelScope.launch {
            // A null id from the repository becomes -1.
            serverIdStateFlow.collect { serverId ->
                this@VpnConnectionViewModel.serverId = serverId ?: -1
            }
        }
        registerBroadcastReceiver()
    }

    override fun onCleared() {
        super.onCleared()
        // The flag is cleared only after a successful unregister.
        if (isReceiverRegistered) {
            try {
                context.unregisterReceiver(broadcastReceiver)
                isReceiverRegistered = false
                Log.d("VpnConnectionViewModel", "Broadcast receiver unregistered.")
            } catch (e: IllegalArgumentException) {
                // Receiver was not registered or already unregistered
                Log.e("VpnConnectionViewModel", "Broadcast receiver was not registered or already unregistered.", e)
            }
        }
    }
}
