/*
 * Draws a stateless service card: a 40dp icon above a shortened title and an availability line, a
 * check circle pinned top-right and an optional delete icon bottom-right. Everything it shows
 * comes from constructor values. The checked look therefore changes only when the caller rebuilds
 * the card with a new checked value after onCardClick fires. Its ColumnScope argument lets it be
 * passed where column content is expected.
 */
package app.ui.cards2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.v2.talsatec.ui.composables.elements.CustomCheckCircle
import com.v2.talsatec.ui.theme.disconnectedRed
import com.v2.talsatec.ui.theme.typography

class ServiceCard(
    val onCardClick: () -> Unit,
    val checked: Boolean,
    val selectedColor: Color,
    val showDelete: Boolean,
    val onDelete: () -> Unit,
    val icon: Painter,
    val iconDescription: String,
    val title: String,
    val availability: String
) : @Composable (ColumnScope) -> Unit {
    @Composable override fun invoke(columnScope: ColumnScope) {
        // Titles longer than 13 characters keep their first 13 and gain "...", so a 20-character
        // title shows as 16 characters, while a title of exactly 13 stays whole.
        val maxLength = 13
        val truncatedTitle = if (title.length > maxLength) title.take(maxLength) + "..." else title
        // The outer Box lets the check circle and delete icon overlay the content at its corners,
        // and its 10dp end padding keeps both off the right edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(end = 10.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp, alignment = Alignment.Top),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // requiredSize holds the icon at 40dp even when the parent offers smaller or
                // larger constraints.
                Image(
                    painter = icon,
                    contentDescription = iconDescription,
                    modifier = Modifier.requiredSize(40.dp)
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp, alignment = Alignment.Top),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    Text(
                        text = truncatedTitle,
                        color = Color.White,
                        lineHeight = 1.29.em,
                        style = typography.bodyLarge
                    )
                    // Availability is drawn in white at 60% opacity so that it reads as secondary
                    // to the title.
                    Text(
                        text = availability,
                        color = Color.White.copy(alpha = 0.6f),
                        lineHeight = 1.33.em,
                        style = typography.labelSmall
                    )
                }
            }

            // Only the circle reacts to taps in this card. Its clickable modifier and its
            // onValueChange both call onCardClick, and the new checked state is left to the
            // caller.
            CustomCheckCircle(
                checked = checked,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickable { onCardClick() },
                size = 24f,
                uncheckColor = Color.White,
                borderColor = Color.Transparent,
                onValueChange = { onCardClick() },
                checkedColor = selectedColor,
                iconColor = Color(0xFF6F6F72),
                topPadding = 10
            )
            // The delete icon appears only for cards flagged showDelete, and tapping it calls
            // onDelete without changing the selection.
            if (showDelete) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = "Delete",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 18.dp)
                        .clickable { onDelete() },
                    tint = disconnectedRed
                )
            }
        }
    }
}
