/*
 * Checks where the app starts: on onboarding for a fresh install, and on the main screen once
 * onboarding is done, both in the same run and after a relaunch.
 */
package com.v2.talsatec

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.v2.talsatec.utils.PreferencesHelper
import io.talsatec.android.talsatec.TalsaTec
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun servers() {
        System.setProperty(TalsaTec.SERVERS_PROPERTY, File("src/test/resources/servers.json").absolutePath)
    }

    private fun launch(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

    @Test
    fun freshInstallStartsOnOnboarding() {
        launch().use {
            compose.onNodeWithText("Dive Right In!").assertExists()
            compose.onNodeWithText("Continue").assertExists()
        }
    }

    @Test
    fun finishedOnboardingOpensMainScreenNowAndOnTheNextStart() {
        launch().use {
            // Four taps: pages 0 to 2 each scroll on, and the fourth, on page 3, finishes
            // onboarding.
            repeat(4) {
                compose.onNodeWithText("Continue").performClick()
                compose.waitForIdle()
            }
            compose.onNodeWithText("Connect").assertExists()
            // The flag was written before navigation, so it is already saved here.
            assertTrue(PreferencesHelper(context).isOnboardingCompleted())
        }
        // A second launch within the same test reads the flag the first one saved.
        launch().use {
            compose.onNodeWithText("Connect").assertExists()
            compose.onNodeWithText("Continue").assertDoesNotExist()
        }
    }
}
