/*
 * Returns column-scoped content rather than drawing directly, so the result can be passed wherever
 * a ColumnScope slot is expected. It lays out the icon at the left and a text column beside it.
 * The caller's modifier goes on the row, with 16dp padding added after it, and the icon and the
 * text sit 16dp apart.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.v2.talsatec.ui.composables.modeBottomSheet.ModeIcon
import com.v2.talsatec.ui.theme.typography

// Card content: the mode icon beside its title and subtitle.
fun modeCardContent(
    modifier: Modifier,
    icon: ImageVector,
    title: String,
    subtitle: String
): @Composable ColumnScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy( 16.dp, alignment = Alignment.Start),
        verticalAlignment = Alignment.Top,
        modifier = modifier.padding(16.dp)
    ) {
        // Measured first, so the text column gets the width that remains.
        ModeIcon(modeIcon = icon)
        // Fills the width left beside the icon, so long text wraps there; title and subtitle are
        // 8dp apart.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The em line height scales with the style's font size, 1.25 times for the title and
            // 1.33 for the subtitle; both texts are white whatever the theme.
            Text(
                text = title,
                color = Color.White,
                lineHeight = 1.25.em,
                style = typography.displayLarge,
                modifier = Modifier.fillMaxWidth()
            )

            Text(
                text = subtitle,
                color = Color.White,
                lineHeight = 1.33.em,
                style = typography.labelMedium,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
