package com.v2.talsatec.ui.screens

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.viewinterop.AndroidView
import com.v2.talsatec.R
import com.v2.talsatec.ui.theme.typography

/**
 * Implements the raw three-argument function type so an instance can be passed wherever that shape
 * is expected; the page and allowed URLs stay fixed for the instance's lifetime.
 */
class BackButtonScreen(
    val modifier: Modifier,
    val onBack: () -> Unit,
    val privacyPolicyUrl: String,
    val termsOfServiceUrl: String,
    val url: String,
    ) : (PaddingValues, Composer, Int) -> Unit {

    // Screen body: a clickable "Back" row above a full-size embedded view
    private val content: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Column(
            modifier = modifier
                .padding(innerPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Padding comes before clickable, so the 16dp margin lies outside the tap area and
            // only the inner row reacts to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clickable { onBack() },
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The tint replaces the drawable's own colors so the arrow matches the text's
                // blue.
                Icon(
                    modifier = Modifier,
                    painter = painterResource(id = R.drawable.union),
                    contentDescription = "Arrow Left",
                    tint = Color(0xFF0A84FF)
                )

                // With 1.29em, a 17sp font gives a line height of about 21.9sp.
                Text(
                    text = "Back",
                    style = typography.bodyMedium,
                    modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                    color = Color(0xFF0A84FF),
                    lineHeight = 1.29.em,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // The factory is remembered on the three content values and is rebuilt only when one
            // of them changes. It takes and returns Any?, so the view is cast back to a WebView.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = remember(privacyPolicyUrl, termsOfServiceUrl, url) {
                    WebViewOrRulesSheetLambda(url, privacyPolicyUrl, termsOfServiceUrl, 0)
                }.let { factory -> { context: Context -> factory(context) as WebView } }
            )
        }
    }

    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // A composable lambda compiles to a function taking the composer and change flags
        @Suppress("UNCHECKED_CAST")
        (content as (PaddingValues, Composer, Int) -> Unit)(innerPadding, composer, changed)
    }
}
