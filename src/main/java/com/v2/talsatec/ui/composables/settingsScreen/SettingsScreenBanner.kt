/*
 * Shows a tappable premium banner in settings: a full-width card with a transparent container and
 * 16dp corners wraps PremiumBanner. The caller's onClick handles taps, and by default nothing
 * happens.
 */
package com.v2.talsatec.ui.composables.settingsScreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.v2.talsatec.R
import com.v2.talsatec.ui.theme.TalsaTecTheme
import app.settings.PremiumBanner

@Composable
fun SettingsScreenBanner(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // The background drawable is resolved here and handed to PremiumBanner as its painter, rather
    // than loaded inside it.
    val painter = painterResource(R.drawable.bannerbackground)

    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = true, onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent
        )
    ) {
        // PremiumBanner's result is invoked with the Card's content scope, so whatever it draws is
        // laid out inside the card.
        PremiumBanner(modifier = modifier, painter = painter)(this)
    }
}

@Preview
@Composable
private fun SettingsScreenBannerPreview() {
    TalsaTecTheme {

    }
}
