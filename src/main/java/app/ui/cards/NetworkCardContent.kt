/*
 * Lays out a network traffic card body with a left header (the Network composable above a
 * "Network" title) and a right block of two right-aligned rows, download then upload. Each row
 * shows a rate and a running total, both passed through formatBytes, beside an arrow icon. All
 * values are fixed when the object is built, so new figures need a new instance. Because Content
 * is an extension on ColumnScope, it can only be called from inside a Column's content lambda.
 */
package app.ui.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.v2.talsatec.R
import com.v2.talsatec.ui.composables.mainScreenElements.Network
import com.v2.talsatec.ui.theme.iconGray
import com.v2.talsatec.ui.theme.typography
import com.v2.talsatec.utils.formatBytes

/**
 * The rates and totals are byte counts. They are only formatted here and never checked, so a zero
 * or negative value goes to formatBytes as it stands.
 */
class NetworkCardContent(
    val modifier: Modifier,
    val downloadRate: Long,
    val downloadTotal: Long,
    val uploadRate: Long,
    val uploadTotal: Long,
) {
    @Composable
    fun ColumnScope.Content() {
        // SpaceBetween pushes the header column to the start edge and the figures column to the
        // end edge, and Alignment.Top keeps their first lines level when the two columns differ in
        // height.
        Row(
            modifier = modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Network()
                Text(
                    text = "Network",
                    modifier = modifier.wrapContentHeight(Alignment.CenterVertically),
                    color = com.v2.talsatec.ui.theme.titleColor,
                    style = typography.titleMedium
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.End
            ) {
                // spacedBy with Alignment.End packs the text and icon against the right edge with
                // an 8dp gap between them, so the arrow icons line up even when the figure strings
                // differ in width.
                Row(
                    modifier = modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(
                        8.dp,
                        Alignment.End
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Renders "<rate>/s • <total>". The 1.29em line height is a multiple of this
                    // text's font size, so a 16sp font gives a line about 20.6sp tall.
                    Text(
                        text = "${formatBytes(downloadRate)}/s • ${formatBytes(downloadTotal)}",
                        color = com.v2.talsatec.ui.theme.titleColor,
                        style = typography.bodyLarge,
                        lineHeight = 1.29.em
                    )
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.arrow_down),
                        contentDescription = "arrow-down",
                        modifier = modifier.size(24.dp),
                        tint = iconGray
                    )
                }
                Row(
                    modifier = modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Same "<rate>/s • <total>" pattern as the download row, but it keeps the line
                    // height that comes from the bodyLarge style.
                    Text(
                        text = "${formatBytes(uploadRate)}/s • ${formatBytes(uploadTotal)}",
                        color = com.v2.talsatec.ui.theme.titleColor,
                        style = typography.bodyLarge
                    )
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.arrow_up),
                        contentDescription = "arrow-up",
                        modifier = modifier.size(24.dp),
                        tint = iconGray
                    )
                }
            }
        }
    }
}
