/*
 * Builds a settings-list row as a lambda with a ColumnScope receiver, so a caller can pass it
 * straight into a container whose content slot is a column. From start to end it shows a tinted
 * icon, a label that takes the spare width, and a trailing chevron, and the nested rows only add
 * spacing and alignment. The caller's modifier reaches only the outermost row, with a fixed 16dp
 * start padding appended.
 */
package app.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.v2.talsatec.R
import com.v2.talsatec.ui.theme.titleColor
import com.v2.talsatec.ui.theme.typography

// Card content: icon, label and a trailing chevron in one row.
fun ChevronListItem(
    modifier: Modifier,
    icon: Painter,
    label: String,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = modifier.padding(start = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint replaces the painter's own colours with titleColor, and the outer row's
        // spacedBy keeps this icon 16dp from the text group.
        Icon(
            painter = icon,
            contentDescription = "icon",
            tint = titleColor,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives this column all the width left after the chevron row is
                // measured, which pushes the chevron to the far end instead of letting it follow
                // the label directly.
                Column(
                    modifier = Modifier.weight(1f).padding(vertical = 12.dp, horizontal = 0.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = label,
                        modifier = Modifier.fillMaxWidth(),
                        color = titleColor,
                        style = typography.bodyMedium,
                    )
                }
                // requiredHeight forces this row to exactly 56dp, so the item is at least 56dp
                // tall even when the label is a single line.
                Row(
                    modifier = Modifier.requiredHeight(56.dp).padding(end = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The chevron is drawn at a fixed 24dp and tinted with a constant colour at
                    // 64% alpha that does not follow the theme.
                    Image(
                        painter = painterResource(R.drawable.chevron_right),
                        contentDescription = "chevron right",
                        modifier = Modifier.requiredSize(24.dp),
                        colorFilter = ColorFilter.tint(Color(0xFF6F767E).copy(alpha = 0.64f)),
                    )
                }
            }
        }
    }
}
