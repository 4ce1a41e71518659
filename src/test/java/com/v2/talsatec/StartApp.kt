/*
 * Runs the app under Robolectric on a 411 by 891 dp xxhdpi screen with native graphics, so views
 * draw real pixels. Before the class, a local LocationLookupServer answers the app's location and
 * flag lookups through system properties; the test launches the launcher activity, prints every
 * text node and writes a PNG. screenTexts and startLocationStandIn are reused by other tests.
 */
package com.v2.talsatec

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.v2.talsatec.di.AppModule
import com.v2.talsatec.ui.viewModel.LocationViewModel
import io.talsatec.android.talsatec.TalsaTec
import java.io.File
import location.LocationLookupServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The start command (README): MainActivity launched as the launcher does on a fresh install; prints
 * the texts of the first screen and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // Sends the app's Log output to standard out beside the printed texts.
        ShadowLog.stream = System.out
        // The engine stand-in's server list: this machine's file, not the engine's service.
        System.setProperty(TalsaTec.SERVERS_PROPERTY, File("src/test/resources/servers.json").absolutePath)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // !! fails the test if the manifest declares no launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            compose.waitForIdle()
            println("First screen:\n" + screenTexts(compose).joinToString("\n"))
            // onActivity runs the block on the main thread with the live activity.
            scenario.onActivity { saveScreenshot(it, File("target/start-screen.png")) }
        }
    }

    companion object {
        /**
         * Set in startLocations and read in stopLocations.
         */
        private lateinit var locations: LocationLookupServer

        /** Before the app starts: its IP-location lookup then asks the stand-in on this machine. */
        @BeforeClass @JvmStatic
        fun startLocations() {
            locations = startLocationStandIn()
        }

        @AfterClass @JvmStatic
        fun stopLocations() = locations.stop()
    }
}

/**
 * The IP-location stand-in serving table, with the app's settings (lookup and flags) pointed at it.
 * The app reads them when it starts, so a test class calls this before (@BeforeClass).
 */
fun startLocationStandIn(table: String = "src/test/resources/locations.json"): LocationLookupServer =
    LocationLookupServer.start(File(table)).also {
        System.setProperty(AppModule.LOCATION_URL_PROPERTY, it.url())
        // Flags come from the same server under the flags/ path.
        System.setProperty(LocationViewModel.FLAGS_URL_PROPERTY, it.url() + "flags/")
    }

/** The texts that the screen shows, top to bottom as the semantics tree holds them. */
fun screenTexts(compose: ComposeTestRule): List<String> =
    compose.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

fun saveScreenshot(activity: MainActivity, file: File) {
    val view = activity.window.decorView
    // Sized to the decor view: at xxhdpi, three pixels per dp, 411 by 891 dp gives 1233 by 2673
    // pixels.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    // PNG is lossless, so quality 100 has no effect; the file's folder must already exist.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Screenshot: ${file.absolutePath}")
}
