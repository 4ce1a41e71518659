/*
 * Draws one country card inside a column. The card shows a flag image, the title with premium or
 * free and timeout tags, and a subtitle. On the right it shows either a selection check or an
 * expand chevron. The class takes the place of a compiled composable lambda with a ColumnScope
 * receiver: invoke either skips or forwards to the private content lambda, which reads the
 * constructor properties directly. The card only reads expandedState. When that is true and
 * groupSize is above 1, it appends a table of DetailedTableViewCell rows with dividers between
 * them. Every branch calls servers.first(), so servers must be non-empty or Kotlin throws
 * NoSuchElementException.
 */
package countries

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import coil.compose.AsyncImage
import com.v2.talsatec.R
import com.v2.talsatec.ui.composables.elements.CustomCheckCircle
import com.v2.talsatec.ui.composables.serverList.DetailedTableViewCell
import com.v2.talsatec.ui.composables.serverList.Tag
import com.v2.talsatec.ui.composables.serverList.TimeoutTag
import com.v2.talsatec.ui.theme.typography
import com.v2.talsatec.ui.viewModel.ServerListViewModel
import io.talsatec.android.talsatec.Server

/**
 * groupSize, not servers.size, picks between check and chevron and gates the table, while the
 * subtitle counts servers.size; for example, groupSize 1 with three servers shows "3 servers" next
 * to a check circle.
 */
