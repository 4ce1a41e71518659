/*
 * Draws the rows of a server picker. ServerListElement draws one card for a group of servers,
 * ordered fastest first. DetailedTableViewCell draws one selectable server row, and Tag and
 * TimeoutTag draw small outlined labels. A tap that selects a server calls onServerSelected and
 * then serverListViewModel.selectServer, handing it a callback that invokes onShowPaywall. The
 * chosen id comes back in as selectedServerId, which drives the checkmarks and the group's
 * expansion. Expansion lives in a saveable state that is shared with ServerCardContent and also
 * written to the view model's expandedCountryName.
 */
package com.v2.talsatec.ui.composables.serverList

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.v2.talsatec.ui.composables.elements.CustomCheckCircle
import com.v2.talsatec.ui.theme.systemBlue
import com.v2.talsatec.ui.viewModel.ServerListViewModel
import countries.ServerCardContent
import io.talsatec.android.talsatec.Server

/**
 * One tappable row for a single server, showing its name, the ping passed in by the caller, and a
 * check circle. The whole row and the circle run the same selection handler, so tapping either one
 * selects the server in the same way.
 */
@Composable
fun DetailedTableViewCell(
    modifier: Modifier = Modifier,
    server: Server,
    ping: Int,
    roundedTop: Boolean = false,
    roundedBottom: Boolean = false,
    selectedServerId: Int?,
    serverListViewModel: ServerListViewModel,
    onShowPaywall: () -> Unit,
    onServerSelected: () -> Unit,
) {
    val isSelected = remember {
        mutableStateOf(selectedServerId == server.id)
    }

    // Keyed on selectedServerId, so this block runs again each time the selection changes. Without
    // it, remember would keep the value worked out at first composition.
    LaunchedEffect(selectedServerId) {
        if (selectedServerId == server.id) {
            isSelected.value = true
        } else {
            isSelected.value = false
        }
    }

    // Only the flagged ends get rounded corners. For example, roundedTop = true with roundedBottom
    // = false gives 16.dp top corners and square bottom corners.
    Row(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = if (roundedTop) 16.dp else 0.dp,
                    topEnd = if (roundedTop) 16.dp else 0.dp,
                    bottomEnd = if (roundedBottom) 16.dp else 0.dp,
                    bottomStart = if (roundedBottom) 16.dp else 0.dp
                )
            )
            .fillMaxWidth()
            .background(color = Color(0xFF3E3E41))
            .clickable {
                // onServerSelected runs before selectServer. The trailing lambda passed to
                // selectServer is what leads to onShowPaywall, and selectServer decides whether it
                // is called.
                onServerSelected()
                serverListViewModel.selectServer(server) { onShowPaywall() }
            },
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Location label
        Row(
            modifier = modifier.weight(1f).padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start)
        ) {
            Text(
                server.name,
                color = Color.White,
                style = TextStyle(
                    fontSize = 17.sp
                )
            )
        }

        // Ping and checkmark
        Row(
            modifier = modifier.fillMaxHeight().padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start)
        ) {

            // Delay (ping)
            Text(
                "$ping ms",
                style = TextStyle(
                    fontSize = 12.sp
                ),
                color = Color.White.copy(alpha = 0.45f),
                textAlign = TextAlign.End,
                lineHeight = 1.33.em,
                )

            // Checkmark
            Box(
                modifier = Modifier.requiredSize(24.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The checked flag is worked out here straight from selectedServerId, not from
                // isSelected. The click lambda repeats the row's own click handler.
                CustomCheckCircle(
                    selectedServerId == server.id,
                    Modifier,
                    24f,
                    Color(0xFF0A84FF),
                    Color.Transparent,
                    {
                        onServerSelected()
                        serverListViewModel.selectServer(server) { onShowPaywall() }
                    },
                    Color.White,
                    Color.Gray
                )
            }
        }
    }
}

