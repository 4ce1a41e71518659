/*
 * Drives the VPN from the UI and from TalsaTecService directly under Robolectric, with the server
 * list read from a local JSON file. Tests pick a server on the Location screen, tap the main
 * switch, then play the system's part by hand: answering the consent request, starting the service
 * the app asked for, and idling the main looper so broadcasts and posted work run. Assertions read
 * status texts, service intent extras, active notifications, broadcasts and the tunnel descriptor.
 */
package com.v2.talsatec.connect

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.v2.talsatec.MainActivity
import com.v2.talsatec.TalsaTecService
import com.v2.talsatec.screenTexts
import com.v2.talsatec.shadows.ShadowVpnServiceBuilder
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel
import com.v2.talsatec.utils.ServiceModuleDependencies
import com.v2.talsatec.utils.PreferencesHelper
import com.v2.talsatec.utils.VpnPermissionManager
import com.v2.talsatec.watchVpnStart
import dagger.hilt.android.EntryPointAccessors
import io.talsatec.android.talsatec.TalsaTec
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService

/** Connect and disconnect from MainActivity, over the engine stand-in and the Builder shadow. */
@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One service controller per test, created on the first runService and reused for later
     * starts.
     */
    private var service: ServiceController<TalsaTecService>? = null

    @Before
    fun setUp() {
        System.setProperty(TalsaTec.SERVERS_PROPERTY, File("src/test/resources/servers.json").absolutePath)
        PreferencesHelper(context).setOnboardingCompleted(true)
        ShadowVpnService.setPrepareResult(null) // consent given before, unless a test says otherwise
        // A device on a network with internet.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // A new capabilities object carrying INTERNET is attached to the active network.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() {
        // Stops the engine's shared instance, so a running tunnel does not carry into the next
        // test.
        TalsaTec.instance.stop()
    }

    private fun launch(server: String?, block: (ActivityScenario<MainActivity>) -> Unit) =
        ActivityScenario.launch<MainActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use {
            // With null, the Location screen is skipped and the test body runs on the screen as
            // launched.
            if (server != null) {
                compose.onNodeWithText("Location").performClick()
                waitFor(server)
                // The checkbox inside the row that shows the server's name; onNode fails unless
                // exactly one node matches.
                compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox) and hasAnyAncestor(hasText(server))).performClick()
                // Waits for a text holding the name followed by " • " before handing over to the
                // test body.
                waitFor("$server • ")
            }
            // block runs inside use, so the activity is closed after it returns or throws.
            block(it)
        }

    /**
     * Polls for up to 10 s, running what is queued on the main looper before each check, so posted
     * work and broadcasts are delivered between checks.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitFor(text: String) = waitUntil { screenTexts(compose).any { it.contains(text) } }

    /**
     * The screen must hold exactly one node with the Switch role; the same tap connects and
     * disconnects.
     */
    private fun tapSwitch() = compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)).performClick()

    /** The host's part: runs the service that the app started. */
    private fun runService(): Intent {
        // Takes and removes the service start the app recorded; it is null if none was made since
        // the last take.
        val intent = shadowOf(context).nextStartedService
        // Flags 0 and start id 1; a second call reuses the controller, so a restart reaches the
        // same service instance.
        service = (service ?: Robolectric.buildService(TalsaTecService::class.java, intent).create()).withIntent(intent).startCommand(0, 1)
        return intent
    }

    /**
     * The tests expect 1 while connected and 0 after a stop or failure.
     */
    private fun notifications() = context.getSystemService(NotificationManager::class.java)!!.activeNotifications.size

    /** The app has closed its end of the last tunnel. */
    private fun tunnelDown() = !ShadowVpnServiceBuilder.tun.fileDescriptor.valid()

    @Test
    fun connectsAndDisconnects() = launch("Frankfurt 1") { scenario ->
        // A fresh install: the app asks for the VPN consent, and the user gives it.
        ShadowVpnService.setPrepareResult(Intent("android.net.VpnService"))
        // With prepare returning an intent, the tap asks for consent instead of starting the
        // service.
        tapSwitch()
        scenario.onActivity {
            val request = shadowOf(it).nextStartedActivityForResult
            assertEquals(VpnPermissionManager.REQUEST_VPN_PERMISSION, request.requestCode)
            // Consent is set before the result is delivered, so a check the app makes on RESULT_OK
            // finds it granted.
            ShadowVpnService.setPrepareResult(null)
            shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, null)
        }
        val started = runService()
        // Frankfurt 1 carries id 1 in the test server list.
        assertEquals(1, started.getIntExtra("server_id", -1))
        // IPIfNonMatch is expected somewhere in the routing rules the app passes in altRules.
        assertTrue(started.getStringExtra("altRules")!!.contains("IPIfNonMatch"))
        waitFor("Status: Connected")
        assertEquals(1, notifications())
        // A restart after the consent runs on the rules that the VPN started with.
        scenario.onActivity { ViewModelProvider(it)[VpnConnectionViewModel::class.java].restartVpnService() }
        // peek leaves the start recorded, so runService below still takes it.
        waitUntil { shadowOf(context).peekNextStartedService() != null }
        assertEquals(started.getStringExtra("altRules"), runService().getStringExtra("altRules"))
        waitFor("Status: Connected")

        tapSwitch()
        waitFor("Status: Disconnected")
        // The notification goes away asynchronously, so it is awaited rather than read once.
        waitUntil { notifications() == 0 }
        assertTrue(tunnelDown())
    }

    @Test
    fun aFailedStartReportsAnErrorAndLeavesNoTunnel() {
        fun errorAfterStart(): Boolean {
            // Counted before the start, so only broadcasts from this start are examined.
            val before = shadowOf(context).broadcastIntents.size
            Robolectric.buildService(TalsaTecService::class.java).create().startCommand(0, 1)
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(context).broadcastIntents.drop(before).any { it.action == "TALSATEC_VPN_CTL_ERROR" } && notifications() == 0
        }
        // No server selected.
        assertTrue(errorAfterStart() && tunnelDown())
        // The engine cannot initialize: a file stands where its directory goes.
        EntryPointAccessors.fromApplication(context, ServiceModuleDependencies::class.java).serverRepository().setSelectedServerId(1)
        // apply returns the File, so whatever was there is removed first and an empty file written
        // in its place.
        File(context.filesDir, "talsatec").apply { deleteRecursively() }.writeText("")
        assertTrue(errorAfterStart() && tunnelDown())
        // The VPN consent was withdrawn, so the host gives no tunnel.
        ShadowVpnService.setPrepareResult(Intent("android.net.VpnService"))
        assertTrue(errorAfterStart())
    }

    @Test
    fun aDestroyedServiceStopsTheEngine() = launch("Frankfurt 1") {
        tapSwitch()
        runService()
        waitFor("Status: Connected")
        // The service is destroyed without a disconnect tap, and the status must still come back
        // to Disconnected.
        service!!.destroy()
        waitFor("Status: Disconnected")
    }

    @Test
    fun restartAfterModeChangeTakesTheNewRules() = launch("Frankfurt 1") {
        tapSwitch()
        runService()
        waitFor("Status: Connected")
        // The mode button opens a choice listing Direct mode; picking it makes the app start the
        // service again.
        compose.onNodeWithText("Global mode").performClick()
        waitFor("Direct mode")
        compose.onNodeWithText("Direct mode").performClick()
        waitUntil { shadowOf(context).peekNextStartedService() != null }
        // The JSON fragment has no spaces, so the rules' formatting must match it exactly.
        assertTrue(runService().getStringExtra("altRules")!!.contains("\"outboundTag\":\"Direct\""))
        waitFor("Status: Connected")
    }

    @Test
    fun noServerSelectedEndsInError() {
        System.setProperty(TalsaTec.SERVERS_PROPERTY, "missing.json") // no list, so nothing is selected
        launch(null) {
            tapSwitch()
            waitFor("Status: Error")
            compose.onNodeWithText("Try Again").performClick()
            waitFor("Status: Error")
            // The app never asked for a service start, neither on the switch nor on Try Again.
            assertNull(shadowOf(context).nextStartedService)
        }
    }

    @Test
    fun deniedPermissionEndsInErrorAndTryAgainAsksAgain() = launch("Frankfurt 1") { scenario ->
        ShadowVpnService.setPrepareResult(Intent("android.net.VpnService"))
        tapSwitch()
        // RESULT_CANCELED is the user refusing consent.
        scenario.onActivity { shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null) }
        waitFor("Status: Error")
        // prepare still returns an intent here, so Try Again sends a second consent request.
        compose.onNodeWithText("Try Again").performClick()
        ShadowVpnService.setPrepareResult(null)
        scenario.onActivity { shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, null) }
        runService()
        waitFor("Status: Connected")
    }

    @Test
    fun unknownServerEndsInError() {
        // A server selected in an earlier session that the list no longer has.
        context.getSharedPreferences("TALSATEC_SHARED_PREF", 0).edit().putInt("PREF_SELECTED_SERVER_ID", 99).commit()
        launch(null) {
            tapSwitch()
            runService()
            waitFor("Failed Connection")
            waitFor("Status: Error")
            assertEquals(0, notifications())
            compose.onNodeWithText("Cancel").performClick()
            waitUntil { screenTexts(compose).none { it == "Try Again" } }
        }
    }

    @Test
    fun watchdogGivesUpAfter150Seconds() = launch(null) {
        val created = Robolectric.buildService(TalsaTecService::class.java).create().get()
        // Runs on its own thread; join then waits up to 160 s, 10 s beyond the watchdog's 150 s.
        val watch = thread { runBlocking { watchVpnStart(Ref.BooleanRef(), created) } } // the engine never connects
        watch.join(160_000) // the watchdog keeps the wall clock, so this takes its 150 s
        waitFor("Status: Error")
    }

    @Test
    fun pingIsAnsweredOnlyWhileRunning() = launch("Frankfurt 1") {
        // Sends one ping and returns the total pongs seen so far, not just new ones: 0 before the
        // start, then 1, and still 1 after the stop.
        fun pongs(): Int {
            context.sendBroadcast(Intent("TALSATEC_VPN_CTL_PING").setPackage(context.packageName))
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(context).broadcastIntents.count { it.action == "TALSATEC_VPN_CTL_PONG" }
        }
        tapSwitch()
        val intent = shadowOf(context).nextStartedService
        // Created but not started, so the first ping reaches a service that is not yet running.
        service = Robolectric.buildService(TalsaTecService::class.java, intent).create()
        assertEquals(0, pongs())
        service!!.startCommand(0, 1)
        waitFor("Status: Connected")
        assertEquals(1, pongs())
        tapSwitch()
        waitUntil { notifications() == 0 }
        assertEquals(1, pongs())
    }

    @Test
    fun statisticsBroadcastCarriesKiB() = launch("Frankfurt 1") {
        tapSwitch()
        runService()
        waitFor("Status: Connected")
        // The tunnel's far end reports one connection; the asserts below expect its 1536 and 10240
        // as 1 and 10, whole KiB with 1536's half KiB dropped.
        FileOutputStream(ShadowVpnServiceBuilder.tunPeer.fileDescriptor).write("example.com 443 1536 10240\n".toByteArray())
        // The first poll comes 5 s after the start, with the connection log beside the statistics.
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // received > 0 keeps a statistics broadcast sent before the traffic was counted from
            // ending the wait.
            shadowOf(context).broadcastIntents.any { it.action == "com.v2.talsatec.LOGS_UPDATE" } &&
                shadowOf(context).broadcastIntents.any { it.action == "com.v2.talsatec.STATISTICS_UPDATE" && it.getIntExtra("totalProxyBytesReceived", 0) > 0 }
        }
        val stats = shadowOf(context).broadcastIntents.last { it.action == "com.v2.talsatec.STATISTICS_UPDATE" }
        assertEquals(1, stats.getIntExtra("totalProxyBytesSent", -1))
        assertEquals(10, stats.getIntExtra("totalProxyBytesReceived", -1))
    }

    @Test
    fun parseLogEntrySplitsBackToBackObjects() {
        // Builds one complete log object per host; they are joined with no separator between them.
        val entry = { host: String -> """{"host":"$host","port":443,"bytes_sent":1,"bytes_recvd":2,"outbound_tag":"Proxy","start":1,"end":2}""" }
        val logs = Robolectric.buildService(TalsaTecService::class.java).create().get()
            .parseLogEntry(entry("a.com") + entry("1.1.1.1") + "\n" + entry("b.org") + """{"host":"c.net"}""")
        // Of the four objects, the one whose host is an IP address and the one lacking the other
        // fields are expected to be left out.
        assertEquals(listOf("a.com", "b.org"), logs.map { it.host })
    }
}
