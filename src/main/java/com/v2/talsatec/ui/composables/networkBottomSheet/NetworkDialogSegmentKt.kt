/*
 * Draws one connection history entry as a clickable dark card, with its time on top and, below it,
 * a rule icon, the rule name, an arrow and the host:port address. NetworkDialogSegment delegates
 * to NetworkDialogSegmentContent, which reads the model and builds the card. A tap hands the
 * entry's host back through onSegmentClick, and the isFirst and isLast flags let stacked cards
 * join into one rounded block. A preview renders a sample entry.
 */
@file:JvmName("NetworkDialogSegmentKt")

package com.v2.talsatec.ui.composables.networkBottomSheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.v2.talsatec.R
import com.v2.talsatec.State
import com.v2.talsatec.model.ConnectionHistoryModel
import com.v2.talsatec.ui.theme.typography

@Composable
fun NetworkDialogSegment(
    modifier: Modifier = Modifier,
    connectionLog: ConnectionHistoryModel,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    onSegmentClick: (String) -> Unit,
    vpnState: State
) {
    // The content is laid out with its default modifier.
    NetworkDialogSegmentContent(
        connectionLog = connectionLog,
        isFirst = isFirst,
        isLast = isLast,
        onSegmentClick = onSegmentClick,
        vpnState = vpnState
    )
}

@Composable
fun NetworkDialogSegmentContent(
    modifier: Modifier = Modifier,
    connectionLog: ConnectionHistoryModel,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    onSegmentClick: (String) -> Unit,
    vpnState: State
) {
        // Both values can be null; each of them is only drawn as text when it is present.
        val time = connectionLog.time
        val rule = connectionLog.outbound_tag

        // A tap reports the host, or an empty string when the host is null. Only the top corners
        // are rounded for the first card and only the bottom corners for the last one. A card that
        // is both is fully rounded, and a card that is neither is square, so the middle cards of a
        // list meet flush.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .clickable(onClick = {
                    onSegmentClick(connectionLog.host ?: "")
                }),
            shape = RoundedCornerShape(
                topStart = if (isFirst) 16.dp else 0.dp,
                topEnd = if (isFirst) 16.dp else 0.dp,
                bottomEnd = if (isLast) 16.dp else 0.dp,
                bottomStart = if (isLast) 16.dp else 0.dp
            ),
            colors = CardDefaults.cardColors(
                containerColor = Color(0xFF313136)
            ),
        ) {

            // spacedBy puts 2dp between each pair of children, so the empty Spacer below adds a
            // second 2dp gap, leaving 4dp between the two rows.
            Column(
                modifier = Modifier
                    .padding(vertical = 12.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(
                    2.dp,
                    Alignment.Top
                )
            ) {

                //TOP
                Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    if (time != null) {
                        Text(
                            text = time,
                            color = Color.White.copy(alpha = 0.45f),
                            style = typography.labelSmall
                        )
                    }
                }

                // With no size of its own, this Spacer contributes only the extra 2dp column gap.
                Spacer(
                    modifier = Modifier.fillMaxWidth(),
                )

                //BOTTOM
                Row(modifier = modifier.fillMaxWidth().padding(start = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
                    verticalAlignment =  Alignment.CenterVertically){


                    // Only the exact rule "Proxy" picks the green icon; every other value,
                    // including null, falls to the yellow one.
                    Image(painter = when(rule){
                        "Proxy" ->painterResource(id =  R.drawable.rules_round_green)
                        else ->painterResource(id =  R.drawable.rules_round_yellow)
                    }, contentDescription = "rules", modifier = Modifier.requiredSize(20.dp))

                    // When the rule is null the row shows only the yellow icon, the arrow and the
                    // address.
                    if (rule != null) {
                        Text(
                            text = rule,
                            color = Color.White,
                            style = typography.labelMedium
                        )
                    }

                    // The arrow's colour follows the same "Proxy" test as the round icon, so the
                    // two always match.
                    Image(
                        painter = when(rule){
                            "Proxy" ->painterResource(id =  R.drawable.arrowgreen)
                            else ->painterResource(id =  R.drawable.arrowyellow)
                        },
                        contentDescription = "Group 205"
                    )

                    // The address is capped at 29 characters plus an ellipsis. For example,
                    // "google.com:443" is 14 characters and is shown whole, while a 40-character
                    // address becomes its first 29 characters followed by "...", for 32 in all.
                    var address="${connectionLog.host}:${connectionLog.port}"
                    if(address.length>29){
                        address="${address.take(29)}..."
                    }
                    Text(text = address,
                        style = typography.bodyMedium,
                        color = Color.White
                    )
                }
            }

        }
}

@Preview
@Composable
fun NetworkDialogSegmentPreview() {
    // With isFirst true and isLast false, the preview shows only the top corners rounded. Its rule
    // is "Proxy", so both icons are green.
    var connectionLog = ConnectionHistoryModel(
        1000, 1000, "google.com", 443,
        "Proxy",
        1000L, 2000L, "12:00:00"
    )
    NetworkDialogSegment(connectionLog = connectionLog, onSegmentClick = {
    }, vpnState = State.STARTED, isFirst = true, isLast = false)
}