class ServerCardContent(
    val modifier: Modifier,
    val groupSize: Int,
    val flagUrl: String?,
    val selectedServerId: Int?,
    val servers: List<Server>,
    val countryName: String,
    val title: String,
    val onServerClick: () -> Unit,
    val viewModel: ServerListViewModel,
    val onDetailClick: () -> Unit,
    val expandedState: MutableState<Boolean>,
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * Called by the Compose runtime with the column scope, the current composer and the change
     * flags; it emits nothing itself and hands all three unchanged to content.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when the masked flags equal 0x10 and the composer reports it may skip; any
        // other flag combination, or a composer that is not skipping, recomposes the whole card.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            // Jumps past this group, so the UI emitted by the previous composition stays as it
            // was.
            composer.skipToGroupEnd()
        } else {
            // The card body is a composable lambda; compiled, it is a ComposableLambda taking the
            // composer and change flags. A cast to a function type would check its arity and fail.
            (content as ComposableLambda).invoke(scope, composer, changed)
        }
    }

    /**
     * The passed modifier is chained onto most children here, including the flag, the rows, the
     * subtitle, the check circle, the chevron and the dividers, so anything a caller puts in it
     * repeats on each of them; only the outer column, the title row and the spacers start from a
     * fresh Modifier.
     */
    private val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                // Row: flag, title, check
                Row(
                    horizontalArrangement = Arrangement
                        .spacedBy(
                            16.dp,
                            Alignment.Start
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = modifier.padding(start = 16.dp),
                    content = {

                        AsyncImage(
                            model = flagUrl,
                            contentDescription = "Country flag",


                            modifier = modifier
                                .size(
                                    33.dp,
                                    24.dp
                                )
                                .clip(
                                    RoundedCornerShape(6.dp)
                                ),
                            contentScale = ContentScale.Crop,


                            )

                        // Text content: column with city(s), tags, ping
                        Row(
                            horizontalArrangement = Arrangement
                                .spacedBy(
                                    8.dp,
                                    Alignment.Start
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = modifier
                                .fillMaxWidth(),
                            content = {
                                Column(
                                    verticalArrangement = Arrangement
                                        .spacedBy(
                                            2.dp,
                                            Alignment.Top
                                        ),
                                    modifier = modifier
                                        .weight(1f)
                                        .padding(vertical = 12.dp),
                                    content = {
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            verticalAlignment = Alignment.CenterVertically,
                                            horizontalArrangement = Arrangement.Start,
                                            content = {
                                                Text(
                                                    text = title,
                                                    color = Color.White,
                                                    lineHeight = 1.29.em,
                                                    style = typography
                                                        .bodyMedium,

                                                    )

                                                Spacer(
                                                    Modifier.width(8.dp),
                                                )


                                                if (servers.first().premium) {

                                                    // Premium cards show the timeout tag before the
                                                    // premium icon with no spacer between them. Only a
                                                    // ping of exactly 0 counts as a timeout; a null ping
                                                    // does not equal 0 in this comparison, so no tag
                                                    // appears for it.
                                                    if(servers.first().ping == 0){
                                                        // TimeoutTag takes no arguments, so it cannot show
                                                        // the ping itself; for a single server the subtitle
                                                        // below still prints the 0 ms value.
                                                        TimeoutTag()

                                                    }
                                                    // The icon loads a vector resource and tints it with
                                                    // one fixed color, which replaces the resource's own
                                                    // colors.
                                                    Icon(
                                                        imageVector = ImageVector.vectorResource(R.drawable.premium_icon),
                                                        contentDescription = "Premium",

                                                        tint = Color(0xFFFFA62A)
                                                    )

                                                } else {

                                                    // Non-premium cards always show Tag first, whatever
                                                    // the ping.
                                                    Tag()
                                                    if(servers.first().ping == 0) {
                                                        // This spacer exists only in the free branch, where
                                                        // it separates Tag from TimeoutTag with the same 8
                                                        // dp gap used after the title.
                                                        Spacer(
                                                            Modifier.width(8.dp),
                                                        )
                                                        TimeoutTag()

                                                    }
                                                }
                                            }
                                        )


                                        // Subtitle (servers count, or name + ping)
                                        val subtitle =
                                            if (servers.size > 1) "${servers.size} servers" else "${countryName} • ${servers.first().ping} ms"

                                        Text(
                                            text = subtitle,
                                            color = Color.White.copy(
                                                alpha = 0.45f
                                            ),
                                            style = typography.labelSmall,

                                            modifier = modifier.fillMaxWidth(),

                                            )
                                    }
                                )

                                if (groupSize == 1) {
                                    // A null selectedServerId never selects anything; otherwise
                                    // only the first server's id is compared, so selectedServerId
                                    // 7 checks the circle only if servers.first().id is 7.
                                    val isSelected =
                                        selectedServerId != null && selectedServerId == servers.first().id

                                    // The check circle appears only when groupSize is 1. Any other size
                                    // shows the chevron instead.
                                    CustomCheckCircle(
                                        checked = isSelected,
                                        size = 24f,
                                        modifier = modifier
                                            .padding(
                                                end = 16.dp
                                            ),
                                        checkedColor = Color(0xFF0A84FF),
                                        uncheckColor = Color.Transparent,
                                        borderColor = Color.Transparent,
                                        onValueChange = {
                                            onServerClick.invoke()
                                        },
                                        iconColor = Color.White,
                                    )
                                } else {
                                    // The chevron points up while expandedState.value is true and
                                    // down otherwise; it has no click handler here and only
                                    // mirrors that state.
                                    Icon(
                                        painter = painterResource(if (expandedState.value) R.drawable.chevron_up else R.drawable.chevron_down),
                                        contentDescription = "Expand/Collapse",
                                        tint = Color.Gray,
                                        modifier = modifier
                                            .padding(end = 16.dp)
                                            .size(16.dp)
                                    )
                                }
                            }
                        )
                    }
                )

                if (expandedState.value && ( groupSize > 1)) {
                    // The table needs both conditions. A groupSize of 1 never shows it, and one of 0 or
                    // below shows the chevron but never expands.
                    Column(
                        modifier = modifier
                            .fillMaxSize()
                            .background(Color(0xFF313136))
                            .padding(start = 16.dp, end = 16.dp),
                    ) {

                        // This top spacer pairs with the 16 dp spacer after the loop, so the table
                        // has equal padding above the first cell and below the last.
                        Spacer(Modifier.height(16.dp))

                        // The first entry rounds the table's top corners and the last its bottom ones.
                        // With one server, that entry gets both.
                        val fastest = servers.first()
                        // fastest and slowest are simply the first and last list entries; nothing
                        // here sorts the list or compares pings.
                        val slowest = servers.last()

                        // index serves only the divider check below. The debug log runs for every
                        // server each time this table recomposes, not once per expansion.
                        servers.forEachIndexed { index, server ->

                            Log.d(
                                "DetailedTableViewCell",
                                "Displaying server: ${server.country.name}, City: ${server.name}, Premium: ${server.premium}, Ping: ${server.ping}"
                            )

                            // The flags use ==, so any entry equal to the first or last is rounded
                            // too. A null ping shows as 0 ms here.
                            DetailedTableViewCell(
                                server = server,
                                ping = (server.ping ?: 0),
                                roundedTop = server == fastest,
                                roundedBottom = server == slowest,
                                selectedServerId = selectedServerId,
                                serverListViewModel = viewModel,
                                onShowPaywall = onDetailClick,
                                onServerSelected = onServerClick

                            )

                            // Dividers go between cells only: with three servers, indices 0 and 1
                            // each get one and index 2 gets none, giving two dividers.
                            if (index != servers.size - 1) {
                                // The same caller modifier is reused on every divider, so any
                                // padding or size in it applies to each divider as well.
                                HorizontalDivider(
                                    modifier = modifier,
                                    thickness = 1.dp,
                                    color = Color(0xFF515154)
                                )
                            }
                        }
                        Spacer(Modifier.height(16.dp))
                    }
                }
            }
        )
    }
}
