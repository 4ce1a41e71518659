/*
 * Renders a full-width top bar whose left side shows a blue back icon and a "Back" label, and
 * tapping them pops the caller's navigation back stack. The caller's modifier goes only to the
 * outer Box, while the Row sets its own layout, and no state is held here.
 */
package com.v2.talsatec.ui.composables.settingsScreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.v2.talsatec.R
import com.v2.talsatec.ui.theme.TalsaTecTheme
import com.v2.talsatec.ui.theme.typography
import androidx.navigation.NavHostController

@Composable
fun SettingsScreenTopBar(modifier: Modifier = Modifier, navController: NavHostController) {
    Box(modifier.fillMaxWidth()) {
        // Modifier order matters here: padding comes before clickable, so the 10 dp top and bottom
        // padding lies outside the tap area. Because the Row wraps its content, taps elsewhere
        // across the bar's width do nothing. The Boolean returned by popBackStack is ignored.
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset(
                    x = 0.dp,
                    y = 0.dp
                )
                .padding(
                    top = 10.dp,
                    bottom = 10.dp
                )
                .clickable { navController.popBackStack() }
        ) {
            // Icon and label share the 0xFF0A84FF colour so they read as one control, and the
            // content description gives screen readers a label for the icon.
            Icon(
                painter = painterResource(id = R.drawable.union),
                contentDescription = "Arrow Left",
                modifier = Modifier,
                tint = Color(0xFF0A84FF)
            )
            // A single line with an ellipsis stops a long label from making the bar taller.
            Text(
                "Back",
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                color = Color(0xFF0A84FF),
                lineHeight = 1.29.em,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.bodyMedium
            )
        }
    }
}

@Preview(widthDp = 390, heightDp = 44)
@Composable
private fun SettingsScreenTopBarPreview() {
    TalsaTecTheme {
    }
}
