/*
 * Fills the screen with a WebView that has JavaScript on and loads the given URL. Its client lets
 * only the two policy URLs load, and the system back button calls onClose.
 */
package com.v2.talsatec.ui.screens

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(url: String, onClose: () -> Unit, modifier: Modifier = Modifier, privacyPolicyUrl: String, termsOfServiceUrl: String) {
    Scaffold(containerColor = Color(0xFF15162A)) { innerPadding ->
        BackHandler(onBack = onClose)
        // Only the policy pages may load inside this view
        AndroidView(
            modifier = modifier.fillMaxSize().padding(innerPadding),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    // The client must be set before loadUrl so that it sees every later
                    // navigation.
                    webViewClient = WebViewScreenClient(privacyPolicyUrl, termsOfServiceUrl)
                    loadUrl(url)
                }
            }
        )
    }
}
