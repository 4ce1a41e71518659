/*
 * Draws one selectable mode entry as a rounded card, with a fixed-size icon beside a title and a
 * description. Selection is not tracked here: the caller passes isSelected, which only picks the
 * card's background, and receives taps through onCardClick so it can change that flag. ModeIcon
 * supplies the icon slot, and ModeCardPreview renders an unselected sample.
 */
package com.v2.talsatec.ui.composables.modeBottomSheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.v2.talsatec.R

@Composable
fun ModeCard(
    modifier: Modifier = Modifier,
    modeTitle: String,
    modeDescription: String,
    modeIcon: ImageVector,
    isSelected: Boolean,
    onCardClick: () -> Unit
) {
    // clip comes before clickable, so the touch ripple is cut to the same 16dp rounded corners
    // that shape gives the card.
    Card(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .clickable { onCardClick.invoke() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(if (isSelected) 0xFF0B84FF else 0xFF313136)
        )
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon box sits to the left of the text column, and the Row centers both
            // vertically.
            ModeIcon(modeIcon = modeIcon)
            Column {
                Text(text = modeTitle)
                Text(text = modeDescription)
            }
        }
    }
}

@Preview
@Composable
fun ModeCardPreview() {
    // Renders an unselected card with a no-op click, so tapping it in the preview changes nothing.
    ModeCard(
        modeTitle = "Outbound mode",
        modeDescription = "All packets will be forwarded to a single endpoint",
        modeIcon = ImageVector.vectorResource(id = R.drawable.modesvg3),
        isSelected = false,
        onCardClick = {}
    )
}


@Composable
fun ModeIcon(modifier: Modifier = Modifier, modeIcon: ImageVector) {
    // requiredSize forces 40dp even when the parent's constraints are smaller or larger. The icon
    // sits in the top-start corner and is tinted white whatever its own colors are.
    Box(
        modifier = modifier.requiredSize(40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            imageVector = modeIcon,
            contentDescription = "Mode",
            tint = Color.White
        )
    }
}
