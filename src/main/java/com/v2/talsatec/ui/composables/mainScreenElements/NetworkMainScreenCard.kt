/*
 * Draws the main-screen network card: a gray Card with 24dp rounded corners that forwards taps to
 * onClick and hands its inner layout to NetworkCardContent, passing the two rates and two totals
 * through unchanged. Nothing is stored here, so the caller supplies the values on each
 * recomposition. Network is a separate 40dp icon drawn from the network drawable.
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
import app.ui.cards.NetworkCardContent
import com.v2.talsatec.R
import com.v2.talsatec.ui.theme.cardGray

@Composable
fun Network(modifier: Modifier = Modifier) {
    // requiredSize keeps the box at 40dp even when the parent's constraints are tighter or looser.
    Box(
        modifier = modifier.requiredSize(40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.network),
            contentDescription = "Group",
            modifier =
                Modifier
                    .requiredSize(40.dp),
        )
    }
}

@Composable
fun NetworkMainScreenCard(
    modifier: Modifier = Modifier,
    downloadRate: Long,
    uploadRate: Long,
    downloadTotal: Long,
    uploadTotal: Long,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(24.dp)
    Card(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp)).clickable(onClick = onClick),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = cardGray)
    ) {
        // Builds the content object and calls its Content member as the card's body. It gets a
        // fresh Modifier rather than the caller's, so the outer width and clipping are not applied
        // a second time.
        with(NetworkCardContent(
            downloadRate = downloadRate, downloadTotal = downloadTotal,
            uploadRate = uploadRate, uploadTotal = uploadTotal, modifier = Modifier
        )) { Content() }
    }
}

@Preview(widthDp = 358, heightDp = 122, showBackground = true)
@Composable
internal fun NetworkMainScreenCardPreview() {
    NetworkMainScreenCard(
        downloadRate = 1000L,
        uploadRate = 2000L,
        downloadTotal = 100000L,
        uploadTotal = 200000L,
        onClick = {}
    )
}
