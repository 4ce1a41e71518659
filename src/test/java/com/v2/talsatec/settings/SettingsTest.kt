/*
 * Launches the app's main activity under Robolectric and drives its Compose screens. It checks the
 * intent each settings row starts, the page a link opens in an in-app web view, and the status bar
 * colour. The first test marks onboarding complete before launch, so the app opens past it. The
 * second does not, so the app starts on onboarding.
 */
package com.v2.talsatec.settings

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import com.v2.talsatec.MainActivity
import com.v2.talsatec.ui.screens.WebViewScreenClient
import com.v2.talsatec.utils.PreferencesHelper
import io.talsatec.android.talsatec.TalsaTec
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Launches nothing itself; each test launches the activity with ActivityScenario, and the rule
     * finds its Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Searches depth-first and returns the first WebView in child order, or null when none is
     * attached; null after back shows the web view screen was removed.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun gearOpensSettingsWhoseRowsBannerAndBackWork() {
        // Resolved against the test's working directory, so it names the module's test resources
        // file.
        System.setProperty(TalsaTec.SERVERS_PROPERTY, File("src/test/resources/servers.json").absolutePath)
        PreferencesHelper(context).setOnboardingCompleted(true)
        // Uses the package's launcher intent, as a home screen would send it; !! fails the test if
        // none is declared, and use closes the scenario even when an assertion fails.
        ActivityScenario.launch<MainActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use { scenario ->
            compose.onNodeWithContentDescription("Settings", substring = true).performClick()
            compose.waitForIdle()
            scenario.onActivity { assertEquals(Color.BLACK, it.window.statusBarColor) }

            compose.onNodeWithText("Contact us").performClick()
            // The row starts a chooser, so the email intent is read from its EXTRA_INTENT;
            // nextStartedActivity pops the oldest intent not yet read.
            val chooser = shadowOf(context as Application).nextStartedActivity
            val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SENDTO, email.action)
            assertEquals("mailto", email.data?.scheme)

            compose.onNodeWithText("Privacy policy").performClick()
            compose.waitForIdle()
            scenario.onActivity {
                // The web view is found in this activity's own window, so the page opens in-app
                // rather than in another app.
                val view = webView(it.window.decorView)!!
                assertEquals("https://company.example/privacy-policy/", shadowOf(view).lastLoadedUrl)
                assertTrue(view.webViewClient is WebViewScreenClient)
            }
            Espresso.pressBack()
            compose.waitForIdle()
            scenario.onActivity { assertNull(webView(it.window.decorView)) }
            compose.onNodeWithText("Terms of Use").assertExists()

            compose.onNodeWithText("Join us on\nTelegram").performScrollTo().performClick()
            // This row's intent is started directly, with no chooser around it.
            val telegram = shadowOf(context as Application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, telegram.action)
            assertEquals("https://t.me/example_channel", telegram.dataString)

            compose.onNodeWithText("Back").performScrollTo().performClick()
            compose.waitForIdle()
            compose.onNodeWithText("Connect").assertExists()
            // Connect being present and Contact us being gone show that Back left settings for the
            // main screen.
            compose.onNodeWithText("Contact us").assertDoesNotExist()
            scenario.onActivity { assertEquals(Color.TRANSPARENT, it.window.statusBarColor) }
        }
    }

    @Test
    fun onboardingTermsLinkOpensTheWebViewOnTheTerms() {
        ActivityScenario.launch<MainActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use { scenario ->
            compose.onNodeWithText("Terms").performClick()
            compose.waitForIdle()
            scenario.onActivity {
                assertEquals("https://company.example/terms-of-service/", shadowOf(webView(it.window.decorView)!!).lastLoadedUrl)
            }
            Espresso.pressBack()
            compose.waitForIdle()
            scenario.onActivity { assertNull(webView(it.window.decorView)) }
            compose.onNodeWithText("Continue").assertExists()
        }
    }
}
