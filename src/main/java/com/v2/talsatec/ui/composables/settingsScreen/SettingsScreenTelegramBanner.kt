/*
 * Draws a full-width banner that opens an external channel link when tapped. A Box clipped to 16dp
 * corners holds a bordered Column with a two-line label, inset 64dp from the start, and a logo
 * aligned to the top-start corner beside that inset. A tap anywhere in the Box sends an
 * ACTION_VIEW intent through the context captured during composition.
 */
package com.v2.talsatec.ui.composables.settingsScreen

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.v2.talsatec.R
import com.v2.talsatec.ui.theme.TalsaTecTheme
import com.v2.talsatec.ui.theme.titleColor
import com.v2.talsatec.ui.theme.typography

@Composable
fun SettingsScreenTelegramBanner(modifier: Modifier = Modifier) {
    // The context is read during composition because the click lambda runs outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .clickable {
                // ACTION_VIEW with an https Uri lets the system choose an app that handles the
                // link, such as a browser.
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel"))
                context.startActivity(intent)
            },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(start = 64.dp)
                .align(Alignment.Center)
                .border(
                    width = 1.dp,
                    color = titleColor,
                    shape = RoundedCornerShape(16.dp)
                )
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Join us on\nTelegram",
                modifier = Modifier
                    .wrapContentHeight(Alignment.CenterVertically)
                    .padding(top = 4.dp, bottom = 8.dp),
                color = titleColor,
                textAlign = TextAlign.Center,
                style = typography.labelLarge
            )
        }


        // The logo is declared after the Column, so the Box draws it on top wherever the two
        // overlap.
        Image(
            painter = painterResource(id = R.drawable.telegram),
            contentDescription = "Logo 1",
            modifier = Modifier.align(Alignment.TopStart)
        )
    }
}

@Preview(heightDp = 90, widthDp = 358)
@Composable
private fun SettingsScreenTelegramBannerPreview() {
    TalsaTecTheme {

    }
}
