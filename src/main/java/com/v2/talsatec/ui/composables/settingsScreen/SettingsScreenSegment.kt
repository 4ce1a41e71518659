/*
 * Draws one row of a settings list: a full-width clickable card with a fixed container color that
 * holds a ChevronListItem built from the given icon and title. Corner rounding is chosen per edge,
 * so rows stacked one under another can share a single rounded outline.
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.settings.ChevronListItem
import com.v2.talsatec.ui.theme.TalsaTecTheme

@Composable
fun SettingsScreenSegment(
    modifier: Modifier = Modifier,
    roundedTop: Boolean = false,
    roundedBottom: Boolean = false,
    icon: Painter,
    title: String,
    onClick: () -> Unit = {}
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = true, onClick = onClick),
        shape = RoundedCornerShape(
            topStart = if (roundedTop) 16.dp else 0.dp,
            topEnd = if (roundedTop) 16.dp else 0.dp,
            bottomStart = if (roundedBottom) 16.dp else 0.dp,
            bottomEnd = if (roundedBottom) 16.dp else 0.dp,
        ),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF1C1C1E))
    ) {
        // The icon and title are passed through unchanged, and the result is invoked in the Card's
        // content scope.
        ChevronListItem(modifier = modifier, icon = icon, label = title)(this)
    }
}

@Preview(heightDp = 56, widthDp = 358)
@Composable
private fun SettingsScreenSegmentPreview() {
    TalsaTecTheme {

    }
}
