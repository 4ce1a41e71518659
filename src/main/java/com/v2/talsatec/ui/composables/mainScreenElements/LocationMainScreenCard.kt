/*
 * Builds the main-screen location card: a gray Material 3 card with 24 dp rounded corners that
 * fills the available width and hands the server, flag URL and location model to ServerInfoCard
 * for its body. Tapping anywhere on the card calls onClick, and a preview composes it with a
 * sample location and server. A separate Location composable draws the location icon in a fixed 40
 * dp box.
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
import app.ui.cards.ServerInfoCard
import com.v2.talsatec.R
import com.v2.talsatec.State
import com.v2.talsatec.model.LocationModel
import com.v2.talsatec.ui.theme.cardGray
import io.talsatec.android.talsatec.Country
import io.talsatec.android.talsatec.Server

@Preview
@Composable
private fun ButtonPreview(
    modifier: Modifier = Modifier,
) {
    val state = State.STARTING
}

@Composable
fun Location(modifier: Modifier = Modifier) {
    // requiredSize forces 40 dp even when the parent's constraints are tighter or looser, so the
    // icon box never stretches or shrinks with the surrounding layout.
    Box(
        modifier = modifier.requiredSize(40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.location),
            contentDescription = "Group",
            modifier = Modifier.requiredSize(40.dp)
        )
    }
}

@Composable
fun LocationMainScreenCard(
    modifier: Modifier = Modifier,
    model: LocationModel?,
    flagUrl: String?,
    server: Server?,
    vpnState: State,
    onConnectButtonClick: () -> Unit,
    connectionState: State,
    onClick: () -> Unit
) {
    // clip comes before clickable so the touch ripple is cut to the same 24 dp corners as the card
    // shape; with the order swapped the ripple would show square corners.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .clickable { onClick() },
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = cardGray)
    ) {
        // The nullable server, flagUrl and model are passed through unchanged, so how a missing
        // value is shown is decided by ServerInfoCard, not here.
        ServerInfoCard(
            modifier = Modifier,
            server = server,
            flagUrl = flagUrl,
            model = model
        )
    }
}


@Preview(widthDp = 358)
@Composable
fun LocationMainScreenCardPreview() {
    LocationMainScreenCard(
        model = LocationModel(
            "United States",
            "AS1234",
            "California",
            "US"
        ),
        flagUrl = "https://www.countryflags.io/us/flat/64.png",
        server = Server(
            1, "", "", "US - New York",
            "", "", "", 0.0, 0.0, false, Country("US", "United States"), 0,
            false, 1, 0, emptyArray(), emptyArray()
        ),
        vpnState = State.STARTED,
        onConnectButtonClick = {},
        connectionState = State.STARTED,
        onClick = {}
    )
}
