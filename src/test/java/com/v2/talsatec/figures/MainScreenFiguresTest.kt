/*
 * Launches MainActivity as the launcher does and reads the main screen's figures. These are the
 * location card, filled from the server that startLocationStandIn starts, and the traffic figures
 * that go from the VPN's tun device to the card and the network sheet. The companion sets the
 * server list path and starts the location server once for the class, before any activity reads
 * them. The traffic test gives the active network internet access and a granted VPN permission. It
 * then runs the started TalsaTecService by hand, because Robolectric records a started service but
 * does not run it.
 */
package com.v2.talsatec.figures

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.v2.talsatec.MainActivity
import com.v2.talsatec.TalsaTecService
import com.v2.talsatec.screenTexts
import com.v2.talsatec.shadows.ShadowVpnServiceBuilder
import com.v2.talsatec.startLocationStandIn
import io.talsatec.android.talsatec.TalsaTec
import java.io.File
import java.io.FileOutputStream
import location.LocationLookupServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService

/** The main screen's location and network cards and the network sheet, from the launcher's start. */
@RunWith(RobolectricTestRunner::class)
class MainScreenFiguresTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * No test here marks onboarding as done, so each launch gets past the four screens before the
     * main screen by tapping Continue once on each.
     */
    private fun launchMainScreen(): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).also {
            repeat(4) { compose.onNodeWithText("Continue").performClick() }
        }

    @Test
    fun locationCardShowsTheStandInsAnswer() {
        launchMainScreen().use {
            // The card fills after an asynchronous lookup, so the test waits up to ten seconds
            // instead of asserting at once.
            compose.waitUntil(10_000) { "Germany, Hesse" in screenTexts(compose) }
            compose.onNodeWithText("Hetzner Online GmbH").assertExists()
            compose.onNodeWithContentDescription("Country flag").assertExists()
        }
    }

    @Test
    fun trafficShowsOnTheCardAndInTheSheetAndATappedHostJoinsTheRules() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability, so the app sees a network with
        // internet access when Connect is tapped.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // With a null result VpnService.prepare reports the permission as already granted, so no
        // consent screen opens on Connect.
        ShadowVpnService.setPrepareResult(null)
        val prefs = context.getSharedPreferences("TALSATEC_SHARED_PREF", 0)
        launchMainScreen().use {
            // The server list auto-selects the first group's best free server.
            compose.waitUntil(10_000) { screenTexts(compose).any { it.startsWith("Frankfurt 1 •") } }
            compose.onNodeWithText("Connect").performClick()
            // The host's part: run the service that the app started.
            Robolectric.buildService(TalsaTecService::class.java, shadowOf(context as Application).nextStartedService)
                .create().startCommand(0, 1)
            compose.waitUntil(10_000) { "Disconnect" in screenTexts(compose) }
            // Each line written to the tun peer reads host, port, bytes sent, bytes received.
            FileOutputStream(ShadowVpnServiceBuilder.tunPeer.fileDescriptor)
                .write("example.com 443 2048 409600\nsomething.org 80 1024 2048\n".toByteArray())
            // Within a poll (5 s): 402 KiB received and 3 KiB sent by Proxy (Global mode).
            compose.waitUntil(15_000) { screenTexts(compose).any { it.endsWith("/s • 402 KB") } }
            compose.onNodeWithText("/s • 3 KB", substring = true).assertExists()

            compose.onNodeWithText("Network").performScrollTo().performClick()
            compose.onNodeWithText("something.org:80").assertExists()
            // The search ignores case: EXAMP keeps the 443 row and drops the port 80 row.
            compose.onNodeWithText("Search").performTextInput("EXAMP")
            compose.onNodeWithText("something.org:80").assertDoesNotExist()
            // A row's figures are per connection: 409600 / 1024 = 400 Kb down and 2048 / 1024 = 2
            // Kb up.
            compose.onNodeWithText("Download: 400 Kb | Upload: 2 Kb", substring = true).assertExists()

            compose.onNodeWithText("example.com:443").performClick()
            // Cancel must leave the rule set untouched; only Add writes to allServices.
            compose.onNodeWithText("Cancel").performClick()
            assertEquals(emptySet<String>(), prefs.getStringSet("allServices", emptySet()))
            compose.onNodeWithText("example.com:443").performClick()
            compose.onNodeWithText("Add").performClick()
            // The rule is saved by host alone, without the port, and a host that now has a rule
            // leaves the sheet's list.
            assertEquals(setOf("example.com"), prefs.getStringSet("allServices", emptySet()))
            compose.onNodeWithText("example.com:443").assertDoesNotExist()
        }
    }

    companion object {
        private lateinit var locations: LocationLookupServer

        @BeforeClass @JvmStatic
        fun standIns() {
            // Set before any launch so the engine reads the test server list. The server returned
            // by startLocationStandIn answers the location lookups for every test in the class.
            System.setProperty(TalsaTec.SERVERS_PROPERTY, File("src/test/resources/servers.json").absolutePath)
            locations = startLocationStandIn()
        }

        @AfterClass @JvmStatic
        fun stopLocations() = locations.stop()
    }
}
