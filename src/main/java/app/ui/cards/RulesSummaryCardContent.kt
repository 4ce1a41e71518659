/*
 * Renders the body of a rules card as a Compose extension on ColumnScope, so callers must invoke
 * it from inside a Column's content. It emits a header row, with the Rules composable and a title
 * on the left and the service and domain counts with icons on the right, and then a one-line hint
 * underneath. Both counts are fixed at construction, so showing new numbers needs a new instance.
 * The caller's modifier is reused on the header row, both count rows, both icons and the hint
 * column, so it affects each of them.
 */
package app.ui.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.v2.talsatec.R
import com.v2.talsatec.ui.composables.mainScreenElements.Rules
import com.v2.talsatec.ui.theme.iconGray
import com.v2.talsatec.ui.theme.titleColor
import com.v2.talsatec.ui.theme.typography

// Card body showing the rules header with the service and domain counts.
class RulesSummaryCardContent(
    private val modifier: Modifier,
    private val serviceCount: Int,
    private val domainCount: Int
) {
    /**
     * The two top-level children, the header Row and the hint Column, are stacked by the caller's
     * Column rather than by a Column of their own.
     */
    @Composable
    fun ColumnScope.Content() {
        // The caller's modifier comes before the padding in the chain, and SpaceBetween pushes the
        // title block to the start and the counts block to the end.
        Row(modifier.padding(top = 16.dp, bottom = 0.dp, start = 16.dp, end = 16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start,
            ) {
                Rules()

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title is the only child of this inner column, so its 8dp spacedBy has no
                    // effect, and the gap below the title comes only from its own bottom padding.
                    Text("Rules", Modifier.wrapContentHeight(Alignment.CenterVertically).padding(bottom = 8.dp), titleColor, style = typography.titleMedium)

                }
            }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                horizontalAlignment = Alignment.End,
            ) {
                // fillMaxWidth with End arrangement right-aligns the label, count and icon within
                // the width of the counts column.
                Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End), verticalAlignment = Alignment.CenterVertically) {

                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start), verticalAlignment = Alignment.CenterVertically) {
                        Text("Services", color = titleColor, style = typography.bodySmall)
                        // The count is shown as plain decimal text with no grouping, so 1200
                        // renders as "1200".
                        Text("${serviceCount}", color = titleColor, style = typography.bodyLarge)
                    }
                    // requiredSize keeps the icon at 24dp even under tighter constraints, whereas
                    // the domain icon uses size, which yields to them.
                    Icon(painterResource(R.drawable.frame), "Frame", modifier.requiredSize(24.dp), tint = iconGray)

                }

                Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End), verticalAlignment = Alignment.CenterVertically) {

                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start), verticalAlignment = Alignment.CenterVertically) {

                        Text("Domains", color = titleColor, style = typography.bodySmall)
                        Text("${domainCount}", color = titleColor, style = typography.bodyLarge)
                    }

                    Icon(painterResource(R.drawable.vuesax_linear_cloud_connection), "vuesax/linear/cloud-connection", modifier = modifier.size(24.dp), tint = iconGray)
                }
            }
        }

        Column(
            modifier = modifier.padding(bottom = 16.dp, start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text("Choose service for enable proxing", color = titleColor, style = typography.bodySmall)
        }
    }
}
