/*
 * Shows a picker for the outbound mode as three cards, Global, Direct and Proxy, and highlights
 * the one that matches the current mode. A stateful wrapper reads the mode from ModeViewModel as
 * Compose state and passes it to a stateless content composable. When a card is clicked, the
 * wrapper stores the new mode in the view model first and then calls the caller's callback.
 */
package com.v2.talsatec.ui.composables.modeBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.v2.talsatec.R
import com.v2.talsatec.ui.theme.typography
import com.v2.talsatec.ui.viewModel.ModeViewModel
import com.v2.talsatec.utils.Mode

@Composable
fun ModeModalBottomSheet(modifier : Modifier = Modifier, modeViewModel : ModeViewModel, onModeChanged: () -> Unit) {
    // collectAsState makes this composable recompose whenever the view model's mode emits a new
    // value, so the highlighted card always follows the stored mode.
    val mode by modeViewModel.mode.collectAsState()

    // setMode runs before onModeChanged, so whatever the caller does in that callback, such as
    // closing the sheet, happens after the new mode is already stored.
    ModeModalBottomSheetContent(
        modifier = modifier,
        mode = mode,
        onModeSelected = {
            modeViewModel.setMode(it)
            onModeChanged.invoke()
        }
    )
}

/**
 * Holds no state of its own; the selection comes in through mode and clicks go out through
 * onModeSelected, which lets the preview render it without a view model.
 */
@Composable
fun ModeModalBottomSheetContent(modifier : Modifier = Modifier, mode: Mode, onModeSelected: (Mode) -> Unit) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Outbound mode",
            modifier = modifier.wrapContentHeight(Alignment.CenterVertically),
            color = Color.White,
            lineHeight = 1.21.em,
            style = typography.titleMedium
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A card is highlighted only when the current mode equals that card's value, and
            // clicking it reports that value even if it is already selected.
            ModeCard(
                modeTitle = "Global mode",
                modeDescription = "All packets will be forwarded to a single endpoint",
                modeIcon = ImageVector.vectorResource(R.drawable.modesvg3),
                isSelected = mode == Mode.Global,
                onCardClick = { onModeSelected.invoke(Mode.Global) }
            )

            ModeCard(
                modeTitle = "Direct mode",
                modeDescription = "Directly forward the packets to the Internet",
                modeIcon = ImageVector.vectorResource(R.drawable.modesvg2),
                isSelected = mode == Mode.Direct,
                onCardClick = { onModeSelected.invoke(Mode.Direct) }
            )

            ModeCard(
                modeTitle = "Proxy mode",
                modeDescription = "Services for enable tunneling",
                modeIcon = ImageVector.vectorResource(R.drawable.modesvg1),
                isSelected = mode == Mode.Proxy,
                onCardClick = { onModeSelected.invoke(Mode.Proxy) }
            )
        }
    }
}

@Preview
@Composable
fun ModeModalBottomSheetPreview() {
    // Renders the content with Global selected and a no-op callback, so clicks in the preview
    // change nothing.
    ModeModalBottomSheetContent(mode = Mode.Global, onModeSelected = {})
}
