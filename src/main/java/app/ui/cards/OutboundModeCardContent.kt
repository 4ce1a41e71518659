/*
 * Lays out an outbound mode card body as one left-aligned vertical stack: the Mode composable, an
 * "Outbound mode" title, the current mode's name followed by "mode", and a fixed hint line. The
 * mode is fixed when the object is built, so a different mode needs a new instance. Content
 * extends ColumnScope and so must be called inside a Column.
 */
package app.ui.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.v2.talsatec.ui.composables.mainScreenElements.Mode
import com.v2.talsatec.ui.theme.typography
import com.v2.talsatec.utils.Mode as ModeType

/**
 * ModeType is an import alias that keeps the data type separate from the Mode composable imported
 * under the same simple name.
 */
class OutboundModeCardContent(
    val modifier: Modifier,
    val mode: ModeType,
) {
    @Composable
    fun ColumnScope.Content() {
        // The 16dp spacing separates the Mode composable from the title block, and the inner
        // columns use tighter 8dp and 4dp spacing.
        Column(
            modifier = modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Mode()
            Column(modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start) {
                Text(
                    text = "Outbound mode",
                    modifier = modifier.wrapContentHeight(Alignment.CenterVertically),
                    color = Color.White,
                    style = typography.titleMedium
                )
                // fillMaxHeight lets this innermost column take whatever height its parent leaves
                // it, so the two text lines stay at the top.
                Column(modifier = modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The label is built from the name property, so it reads like "X mode" with
                    // the name exactly as the value reports it.
                    Text(
                        text = "${mode.name} mode",
                        color = com.v2.talsatec.ui.theme.titleColor,
                        style = typography.bodyLarge,
                    )
                    Text(
                        "Choose services for enable tunneling",
                        color = com.v2.talsatec.ui.theme.titleColor,
                        style = typography.bodySmall
                    )
                }

            }
        }
    }
}
