/*
 * Draws a two-segment toggle between two node labels, where the caller owns the selection and
 * receives the tapped label. Each segment compares selectedNode with its own label to pick its
 * fill and text style, so the highlight moves only when the caller passes the new value back.
 */
package com.v2.talsatec.ui.composables.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.v2.talsatec.ui.theme.typography

@Composable
fun NodeSwitch(selectedNode: String, onNodeSelected: (String) -> Unit) {
    // Uses the default labels, so selectedNode must equal one of them for any segment to be
    // highlighted.
    NodeSwitchContent(selectedNode = selectedNode, onNodeSelected = onNodeSelected)
}

@Composable
fun NodeSwitchContent(
    modifier: Modifier = Modifier,
    selectedNode: String,
    onNodeSelected: (String) -> Unit,
    vpnLabel: String = "VPN Nodes",
    dvpnLabel: String = "dVPN Nodes"
) {
    val selectedColor = Color(0xFF46464A)
    val passiveColor = Color(0xFF313136)
    val textColor = Color.White

    // The 2 dp padding leaves a rim of the darker track around the selected segment, whose 8 dp
    // corners sit inside the 10 dp outer ones.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(10.dp))
                .background(passiveColor)
                .padding(2.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Equal weights split the row in half; clipping before background and clickable keeps the
        // fill and the tap area inside the rounded corners.
        Box(
            modifier =
                Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (selectedNode == vpnLabel) selectedColor else Color.Transparent)
                    .clickable { onNodeSelected(vpnLabel) }
                    .padding(vertical = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = vpnLabel,
                color = textColor,
                textAlign = TextAlign.Center,
                style =
                    if (selectedNode == vpnLabel) {
                        // The larger body style is a second selection cue beside the fill.
                        typography.bodyLarge
                    } else {
                        typography.bodyMedium
                    }
            )
        }

        // If both labels were equal, both segments would be highlighted together.
        Box(
            modifier =
                Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (selectedNode == dvpnLabel) selectedColor else Color.Transparent)
                    .clickable { onNodeSelected(dvpnLabel) }
                    .padding(vertical = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = dvpnLabel,
                color = textColor,
                textAlign = TextAlign.Center,
                style =
                    if (selectedNode == dvpnLabel) {
                        typography.bodyLarge
                    } else {
                        typography.bodyMedium
                    }
            )
        }
    }
}

@Preview
@Composable
fun NodeSwitchPreview() {
    // The preview passes the default first label, so the left segment shows as selected.
    NodeSwitchContent(selectedNode = "VPN Nodes", onNodeSelected = {})
}
