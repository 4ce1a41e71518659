/*
 * Lays out the server picker's list from country groups that arrive already grouped, handing the
 * same view model, search text, selected id and both callbacks to every ServerListElement it
 * draws. LazyColumn composes only the rows in view, and leaves 24 dp of space below the last
 * group.
 */
package com.v2.talsatec.ui.composables.serverList

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.v2.talsatec.model.CountryServers
import com.v2.talsatec.ui.viewModel.ServerListViewModel

/**
 * One row per country group: its free servers, then its premium servers, each drawn by
 * ServerListElement, and a divider before the next group. The edge flags are per group, so the
 * first group rounds its top corners and the last its bottom ones.
 */
@Composable
fun ServerListContent(
    modifier: Modifier = Modifier,
    countries: List<CountryServers>,
    serverListViewModel: ServerListViewModel,
    onShowPaywall: () -> Unit,
    onServerSelected: () -> Unit,
    selectedServerId: Int?,
    searchText: String
) {
    LazyColumn(
        contentPadding = PaddingValues(bottom = 24.dp),
        modifier = modifier.fillMaxWidth()
    ) {
        // Rows are addressed by index into countries; an empty list composes no rows, only the
        // padding.
        items(countries.size) { index ->
            val group = countries[index]
            // With a single group, index 0 is also the last index, so both of its elements are
            // asked for rounded top and bottom.
            val isFirst = index == 0
            val isLast = index == countries.size - 1
            // A group whose free list is empty draws only its premium element; with both lists
            // empty only the divider remains.
            if (group.freeServers.isNotEmpty()) {
                ServerListElement(
                    servers = group.freeServers, selectedServerId = selectedServerId,
                    roundedTop = isFirst, roundedBottom = isLast, serverListViewModel = serverListViewModel,
                    searchQuery = searchText, onShowPaywall = onShowPaywall, onServerSelected = onServerSelected
                )
            }
            if (group.premiumServers.isNotEmpty()) {
                ServerListElement(
                    servers = group.premiumServers, selectedServerId = selectedServerId,
                    roundedTop = isFirst, roundedBottom = isLast, serverListViewModel = serverListViewModel,
                    searchQuery = searchText, onShowPaywall = onShowPaywall, onServerSelected = onServerSelected
                )
            }
            // Dividers sit between groups, so three groups get two of them.
            if (index != countries.size - 1) {
                HorizontalDivider(modifier = modifier, thickness = 1.dp, color = Color(0xFF46464A))
            }
        }
    }
}
