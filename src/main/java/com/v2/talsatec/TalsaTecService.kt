/*
 * Runs the VPN as a foreground Android service. Each start command checks connectivity and builds
 * a tunnel that routes all IPv4 traffic. It then initializes the TalsaTec engine and, on success,
 * launches the server start and watchdog coroutines. Status reaches the app through package-scoped
 * broadcasts (STARTED, STOPPED, ERROR, PONG), and a receiver registered in onCreate handles STOP
 * and PING requests. The running flag, set by started() and cleared by stopped(), decides whether
 * PING is answered, while the engine callbacks feed log text and statistics back through
 * parseLogEntry, sendLogsBroadcast and sendStatisticsBroadcast.
 */
package com.v2.talsatec

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.talsatec.model.TalsaTecCallback
import app.talsatec.model.TalsaTecError

import com.v2.talsatec.model.ConnectionHistoryModel
import com.v2.talsatec.repository.ServerRepository
import com.v2.talsatec.utils.ServiceModuleDependencies

import dagger.hilt.android.EntryPointAccessors

import io.talsatec.android.talsatec.TalsaTec
import io.talsatec.android.talsatec.GlobalStatistics

import java.io.File
import java.io.IOException
import java.util.regex.Pattern

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class TalsaTecService : VpnService() {
    /**
     * Handles control requests from this app. STOP halts the engine, ends the service and reports
     * STOPPED. PING gets a PONG only while running is true, so no reply means the VPN is not
     * running.
     */
    private val broadcastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                when (intent?.action) {
                    "TALSATEC_VPN_CTL_STOP" -> {
                        TalsaTec.instance.stop()
                        stopSelf()
                        stopped()
                    }
                    "TALSATEC_VPN_CTL_PING" -> {
                        if (running) {
                            sendBroadcast(
                                Intent("TALSATEC_VPN_CTL_PONG").apply {
                                    setPackage(packageName)
                                },
                            )
                        }
                    }
                }
            }
        }

    /**
     * True only between a call to started() and the next call to stopped(); the PING handler reads
     * it.
     */
    internal var running = false

    /**
     * Assigned in onCreate, which Android runs before any onStartCommand; onStartCommand reads the
     * selected server id from it.
     */
    private lateinit var serverRepository: ServerRepository

    // The start, watchdog and polling coroutines; onDestroy cancels them.
    private val serviceScope = CoroutineScope(Dispatchers.IO)

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onCreate() {
        super.onCreate()

        val serviceModule =
            EntryPointAccessors.fromApplication(applicationContext, ServiceModuleDependencies::class.java)
        serverRepository = serviceModule.serverRepository()

        val stopIntentFilter = IntentFilter("TALSATEC_VPN_CTL_STOP")
        val pingIntentFilter = IntentFilter("TALSATEC_VPN_CTL_PING")

        // Both filters share one receiver, so the single unregisterReceiver in onDestroy removes
        // both registrations. RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(this, broadcastReceiver, stopIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, broadcastReceiver, pingIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // Initialize the TalsaTec service
        TalsaTec.instance.initialize(this, object : TalsaTecCallback {
            // The result here is only printed; onStartCommand initializes the engine again and
            // acts on that result.
            override fun onError(error: TalsaTecError) {
                println("TalsaTec initialization failed: $error")
            }

            override fun onSuccess() {
                println("TalsaTec initialized.")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
        TalsaTec.instance.stop()
        serviceScope.cancel()
    }

    /**
     * Returns false when the connectivity service, the active network or its capabilities are
     * missing. Otherwise it reports whether that network declares NET_CAPABILITY_INTERNET, without
     * testing that anything is reachable.
     */
    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.let {
            val network = it.activeNetwork ?: return false
            val capabilities = it.getNetworkCapabilities(network) ?: return false
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } ?: false
    }

    /**
     * Every failure path broadcasts TALSATEC_VPN_CTL_ERROR, calls stopped() and returns
     * START_NOT_STICKY, so the system does not restart the service after a failed start.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val builder = Builder()

        // Enters the foreground before any check; each error path below removes the notification
        // again through stopped().
        startAsForeground()

        if (!isInternetAvailable(this)) {
            Log.d("TalsaTecService", "No internet connection, cannot start VPN")
            val intent = Intent("TALSATEC_VPN_CTL_ERROR")
            intent.setPackage(packageName)
            sendBroadcast(intent)
            stopped()
            return START_NOT_STICKY
        }

        try {
            // Keeps the package com.v2.talsatec out of the tunnel so its own traffic bypasses it.
            // If that package is not installed, the call throws, and the catch below turns that
            // into an error broadcast.
            builder.addDisallowedApplication("com.v2.talsatec")

            val TUN2SOCKS = "10.255.0.1"

            val fd =
                builder
                    .addAddress(TUN2SOCKS, 24)
                    .addDnsServer("1.1.1.1")
                    .addRoute("0.0.0.0", 0)
                    .establish()

            Log.d("TalsaTecService", "Tunnel File Descriptor: $fd")
            // A mutable flag handed to both launched coroutines, so a failure one records is
            // visible to the other. ServerStartCallback.onError sets such a flag to true.
            val errorOccurred = kotlin.jvm.internal.Ref.BooleanRef()

            fd?.let {
                // -1 means no server is selected. The descriptor is closed before returning so the
                // tunnel stops capturing traffic.
                val serverId = serverRepository.currentServerId.value

                if (serverId == -1) {
                    println("No selected server")
                    val intent = Intent("TALSATEC_VPN_CTL_ERROR")
                    intent.setPackage(packageName)
                    sendBroadcast(intent)
                    it.close()
                    stopped()
                    return START_NOT_STICKY
                }

                // Check internet before initializing TalsaTec
                if (!isInternetAvailable(this)) {
                    Log.d("TalsaTecService", "No internet connection, cannot initialize TalsaTec")
                    val intent = Intent("TALSATEC_VPN_CTL_ERROR")
                    intent.setPackage(packageName)
                    sendBroadcast(intent)
                    it.close()
                    stopped()
                    return START_NOT_STICKY
                }

                // initialize the TalsaTec service
                TalsaTec.instance.initialize(this, object : TalsaTecCallback {
                    // Closing the descriptor from establish() takes the tunnel down before the app
                    // hears of the failure.
                    override fun onError(error: TalsaTecError) {
                        println("TalsaTec initialization failed: $error")
                        val intent = Intent("TALSATEC_VPN_CTL_ERROR")
                        intent.setPackage(packageName)
                        sendBroadcast(intent)
                        fd.close()
                        stopped()
                    }

                    override fun onSuccess() {
                        // Both coroutines run on serviceScope, which onDestroy cancels.
                        serviceScope.launch {
                            startServer(serverId, intent, fd, errorOccurred,this@TalsaTecService, builder)
                        }
                        serviceScope.launch {
                            watchVpnStart(errorOccurred, this@TalsaTecService) }
                    }
                })
            } ?: throw IllegalStateException("No tunnel: the VPN is not prepared")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("TalsaTecService", "Exception in onStartCommand: ${e.message}")
            val intent = Intent("TALSATEC_VPN_CTL_ERROR")
            intent.setPackage(packageName)
            sendBroadcast(intent)
            stopped()
            return START_NOT_STICKY
        }

        // Reached once the engine is initializing; the failures above give START_NOT_STICKY.
        return START_STICKY
    }

    private val json =
        Json {
            // Unknown keys in log entries are skipped instead of failing the decode.
            ignoreUnknownKeys = true
        }

    internal fun parseLogEntry(chunk: String): List<ConnectionHistoryModel> {
        val trimmed = chunk.trim()

        // Split between concatenated JSON objects; the braces are restored below
        val pattern = Pattern.compile("\\}\\s*\\{")
        val matcher = pattern.matcher(trimmed)

        // With no separator, the whole trimmed text is a single part.
        val parts = if (!matcher.find()) {
            listOf(trimmed)
        } else {
            val partsList = mutableListOf<String>()
            var lastIndex = 0

            do {
                // Each part runs from the end of one separator to the start of the next. So the
                // first part keeps its '{', middle parts lose both braces and the last keeps only
                // its '}'.
                partsList.add(trimmed.substring(lastIndex, matcher.start()))
                lastIndex = matcher.end()
            } while (matcher.find())

            // Add the final part
            partsList.add(trimmed.substring(lastIndex))
            partsList
        }

        val logs = mutableListOf<ConnectionHistoryModel>()

        for (data in parts) {
            // For {"a":1} {"b":2} the parts are {"a":1 and "b":2}; restoring the missing braces
            // gives {"a":1} and {"b":2}.
            val opened = if (data.startsWith("{")) data else "{$data"
            val fixed = if (opened.endsWith("}")) opened else "$opened}"

            var log: ConnectionHistoryModel? = null

            try {
                val candidate = json.decodeFromString(ConnectionHistoryModel.serializer(), fixed)

                if (candidate.host != "1.1.1.1" &&
                    candidate.bytes_recvd != null &&
                    candidate.bytes_sent != null &&
                    candidate.port != null &&
                    candidate.outbound_tag != null &&
                    candidate.start != null &&
                    candidate.end != null
                ) {
                    log = candidate
                }
            } catch (e: Exception) {
                // A part that fails to decode is printed and skipped; later parts are still
                // parsed.
                e.printStackTrace()
            }

            if (log != null) {
                logs.add(log)
            }
        }
        return logs
    }

    /**
     * Reads the whole file as UTF-8 text and returns null on IOException, which LogFileCallback
     * treats as nothing to send.
     */
    internal fun readLogFile(path: String): String? {
        val file = File(path)
        try {
            return file.readText()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Sends at most 100 entries per broadcast. With 250 entries, totalChunks = (250 + 99) / 100 =
     * 3, covering indices 0–99, 100–199 and 200–249; an empty list sends nothing.
     */
    internal fun sendLogsBroadcast(logs: List<ConnectionHistoryModel>) {
        val chunkSize = 100
        val totalLogs = logs.size
        val totalChunks = (totalLogs + chunkSize - 1) / chunkSize

        for (i in 0 until totalChunks) {
            val start = i * chunkSize
            val end = min(start + chunkSize, totalLogs)
            // putParcelableArrayListExtra takes an ArrayList, and subList is only a view of the
            // list.
            val chunk = java.util.ArrayList<ConnectionHistoryModel>(logs.subList(start, end))

            val intent = Intent("com.v2.talsatec.LOGS_UPDATE")
            intent.putParcelableArrayListExtra("connectionLogs", chunk)
            intent.setPackage(packageName)
            Log.d("PriorityVpnService", "Sending logs broadcast chunk ${i + 1} of $totalChunks")
            sendBroadcast(intent)
        }
    }

    /**
     * Each counter is divided by 1024 and truncated to Int, so receivers get whole KiB. For
     * example, 1536 becomes 1 and anything under 1024 becomes 0.
     */
    internal fun sendStatisticsBroadcast(statistics: GlobalStatistics) {
        val intent = Intent("com.v2.talsatec.STATISTICS_UPDATE")
        intent.setPackage(packageName)
        intent.putExtra("proxyBytesReceivedPerSecond", (statistics.proxyBytesReceivedPerSecond.toDouble() / 1024).toInt())
        intent.putExtra("proxyBytesSentPerSecond", (statistics.proxyBytesSentPerSecond.toDouble() / 1024).toInt())
        intent.putExtra("totalProxyBytesReceived", (statistics.totalProxyBytesReceived.toDouble() / 1024).toInt())
        intent.putExtra("totalProxyBytesSent", (statistics.totalProxyBytesSent.toDouble() / 1024).toInt())
        intent.putExtra("nonProxyBytesReceivedPerSecond", (statistics.nonProxyBytesReceivedPerSecond.toDouble() / 1024).toInt())
        intent.putExtra("nonProxyBytesSentPerSecond", (statistics.nonProxyBytesSentPerSecond.toDouble() / 1024).toInt())
        intent.putExtra("totalNonProxyBytesReceived", (statistics.totalNonProxyBytesReceived.toDouble() / 1024).toInt())
        intent.putExtra("totalNonProxyBytesSent", (statistics.totalNonProxyBytesSent.toDouble() / 1024).toInt())
        sendBroadcast(intent)
    }

    /**
     * Uses a channel whose id and name are both the app name and shows notification id 1.
     * FLAG_IMMUTABLE is only passed from Android M, where it was added.
     */
    private fun startAsForeground() {
        val channelId = getString(R.string.app_name)
        val channelName = getString(R.string.app_name)

        createNotificationChannel(this, channelId, channelName)


        val notificationIntent = Intent()
        val pendingIntentFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                0
            }

        val pendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                pendingIntentFlag,
            )

        // Build the notification
        val notificationBuilder = NotificationCompat.Builder(this, channelId)

        notificationBuilder.setWhen(System.currentTimeMillis())
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher_foreground)

        val largeIconBitmap =
            BitmapFactory.decodeResource(
                resources,
                R.mipmap.ic_launcher,
            )
        notificationBuilder.setLargeIcon(largeIconBitmap)

        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        notificationBuilder.setFullScreenIntent(pendingIntent, true)

        val notification = notificationBuilder.build()

        // 🧩 Start service in foreground
        startForeground(1, notification)
    }

    /**
     * Each call launches a separate pollStatistics coroutine in serviceScope.
     */
    internal fun startFetchingLogsAndStatistics() {
        serviceScope.launch {
            pollStatistics(this@TalsaTecService)
        }
    }

    /**
     * Enables PONG replies and tells this package the VPN is up.
     */
    internal fun started() {
        running = true
        sendBroadcast(
            Intent("TALSATEC_VPN_CTL_STARTED").apply {
                setPackage(packageName)
            },
        )
    }

    /**
     * Removes the foreground notification but leaves the service alive; in this code only the STOP
     * handler also calls stopSelf.
     */
    internal fun stopped() {
        running = false
        stopForeground(true)
        sendBroadcast(
            Intent("TALSATEC_VPN_CTL_STOPPED").apply {
                setPackage(packageName)
            },
        )
    }

    companion object {
        /**
         * IMPORTANCE_HIGH with VISIBILITY_PRIVATE hides the content on a secure lock screen.
         * Registering an id that already exists adds no second channel, so repeated starts keep
         * one.
         */
        private fun createNotificationChannel(
            service: TalsaTecService,
            channelId: String,
            channelName: String,
        ): String {
            val channel =
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH,
                )
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val manager =
                service.getSystemService(
                    Context.NOTIFICATION_SERVICE,
                ) as NotificationManager
            manager.createNotificationChannel(channel)
            return channelId
        }
    }
}