/**
 * A preview with no content. The corner shape is used twice, once as a clip and once as the Card
 * shape. With the default arguments, all four corners are 0.dp.
 */
@Preview
@Composable
fun PreviewLocationCard(
    modifier: Modifier = Modifier,
    roundedTop: Boolean = false,
    roundedBottom: Boolean = false,
    clicked: Boolean = false,
) {
    Card(
        modifier = modifier
        .clip(
            RoundedCornerShape(
                topStart = if (roundedTop) 16.dp else 0.dp,
                topEnd = if (roundedTop) 16.dp else 0.dp,
                bottomEnd = if (roundedBottom) 16.dp else 0.dp,
                bottomStart = if (roundedBottom) 16.dp else 0.dp
            )
        )
        .fillMaxWidth(),
        shape = RoundedCornerShape(
            topStart = if (roundedTop) 16.dp else 0.dp,
            topEnd = if (roundedTop) 16.dp else 0.dp,
            bottomEnd = if (roundedBottom) 16.dp else 0.dp,
            bottomStart = if (roundedBottom) 16.dp else 0.dp
        ),

        colors = CardDefaults.cardColors(containerColor = Color(0xFF313136))
    ) {
    }
}

/**
 * One card for a group of servers. A group with a single location selects its fastest server when
 * tapped, and a larger group toggles open or closed instead.
 */
@Composable
fun ServerListElement(
    modifier: Modifier = Modifier,
    servers: List<Server>,
    selectedServerId: Int?,
    roundedTop: Boolean = false,
    roundedBottom: Boolean = false,
    serverListViewModel: ServerListViewModel,
    searchQuery: String,
    onShowPaywall: () -> Unit,
    onServerSelected: () -> Unit
) {
    // sortedBy is stable, so servers with equal ping keep their input order. For example, ping
    // values 40, null, 12 sort to 12, 40, null.
    val sortedServers = servers.sortedBy { server ->
        server.ping ?: Int.MAX_VALUE // Servers with `null` ping go to the end
    }
    // These logs run on every recomposition, with one line per server in sorted order.
    Log.d("ServerListElement", "Sorted Servers List:")
    sortedServers.forEach { server ->
        Log.d("ServerListElement", "Server Country: ${server.country.name}, City: ${server.name}, Premium: ${server.premium}, Ping: ${server.ping}")
    }
    // rememberSaveable keeps the expanded flag across configuration changes. The same MutableState
    // object is passed on as expandedState, so ServerCardContent sees and shares the flag.
    var expanded = rememberSaveable { mutableStateOf(false) }
    val isSelected = remember {
        // first() throws NoSuchElementException when servers is empty, so the caller must pass at
        // least one server. The same holds for the other first() calls below.
        mutableStateOf(selectedServerId == sortedServers.first().id)
    }
    val expandedCountryName by serverListViewModel.expandedCountryName.collectAsState()

    // The flag, title and country all come from the first sorted entry, which is the lowest-ping
    // server. For example, with pings 30 and 12, they come from the server at 12.
    val flagUrl = sortedServers.first().icon
    // This counts distinct locations, not list entries. For example, locations [x, x, y] give 2.
    // A group whose servers all share one location counts as 1 and is selected on tap instead of
    // expanding.
    val groupSize = sortedServers.distinctBy { it.location }.size
    val countryName = sortedServers.first().country.name
    val title = sortedServers.first().name



    // Effect to sync state with selected server
    LaunchedEffect(selectedServerId) {
        // Marks the group as selected when any of its servers has the chosen id, not only the
        // first one.
        isSelected.value = sortedServers.any { it.id == selectedServerId }
    }

    // Re-sync the expansion and selection state whenever the search query changes
    LaunchedEffect(searchQuery) {
        // When the query changes, a group that holds the selection expands and every other group
        // collapses. For example, with selectedServerId 7, the group containing id 7 sets expanded
        // to true.
        val hasSelectedServer = sortedServers.any { it.id == selectedServerId }

        expanded.value = hasSelectedServer
        isSelected.value = hasSelectedServer
    }


    // Card composable
    Card(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = if (roundedTop) 16.dp else 0.dp,
                    topEnd = if (roundedTop) 16.dp else 0.dp,
                    bottomEnd = if (roundedBottom) 16.dp else 0.dp,
                    bottomStart = if (roundedBottom) 16.dp else 0.dp
                )
            )
            .fillMaxWidth()
            .clickable {
                // With one distinct location, the tap selects the first (fastest) entry right
                // away.
                if (groupSize == 1) {
                    onServerSelected()
                    serverListViewModel.selectServer(sortedServers.first()) { onShowPaywall() }
                } else {
                    // Toggle the expansion of this country group
                    serverListViewModel.expandedCountryName.value = if (expanded.value) null else countryName
                    expanded.value = !expanded.value
                }
            },

        shape = RoundedCornerShape(
            topStart = if (roundedTop) 16.dp else 0.dp,
            topEnd = if (roundedTop) 16.dp else 0.dp,
            bottomEnd = if (roundedBottom) 16.dp else 0.dp,
            bottomStart = if (roundedBottom) 16.dp else 0.dp
        ),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF313136))
    ) {
        // ServerCardContent returns a function, which is called at once with the Card's scope, the
        // current composer and 0.
        ServerCardContent(
            modifier = modifier,
            groupSize = groupSize,
            flagUrl = flagUrl,
            selectedServerId = selectedServerId,
            servers = sortedServers,
            countryName = countryName,
            title = title,
            onServerClick = {
                // Also the expanded table's row tap, which selects its own server after this:
                // either way the sheet closes and a connected VPN restarts.
                onServerSelected()
                if (groupSize == 1) {
                    // Only a single-location group selects here. For larger groups, the row inside
                    // the expanded table does its own selecting.
                    serverListViewModel.selectServer(sortedServers.first()) { onShowPaywall() }
                }
            },
            viewModel = serverListViewModel,
            onDetailClick = onShowPaywall,
            expandedState = expanded
        )(this, currentComposer, 0)
    }
}





