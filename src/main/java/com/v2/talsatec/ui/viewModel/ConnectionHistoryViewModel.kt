/*
 * Keeps the connection log list and the live traffic counters as state flows for the UI.
 * updateLogs gives each log a summary line that is built once per host and port. That line is then
 * stored through LogPreferencesHelper, so later calls reuse the first text instead of rebuilding
 * it. updateStatistics replaces eight separate counters, each held in its own flow.
 */
package com.v2.talsatec.ui.viewModel

import androidx.lifecycle.ViewModel
import com.v2.talsatec.model.ConnectionHistoryModel
import com.v2.talsatec.utils.LogPreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ConnectionHistoryViewModel @Inject constructor(
    private val logPreferencesHelper: LogPreferencesHelper
): ViewModel() {

    /**
     * Holds the last list passed to updateLogs, with each entry's time replaced by its summary; it
     * stays empty until the first call.
     */
    private val _connectionLogs = MutableStateFlow<List<ConnectionHistoryModel>>(emptyList())
    val connectionLogs: StateFlow<List<ConnectionHistoryModel>> = _connectionLogs.asStateFlow()

    fun updateLogs(logs: List<ConnectionHistoryModel>) {

        val dateFormatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

        // Each log is keyed by host and port, so logs sharing both share one summary: the first
        // one computed is stored and later ones read it, both within one call and across calls.
        val updatedLogs = logs.map { log ->
            val logKey = "${log.host}:${log.port}"

            // A summary is built only when nothing is stored yet for the key: current clock time,
            // kilobytes received and sent, and duration.
            val storedTimestamp = logPreferencesHelper.getLogTimestamp(logKey) ?: run {

                val currentTime = dateFormatter.format(Date())

                // Byte counts are divided by 1024 and truncated, so 5120 bytes gives 5 and 1500
                // bytes gives 1.
                val bytesRecv = log.bytes_recvd?.div(1024.0)?.toInt()
                val bytesSent = log.bytes_sent?.div(1024.0)?.toInt()

                // Duration needs both ends; for start 1000 and end 1250 it is 250 ms, otherwise
                // the text shows null.
                val timeInMs = if (log.start != null && log.end != null) {
                    log.end - log.start
                } else {
                    null
                }

                "$currentTime | Download: $bytesRecv Kb | Upload: $bytesSent Kb | $timeInMs ms"
            }

            // The value is written only the first time the key is seen, so an existing summary is
            // never overwritten.
            if (logPreferencesHelper.getLogTimestamp(logKey) == null) {
                logPreferencesHelper.setLogTimestamp(logKey, storedTimestamp)
            }

            log.copy(time = storedTimestamp)
        }

        // The whole list is replaced in a single emission.
        _connectionLogs.update { updatedLogs }
    }

    private val _proxyBytesReceivedPerSecond = MutableStateFlow(0)
    val proxyBytesReceivedPerSecond: StateFlow<Int> = _proxyBytesReceivedPerSecond.asStateFlow()

    private val _proxyBytesSentPerSecond = MutableStateFlow(0)
    val proxyBytesSentPerSecond: StateFlow<Int> = _proxyBytesSentPerSecond.asStateFlow()

    private val _totalProxyBytesReceived = MutableStateFlow(0)
    val totalProxyBytesReceived: StateFlow<Int> = _totalProxyBytesReceived.asStateFlow()

    private val _totalProxyBytesSent = MutableStateFlow(0)
    val totalProxyBytesSent: StateFlow<Int> = _totalProxyBytesSent.asStateFlow()

    private val _totalNonProxyBytesReceived = MutableStateFlow(0)
    val totalNonProxyBytesReceived: StateFlow<Int> = _totalNonProxyBytesReceived.asStateFlow()

    private val _totalNonProxyBytesSent = MutableStateFlow(0)
    val totalNonProxyBytesSent: StateFlow<Int> = _totalNonProxyBytesSent.asStateFlow()

    private val _nonProxyBytesReceivedPerSecond = MutableStateFlow(0)
    val nonProxyBytesReceivedPerSecond: StateFlow<Int> = _nonProxyBytesReceivedPerSecond.asStateFlow()

    private val _nonProxyBytesSentPerSecond = MutableStateFlow(0)
    val nonProxyBytesSentPerSecond: StateFlow<Int> = _nonProxyBytesSentPerSecond.asStateFlow()

    fun updateStatistics(
        proxyBytesRecvPerSec: Int,
        proxyBytesSentPerSec: Int,
        totalProxyBytesRecv: Int,
        totalProxyBytesSent: Int,
        nonProxyBytesRecvPerSec: Int,
        nonProxyBytesSentPerSec: Int,
        totalNonProxyBytesRecv: Int,
        totalNonProxyBytesSent: Int
    ) {

        // Each counter is set on its own, so a collector may briefly see new values in some flows
        // and old ones in others.
        _proxyBytesReceivedPerSecond.update { proxyBytesRecvPerSec }
        _proxyBytesSentPerSecond.update { proxyBytesSentPerSec }
        _totalProxyBytesReceived.update { totalProxyBytesRecv }
        _totalProxyBytesSent.update { totalProxyBytesSent }
        _nonProxyBytesReceivedPerSecond.update { nonProxyBytesRecvPerSec }
        _nonProxyBytesSentPerSecond.update { nonProxyBytesSentPerSec }
        _totalNonProxyBytesReceived.update { totalNonProxyBytesRecv }
        _totalNonProxyBytesSent.update { totalNonProxyBytesSent }
    }
}
