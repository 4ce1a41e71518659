/*
 * Builds the main-screen mode card: a full-width gray card with 24 dp rounded corners whose whole
 * surface calls onClick, filled by an OutboundModeCardContent built for the given Mode. A Mode
 * composable draws the mode icon at a fixed 40 dp, and a preview shows the card in Global mode.
 */
package com.v2.talsatec.ui.composables.mainScreenElements

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.cards.OutboundModeCardContent
import com.v2.talsatec.R
import com.v2.talsatec.ui.theme.cardGray
import com.v2.talsatec.utils.Mode

@Composable
fun Mode(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.requiredSize(40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The inner box repeats the outer 40 dp size and top-start alignment, so the icon lands in
        // the same place it would with a single box.
        Box(
            modifier = Modifier.requiredSize(40.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.mode),
                contentDescription = "Subtract",
                modifier = Modifier.requiredSize(40.dp)
            )
        }
    }
}

@Composable
fun ModeMainScreenCard(
    modifier: Modifier = Modifier,
    mode: Mode,
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .clickable { onClick() },
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = cardGray)
    ) {
        // with makes a new OutboundModeCardContent, built from a plain Modifier and the mode, the
        // receiver, so its Content member is called on that object each time this card recomposes.
        with(OutboundModeCardContent(Modifier, mode)) { Content() }

    }
}

@Preview(widthDp = 358, heightDp = 173)
@Composable
internal fun SectionPreview( ) {
    ModeMainScreenCard(
        mode = Mode.Global,
        onClick = {}
    )
}