/**
 * A small "FREE" label with a blue outline.
 */
@Composable
fun Tag(
    modifier: Modifier = Modifier,
) {
    // The clip and the border use the same 50.dp rounded shape, so the outline follows the clipped
    // pill edge. The padding comes after the border, which keeps the text inside the outline.
    Row (
        modifier = modifier
            .clip(RoundedCornerShape(50.dp))
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = systemBlue
                ),
                shape = RoundedCornerShape(50.dp)
            )
            .padding(horizontal = 6.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            "FREE",
            style = TextStyle(
                fontSize = 10.sp,
                letterSpacing = (.06).sp
            ),
            color = systemBlue,
            lineHeight = 1.3.em
        )
    }
}

@Preview
@Composable
private fun TagPreview() {
    // Preview of Tag with a plain Modifier.
    Tag(
        modifier = Modifier
    )
}

@Preview
@Composable
private fun TimeOutTagPreview() {
    // Preview of TimeoutTag with a plain Modifier.
    TimeoutTag(
        modifier = Modifier
    )
}

/**
 * The same pill layout and text style as Tag, but with a white outline and the text "TIMEOUT".
 */
@Composable
fun TimeoutTag(
    modifier: Modifier = Modifier,
) {
    Row (
        modifier = modifier
            .clip(RoundedCornerShape(50.dp))
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = Color.White
                ),
                shape = RoundedCornerShape(50.dp)
            )
            .padding(horizontal = 6.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 10.sp size, 0.06.sp letter spacing and 1.3.em line height match Tag, so the two
        // labels look the same size.
        Text(
            "TIMEOUT",
            style = TextStyle(
                fontSize = 10.sp,
                letterSpacing = (.06).sp
            ),
            color = Color.White,
            lineHeight = 1.3.em
        )
    }
}
