/*
 * Turns VPN control and telemetry broadcasts into view-model updates: state actions go to
 * VpnConnectionViewModel, and log and traffic extras go to ConnectionHistoryViewModel. Null
 * intents and unlisted actions are ignored. ERROR is sticky here: the started, pong and stopped
 * handlers change state only when the current state is not ERROR, so once an error broadcast
 * arrives, none of this receiver's paths leave it.
 */
package com.v2.talsatec.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.v2.talsatec.model.ConnectionHistoryModel
import com.v2.talsatec.State
import com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel

class VpnBroadcastReceiver(
    private val vpnConnectionViewModel: VpnConnectionViewModel,
    private val connectionHistoryViewModel: ConnectionHistoryViewModel
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return

        // A pong is handled like a started broadcast, so it also marks the connection STARTED.
        when (intent.action) {
            "TALSATEC_VPN_CTL_STARTED" -> handleVpnStarted()
            "TALSATEC_VPN_CTL_PONG" -> handleVpnPong()
            "TALSATEC_VPN_CTL_STOPPED" -> handleVpnStopped()
            "TALSATEC_VPN_CTL_ERROR" -> vpnConnectionViewModel.updateState(State.ERROR)
            "com.v2.talsatec.LOGS_UPDATE" -> handleLogsUpdate(intent)
            "com.v2.talsatec.STATISTICS_UPDATE" -> handleStatisticsUpdate(intent)
        }
    }

    private fun handleVpnStarted() {
        if (vpnConnectionViewModel.vpnState.value != State.ERROR) {
            vpnConnectionViewModel.updateState(State.STARTED)
        }
    }

    private fun handleVpnPong() {
        if (vpnConnectionViewModel.vpnState.value != State.ERROR) {
            vpnConnectionViewModel.updateState(State.STARTED)
        }
    }

    private fun handleVpnStopped() {
        if (vpnConnectionViewModel.vpnState.value != State.ERROR) {
            vpnConnectionViewModel.updateState(State.STOPPED)
        }
    }

    /**
     * Nothing is updated when the connectionLogs extra is absent; otherwise the received list is
     * passed whole to updateLogs.
     */
    private fun handleLogsUpdate(intent: Intent) {
        // Get the new logs from the intent

        val newLogs: ArrayList<ConnectionHistoryModel>? =
            intent.getParcelableArrayListExtra("connectionLogs")

        newLogs?.let {
            // Update logs in the ViewModel
            connectionHistoryViewModel.updateLogs(it)
        }
    }
    /**
     * Each counter is read as an Int, and a missing extra becomes 0, so an absent value looks like
     * a real zero. The eight values are passed by position, so their order must match
     * updateStatistics.
     */
    private fun handleStatisticsUpdate(intent: Intent) {
        val proxyBytesReceivedPerSecond = intent.getIntExtra("proxyBytesReceivedPerSecond", 0)
        val proxyBytesSentPerSecond =
            intent.getIntExtra("proxyBytesSentPerSecond", 0)
        val totalProxyBytesReceived =
            intent.getIntExtra("totalProxyBytesReceived", 0)
        val totalProxyBytesSent =
            intent.getIntExtra("totalProxyBytesSent", 0)
        val nonProxyBytesReceivedPerSecond = intent.getIntExtra("nonProxyBytesReceivedPerSecond", 0)
        val nonProxyBytesSentPerSecond =
            intent.getIntExtra("nonProxyBytesSentPerSecond", 0)
        val totalNonProxyBytesReceived =
            intent.getIntExtra("totalNonProxyBytesReceived", 0)
        val totalNonProxyBytesSent =
            intent.getIntExtra("totalNonProxyBytesSent", 0)

        connectionHistoryViewModel.updateStatistics(
            proxyBytesReceivedPerSecond,
            proxyBytesSentPerSecond,
            totalProxyBytesReceived,
            totalProxyBytesSent,
            nonProxyBytesReceivedPerSecond,
            nonProxyBytesSentPerSecond,
            totalNonProxyBytesReceived,
            totalNonProxyBytesSent
            )

    }
}
