/*
 * Tests the server sheet against server list files whose path is passed through the
 * TalsaTec.SERVERS_PROPERTY system property, so each test picks its list before launch. launch
 * opens MainActivity, gets ServerListViewModel, and holds the test body until the fetch has either
 * failed or delivered a list with refreshing over. settle is the polling loop behind that wait and
 * every later one. The checks cover search, selection and its saved id, pull to refresh, grouping
 * and node filtering, auto-selection, the cached list after a failed fetch, restarting the VPN on
 * a new selection, and the paywall for premium servers.
 */
package com.v2.talsatec.servers

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.v2.talsatec.MainActivity
import com.v2.talsatec.TalsaTecService
import com.v2.talsatec.ui.viewModel.ServerListViewModel
import com.v2.talsatec.utils.PreferencesHelper
import io.talsatec.android.talsatec.TalsaTec
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService

/** The server sheet from MainActivity's main screen, on the engine stand-in's server list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ServerSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val context: Context = app
    private val prefs = context.getSharedPreferences("TALSATEC_SHARED_PREF", Context.MODE_PRIVATE)

    @Before
    fun onboarded() = PreferencesHelper(context).setOnboardingCompleted(true)

    /** Launches on the list at path and waits until the fetch has ended; gives the sheet's view model. */
    private fun launch(path: String, body: (ServerListViewModel) -> Unit) {
        // Set on every launch because tests use different lists, and one test launches twice.
        System.setProperty(TalsaTec.SERVERS_PROPERTY, File(path).absolutePath)
        ActivityScenario.launch<MainActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use { scenario ->
            lateinit var vm: ServerListViewModel
            scenario.onActivity { vm = ViewModelProvider(it)[ServerListViewModel::class.java] }
            // && binds before ||. The wait ends when there is an error, or when servers are in and
            // refreshing is over; a list that is still refreshing is not enough.
            settle { vm.error.value.isNotEmpty() || vm.servers.value.isNotEmpty() && !vm.isRefreshing.value }
            compose.waitForIdle()
            body(vm)
        }
    }

    /**
     * Polls by wall clock for up to 5000 ms, sleeping 20 ms between checks and letting Compose
     * settle after each one. It fails with no fetch result when time runs out.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no fetch result" }
            Thread.sleep(20)
            compose.waitForIdle()
        }
    }

    private fun click(text: String) {
        // The unmerged tree finds texts that sit inside merged rows.
        compose.onNodeWithText(text, useUnmergedTree = true).performClick()
        compose.waitForIdle()
    }

    @Test
    fun sheetListsSearchesAndSelects() = launch("src/test/resources/servers.json") {
        click("Location")
        listOf("Frankfurt 1", "Amsterdam 1", "New York 1").forEach { compose.onNodeWithText(it).assertExists() }
        // The only text field is the search. nether matches the Netherlands entry regardless of
        // case and hides the other countries.
        compose.onNode(hasSetTextAction()).performTextInput("nether")
        compose.onNodeWithText("Frankfurt 1").assertDoesNotExist()
        click("Amsterdam 1")
        // A selection closes the sheet and shows on the card as name • country.
        compose.onNodeWithText("Close").assertDoesNotExist()
        compose.onNodeWithText("Amsterdam 1 • Netherlands").assertExists()
        // Amsterdam 1 has id 2 in this list, and that id is what is saved.
        assertEquals(2, prefs.getInt("PREF_SELECTED_SERVER_ID", -1))
        assertFalse(it.isFetchingNewServers.value)
    }

    @Test
    fun pullToRefreshFetchesTheListAgain() {
        // A temp copy lets the test swap the file's content while the app keeps the same path.
        val list = File.createTempFile("servers", ".json")
        File("src/test/resources/servers.json").copyTo(list, overwrite = true)
        launch(list.path) { vm ->
            click("Location")
            File("src/test/resources/servers-germany.json").copyTo(list, overwrite = true)
            // Drags from the top of a row 1500 px down over 500 ms to trigger pull to refresh on
            // the sheet's list.
            compose.onNodeWithText("Amsterdam 1").performTouchInput { swipeDown(top, top + 1500f, 500) }
            // The Germany list holds four servers, so a size of 4 with refreshing over means the
            // new content arrived.
            settle { vm.servers.value.size == 4 && !vm.isRefreshing.value }
            compose.onNodeWithText("New York 1").assertDoesNotExist()
            compose.onNodeWithText("Frankfurt 1").assertExists()
        }
    }

    @Test
    fun aSelectionWhileConnectedRestartsTheVpnWithIt() = launch("src/test/resources/servers.json") {
        // A null prepare result counts as a granted VPN permission, and the internet capability
        // gives the active network a usable connection.
        ShadowVpnService.setPrepareResult(null)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        click("Connect")
        // Robolectric only records started services, so the test runs the one the app started.
        Robolectric.buildService(TalsaTecService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        settle { compose.onAllNodesWithText("Disconnect").fetchSemanticsNodes().isNotEmpty() }
        click("Location")
        click("Amsterdam 1")
        // That start was used up above, so any started service seen now comes from the new
        // selection.
        settle { shadowOf(app).peekNextStartedService() != null }
        // The restart carries the new server's id.
        assertEquals(2, shadowOf(app).nextStartedService.getIntExtra("server_id", -1))
    }

    @Test
    fun groupsByCountryIntoFreeAndPremiumAndFiltersByNode() = launch("src/test/resources/servers-germany.json") { vm ->
        fun groups() = vm.filteredServers.value.map { g -> g.countryName to (g.freeServers + g.premiumServers).map { it.id } }
        // Without a node filter, Germany holds 1 and 4 and Netherlands holds 2. Id 5 stays out
        // until the dVPN Nodes filter is chosen.
        assertEquals(listOf("Germany" to listOf(1, 4), "Netherlands" to listOf(2)), groups())
        click("Location")
        click("dVPN Nodes")
        // With that filter only id 5 remains, the only server in Germany's group.
        assertEquals(listOf("Germany" to listOf(5)), groups())
        compose.onNodeWithText("Munich 1").assertExists()
        compose.onNodeWithText("Amsterdam 1").assertDoesNotExist()
    }

    @Test
    fun autoSelectsTheFirstGroupsBestFreeServerAndAnExpandedRowReplacesIt() = launch("src/test/resources/servers-germany.json") {
        // With nothing saved, the card already shows a server picked by itself from the first
        // group's free servers.
        compose.onNodeWithText("Berlin 1 • Germany").assertExists()
        click("Location")
        // The group that holds the selection opens by itself; its header folds and unfolds it.
        compose.onNodeWithText("Frankfurt 1").assertExists()
        // 2 servers is the Germany group's header. The first tap folds the open group and the
        // second unfolds it again.
        click("2 servers")
        compose.onNodeWithText("Frankfurt 1").assertDoesNotExist()
        click("2 servers")
        click("Frankfurt 1")
        compose.onNodeWithText("Close").assertDoesNotExist()
        // Frankfurt 1 has id 1, which replaces the automatic pick.
        assertEquals(1, prefs.getInt("PREF_SELECTED_SERVER_ID", -1))
    }

    @Test
    fun aSelectionIsNotReplacedByTheAutoSelection() {
        // A saved id must survive the fetch instead of being overwritten by the automatic pick.
        prefs.edit().putInt("PREF_SELECTED_SERVER_ID", 2).commit()
        launch("src/test/resources/servers-germany.json") { vm -> assertEquals(2, vm.currentServer.value?.id) }
    }

    @Test
    fun theCachedListStaysWhenTheNextFetchFails() {
        // The first launch only fills the cache from the Germany list.
        launch("src/test/resources/servers-germany.json") {}
        launch("src/test/resources/missing.json") { vm ->
            assertEquals("Server fetch error: ${TalsaTec.ERROR_SERVER_LIST}", vm.error.value)
            // Sorted because only the set of cached ids, not their order, is checked.
            assertEquals(listOf(1, 2, 4, 5), vm.servers.value.map { it.id }.sorted())
            compose.onNodeWithText("Berlin 1 • Germany").assertExists()
            // Filtering also works on the cached list.
            vm.updateSelectedNode("dVPN Nodes")
            compose.waitForIdle()
            assertEquals(listOf(5), vm.filteredServers.value.flatMap { it.premiumServers }.map { it.id })
        }
    }

    @Test
    fun aFailedFetchWithNoCacheLeavesNoServerAndStopsTheSpinner() = launch("src/test/resources/missing.json") { vm ->
        assertEquals(false, vm.isRefreshing.value)
        assertEquals(emptyList<Any>(), vm.servers.value)
        compose.onNodeWithText("No server selected").assertExists()
    }

    @Test
    fun aPremiumServerOpensThePaywallAndStaysUnpaid() = launch("src/test/resources/servers.json") {
        click("Location")
        // New York 1 is a premium server; tapping it opens the paywall rather than selecting it.
        click("New York 1")
        click("Yearly")
        compose.onNodeWithText("Get Premium").assertExists()
        compose.onNodeWithText("Frankfurt 1 • Germany").assertExists()
        // Choosing a plan leaves the selection at id 1, and the next line checks that no other
        // activity was opened.
        assertEquals(1, prefs.getInt("PREF_SELECTED_SERVER_ID", -1))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
