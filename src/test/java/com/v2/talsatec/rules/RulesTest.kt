/*
 * Drives the outbound mode sheet and the rules sheet through Compose test nodes. It checks what
 * each action writes to the TALSATEC_SHARED_PREF preferences and to ModeViewModel. Every test
 * starts past onboarding with the test server list set, launches from the launcher intent, and
 * closes sheets with the back key. Services and custom domains share two string sets: allServices
 * holds the added domains, and selectedServices holds whatever is switched on, services and
 * domains alike. The last test relaunches and builds a fresh ModeViewModel from preferences,
 * showing that mode, selection and rules JSON survive a restart.
 */
package com.v2.talsatec.rules

import android.content.Context
import android.system.Os
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import com.v2.talsatec.MainActivity
import com.v2.talsatec.R
import com.v2.talsatec.ui.viewModel.ModeViewModel
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel
import com.v2.talsatec.utils.PreferencesHelper
import com.v2.talsatec.utils.RulesJsonGenerator
import io.talsatec.android.talsatec.TalsaTec
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The mode and rules sheets from MainActivity's main screen (onboarding already done). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RulesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("TALSATEC_SHARED_PREF", Context.MODE_PRIVATE)

    @Before
    fun mainScreen() {
        System.setProperty(TalsaTec.SERVERS_PROPERTY, File("src/test/resources/servers.json").absolutePath)
        // Set before each launch so MainActivity opens straight on the main screen.
        PreferencesHelper(context).setOnboardingCompleted(true)
    }

    private fun launch(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

    private fun click(text: String) {
        compose.onNodeWithText(text).performClick()
        // Waits until the recomposition after the tap is done before the next lookup.
        compose.waitForIdle()
    }

    private fun closeSheet() {
        Espresso.pressBack()
        compose.waitForIdle()
    }

    private fun addDomain(domain: String) {
        // The first Add rule node opens the add dialog; the second, inside that dialog, opens its
        // help.
        compose.onAllNodesWithContentDescription("Add rule")[0].performClick()
        compose.waitForIdle()
        // An empty domain skips typing, so Add Domain is pressed on a blank field.
        if (domain.isNotEmpty()) compose.onNode(hasSetTextAction() and hasText("Domain")).performTextInput(domain)
        click("Add Domain")
    }

    private fun counts(): List<String> =
        com.v2.talsatec.screenTexts(compose).dropWhile { it != "Services" }.take(4)

    @Test
    fun modeChosenInTheSheetIsSavedAndShownOnTheCard() {
        launch().use {
            // Global is the mode when none was saved.
            compose.onNodeWithText("Global mode").assertExists()
            click("Outbound mode")
            click("Proxy mode")
            closeSheet()
            // The choice is saved as the mode's name without the word mode.
            assertEquals("Proxy", prefs.getString("mode", null))
            compose.onNodeWithText("Proxy mode").assertExists()
            compose.onNodeWithText("Global mode").assertDoesNotExist()
        }
    }

    @Test
    fun serviceToggledAndDomainAddedThenRemoved() {
        // Global mode routes everything by Proxy and ignores the services; Direct routes them.
        prefs.edit().putString("mode", "Direct").commit()
        launch().use { scenario ->
            click("Rules")
            click("YouTube")
            assertEquals(setOf("YouTube"), prefs.getStringSet("selectedServices", null))
            addDomain("example.com")
            assertEquals(setOf("example.com"), prefs.getStringSet("allServices", null))
            // The unmerged tree reaches the domain's text inside its merged card, and tapping it
            // switches the domain on.
            compose.onNode(hasText("example.com"), useUnmergedTree = true).performClick()
            compose.waitForIdle()
            assertEquals(setOf("YouTube", "example.com"), prefs.getStringSet("selectedServices", null))
            closeSheet()
            // One service and one custom domain are on, and they are counted separately.
            assertEquals(listOf("Services", "1", "Domains", "1"), counts())
            scenario.onActivity {
                val rules = ViewModelProvider(it)[ModeViewModel::class.java].rulesJson.value
                // A custom domain goes into the rules as a geosite entry, in the same form as a
                // service.
                assertTrue(rules, rules.contains("geosite:YouTube") && rules.contains("geosite:example.com"))
            }

            click("Rules")
            // The remove button is the Button-role node inside the domain's card.
            compose.onNode(hasAnyAncestor(hasText("example.com")) and
                    SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
            compose.waitForIdle()
            compose.onNodeWithText("example.com").assertDoesNotExist()
            assertEquals(emptySet<String>(), prefs.getStringSet("allServices", null))
            // Removing a domain takes it out of both sets and leaves the service selection as it
            // was.
            assertEquals(setOf("YouTube"), prefs.getStringSet("selectedServices", null))
        }
    }

    @Test
    fun searchKeepsTheMatchingCards() {
        launch().use {
            click("Rules")
            // TUBE in capitals still matches, so the filter ignores case.
            compose.onNode(hasSetTextAction() and hasText("Search")).performTextInput("TUBE")
            compose.waitForIdle()
            compose.onNodeWithText("YouTube").assertExists()
            compose.onNodeWithText("Facebook").assertDoesNotExist()
        }
    }

    @Test
    fun helpSheetShowsTheFiveDomainTypes() {
        launch().use {
            click("Rules")
            compose.onAllNodesWithContentDescription("Add rule")[0].performClick()
            compose.waitForIdle()
            compose.onAllNodesWithContentDescription("Add rule")[1].performClick()
            compose.waitForIdle()
            for (text in listOf(R.string.PlainText, R.string.RegularExpression, R.string.SubDomain, R.string.FullDomain, R.string.PreDefinedDomainList))
                compose.onNodeWithText(context.getString(text)).assertExists()
            // The help sheet sits above the add dialog, so the last Close node belongs to it;
            // closing it must leave the add dialog open.
            compose.onAllNodesWithText("Close").onLast().performClick()
            compose.waitForIdle()
            compose.onNodeWithText("Help").assertDoesNotExist()
            compose.onNodeWithText("Add Domain").assertExists()
        }
    }

    @Test
    fun anEmptyDomainAddsNothing() {
        launch().use { scenario ->
            click("Rules")
            addDomain("")
            // Null, not an empty set: an empty domain never writes allServices at all.
            assertEquals(null, prefs.getStringSet("allServices", null))
            scenario.onActivity { assertEquals(emptyList<String>(), ViewModelProvider(it)[ModeViewModel::class.java].allServices.value) }
        }
    }

    @Test
    fun theSavedStateIsReadBackOnANewStart() {
        // Kept after the first activity ends, so its last values can be compared with a view model
        // built later.
        lateinit var before: ModeViewModel
        launch().use { scenario ->
            click("Outbound mode")
            click("Direct mode")
            closeSheet()
            click("Rules")
            click("Block Ads")
            click("YouTube")
            closeSheet()
            scenario.onActivity { before = ViewModelProvider(it)[ModeViewModel::class.java] }
        }
        // The geo and site files that the engine reads are in place.
        assertEquals(context.filesDir.absolutePath, Os.getenv("ASSET_LOCATION"))
        assertTrue(File(context.filesDir, "site.dat").isFile && File(context.filesDir, "geo.mmdb").isFile)
        launch().use { scenario ->
            compose.onNodeWithText("Direct mode").assertExists()
            // Block Ads and the one service count as two services; no domains were added.
            assertEquals(listOf("Services", "2", "Domains", "0"), counts())
            // The relaunched activity's sheets still save through the same ModeViewModel.
            click("Outbound mode")
            // Switching to Proxy and back to Direct ends in the first run's mode, so the
            // comparison below still expects Direct.
            click("Proxy mode")
            closeSheet()
            assertEquals("Proxy", prefs.getString("mode", null))
            click("Outbound mode")
            click("Direct mode")
            closeSheet()
            scenario.onActivity {
                // A new process builds its ModeViewModel from the saved preferences alone.
                val vpn = ViewModelProvider(it)[VpnConnectionViewModel::class.java]
                val after = ModeViewModel(RulesJsonGenerator(), context, prefs, vpn)
                assertEquals(before.mode.value, after.mode.value)
                // Compared as sets because only membership, not order, has to survive the restart.
                assertEquals(before.selectedServices.value.toSet(), after.selectedServices.value.toSet())
                // The same mode and selection must give the same JSON string.
                assertEquals(before.rulesJson.value, after.rulesJson.value)
            }
        }
    }
}
