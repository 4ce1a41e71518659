/*
 * Renders the main screen's top bar as a single row, with a connection switch on the left, a
 * status label in the middle and a settings icon on the right. The connection State passed in sets
 * the switch position and the label's text and color. Taps go back through the click callback or
 * to the navigation controller, so the bar keeps no state of its own.
 */
package com.v2.talsatec.ui.composables.mainScreenElements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.v2.talsatec.R
import com.v2.talsatec.State
import com.v2.talsatec.ui.theme.typography
import com.v2.talsatec.utils.Mode
import androidx.navigation.compose.rememberNavController

/**
 * The caller owns connectionState and must update it after onConnectButtonClick, because the bar
 * only reflects the value it is given.
 */
@Composable
fun TopBarMainScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    connectionState: State,
    onConnectButtonClick: () -> Unit,
    mode: Mode
) {

    Row(
        modifier = modifier
            .background(Color.Black)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The switch is on only in STARTED, so it stays off during STARTING and STOPPING. The new
        // checked value is ignored and every toggle just calls onConnectButtonClick, so the switch
        // does not move until the caller changes connectionState.
        Switch(
            checked = connectionState == State.STARTED,
            onCheckedChange = { onConnectButtonClick.invoke() },
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.Black,
                checkedTrackColor = Color(0xFF31D158),
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Color(0xFF1A1A1A),
                uncheckedBorderColor = Color(0xFF313131)
            )
        )

        // This when has no else branch, so adding a State value will not compile until it gets a
        // label here. STOPPING reads the same as STOPPED, and ERROR is the one label with a single
        // line.
        val status = when (connectionState) {
            State.STARTED -> "Status: Connected\n      Modded By SampleUser"
            State.STOPPED -> "Status: Disconnected\n      Modded By SampleUser"
            State.STARTING -> "Status: Connecting\n      Modded By SampleUser"
            State.STOPPING -> "Status: Disconnected\n      Modded By SampleUser"
            State.ERROR -> "Status: Error"
        }

        Text(
            text = status,
            color = when (connectionState) {
                // STOPPING, STOPPED and ERROR share one color, so STARTING and STARTED are the
                // only states told apart by color alone.
                State.STARTING -> Color(0xFFFED807)
                State.STARTED -> Color(0xFF31D158)
                State.STOPPING -> Color(0xFFE74C3C)
                State.STOPPED -> Color(0xFFE74C3C)
                State.ERROR -> Color(0xFFE74C3C)
            },
            textAlign = TextAlign.Center,
            style = typography.bodyLarge,
        )

        Image(
            painter = painterResource(id = R.drawable.setting),
            contentDescription = "Settings\n(Modded By SampleUser) ",
            modifier = modifier
                .size(24.dp)
                .clickable {
                    // The route string must match a destination registered in the navigation
                    // graph, or navigate throws.
                    navController.navigate(route = "SettingsScreen")
                }
        )
    }
}



@Preview
@Composable
fun TopBarMainScreenPreview(
    modifier: Modifier = Modifier, state: State = State.STARTED
) {
    // Renders the bar with a throwaway NavController and a no-op callback, so the switch and
    // settings icon do nothing in the preview.
    TopBarMainScreen(
        navController = rememberNavController(),
        connectionState = State.STOPPED,
        onConnectButtonClick = { },
        mode = Mode.Global
    )
}
