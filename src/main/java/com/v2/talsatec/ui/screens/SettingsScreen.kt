/*
 * Shows the settings screen as a list of tappable rows, each built from a SegmentData that carries
 * an icon, a title and an optional action. "Contact us" starts an email intent, while the privacy
 * and terms rows set a URL in remembered state and raise a flag that overlays WebViewScreen until
 * its onClose lowers the flag. While the screen is shown, a SideEffect paints the system bars
 * black, and a DisposableEffect puts back other bar colours when the screen leaves composition.
 * SettingsScreenContent only draws the rows, and the preview feeds it rows that have no actions.
 */
package com.v2.talsatec.ui.screens

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.navigation.NavHostController
import com.v2.talsatec.R
import com.v2.talsatec.ui.dataClasses.SegmentData
import com.v2.talsatec.utils.launchEmailIntent

@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController
) {
    val context = LocalContext.current
    // Remembered state survives recomposition, and webViewUrl stays empty until a policy row sets
    // it.
    var showWebView by remember { mutableStateOf(false) }
    var webViewUrl by remember { mutableStateOf("") }

    // These local functions write the remembered state, and the segment list takes them as
    // function references.
    fun openPrivacyPolicy() {
        webViewUrl = "https://company.example/privacy-policy/"
        showWebView = true
    }

    fun openTermsOfService() {
        webViewUrl = "https://company.example/terms-of-service/"
        showWebView = true
    }

    fun contactSupport() {
        launchEmailIntent(context)
    }

    // painterResource is composable, so the list is rebuilt on every recomposition rather than
    // held in a remembered value.
    val segments = listOf(
        SegmentData(painterResource(id = R.drawable.messages_2), "Contact us", true, false, ::contactSupport),
        SegmentData(painterResource(id = R.drawable.star), "Rate us"),
        SegmentData(painterResource(id = R.drawable.shield_tick), "Privacy policy", false, false, ::openPrivacyPolicy),
        SegmentData(painterResource(id = R.drawable.doc), "Terms of Use", false, true, ::openTermsOfService)
    )

    var isPaywallVisible by remember { mutableStateOf(false) }

    val view = LocalView.current
    // The cast needs the view's context to be an Activity itself, and a wrapped context would make
    // it throw.
    val window = (view.context as Activity).window

    // SideEffect runs after every successful composition, so the black bars are applied again if
    // something else changes them between frames.
    SideEffect {
        configureSystemBars(window)
    }

    // The Unit key runs this once per entry into composition, and dispose fires only when the
    // screen leaves.
    DisposableEffect(Unit) {
        createWindowDisposable(window)
    }

    Scaffold(containerColor = Color.Black) { innerPadding ->
        SettingsScreenContent(
            modifier = modifier,
            navController = navController,
            segments = segments,
            paddingValues = innerPadding
        )
    }

    // The web view is composed after the Scaffold, so it draws over the settings rows, and its
    // onClose clears the flag to remove it.
    if (showWebView) {
        WebViewScreen(
            url = webViewUrl,
            onClose = { showWebView = false },
            privacyPolicyUrl = "https://company.example/privacy-policy/",
            termsOfServiceUrl = "https://company.example/terms-of-service/"
        )
    }
}

// Black system bars with light icons while this screen is shown
fun configureSystemBars(window: android.view.Window) {
    window.statusBarColor = Color.Black.toArgb()
    window.navigationBarColor = Color.Black.toArgb()
    // Passing false lets content draw behind the bars.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    // False gives light icons, which stay readable on the black bars.
    windowInsetsController.isAppearanceLightStatusBars = false
    windowInsetsController.isAppearanceLightNavigationBars = false
}

/**
 * Dispose resets only the two bar colours and leaves the decor-fit and icon-appearance settings as
 * configureSystemBars set them.
 */
fun createWindowDisposable(window: android.view.Window) = object : DisposableEffectResult {
    override fun dispose() {
        window.statusBarColor = Color.Transparent.toArgb()
        window.navigationBarColor = Color(0xFF111112).toArgb()
    }
}

@Composable
fun SettingsScreenContent(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    segments: List<SegmentData>,
    onPaywallClick: () -> Unit
) {
    val context = LocalContext.current
    Scaffold (containerColor = Color.Black){ innerPadding ->
        // One clickable row per settings segment
        Column(modifier = modifier.fillMaxSize().padding(innerPadding)) {
            segments.forEach { segment ->
                val (icon, title, _, _, onClick) = segment
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClick?.invoke() }
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title also serves as the image's accessibility description.
                    Image(painter = icon, contentDescription = title)
                    Text(text = title, color = Color.White, modifier = Modifier.padding(start = 12.dp))
                }
            }
        }
    }
}

@Preview
@Composable
fun SettingsScreenPreview() {
    // The preview rows pass no action, so tapping them does nothing.
    val segments = listOf(
        SegmentData(painterResource(id = R.drawable.messages_2), "Contact us", true),
        SegmentData(painterResource(id = R.drawable.star), "Rate us"),
        SegmentData(painterResource(id = R.drawable.shield_tick), "Privacy policy"),
        SegmentData(painterResource(id = R.drawable.doc), "Term of use", false, true)
    )

    SettingsScreenContent(
        navController = NavHostController(LocalContext.current),
        segments = segments,
        onPaywallClick = {}
    )
}
