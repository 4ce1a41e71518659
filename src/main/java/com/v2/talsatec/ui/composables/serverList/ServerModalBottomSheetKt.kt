/*
 * Builds the server-picker bottom sheet: it collects server, refresh, selection, node and search
 * state from two view models, filters the country list by the search text, and draws a top bar
 * above a pull-to-refresh list. The top bar only raises callbacks. The caller sends node changes
 * to ServerListViewModel and query changes to SearchBarViewModel, whose flows then recompose the
 * sheet and rerun the filter. Pulling to refresh calls fetchServers, and the spinner follows
 * isRefreshing.
 */
@file:JvmName("ServerModalBottomSheetKt")

package com.v2.talsatec.ui.composables.serverList

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.v2.talsatec.ui.composables.elements.NodeSwitch
import com.v2.talsatec.ui.composables.networkBottomSheet.SearchBar
import com.v2.talsatec.ui.theme.typography
import com.v2.talsatec.ui.viewModel.SearchBarViewModel
import com.v2.talsatec.ui.viewModel.ServerListViewModel

@Composable
fun ServerModalBottomSheet(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onServerSelected: () -> Unit,
    serverListViewModel: ServerListViewModel,
    searchBarViewModel: SearchBarViewModel,
    onShowPaywall: () -> Unit
) {
    // The initial value is an empty list, so the sheet shows no countries until the flow first
    // emits.
    val filteredServers by serverListViewModel.filteredServers.collectAsState(emptyList())
    // This value feeds rememberSwipeRefreshState below, so the refresh indicator shows and hides
    // with the view model's flag.
    val isRefreshing by serverListViewModel.isRefreshing.collectAsState()
    val selectedServerId by serverListViewModel.selectedServerId.collectAsState()
    val selectedNode by serverListViewModel.selectedNode.collectAsState()
    val searchText by searchBarViewModel.searchQuery.collectAsState()

    // Remember the swipe refresh state
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing)

    // Apply search filter locally
    val filteredServerList = filteredServers.map { country ->
        // Filter both free and premium servers
        val filteredFree = country.freeServers.filter { server ->
            (server.country.name.contains(searchText, ignoreCase = true) ||
             server.name.contains(searchText, ignoreCase = true))
        }
        
        // A server is kept when its country name or its own name contains the query, ignoring
        // case. The same rule applies to free and premium lists.
        val filteredPremium = country.premiumServers.filter { server ->
            (server.country.name.contains(searchText, ignoreCase = true) ||
             server.name.contains(searchText, ignoreCase = true))
        }

        // A country with no match in either list becomes null, and mapNotNull drops it. For
        // example, free [A, B] and premium [C] with only C matching yields free [] and premium
        // [C].
        if (filteredFree.isNotEmpty() || filteredPremium.isNotEmpty()) {
            // copy keeps the country's other fields and swaps in only the two filtered lists.
            country.copy(freeServers = filteredFree, premiumServers = filteredPremium)
        } else {
            null
        }
    }.mapNotNull { it }

    Column(
        modifier = modifier.padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Selecting a node and typing both go straight to the view models. The new values come
        // back through the collected flows above, not through local state.
        ServerModalBottomSheetTopBar(
            selectedNode = selectedNode,
            onNodeSelected = { selectedNode ->
                serverListViewModel.updateSelectedNode(selectedNode)
            },
            onClick = {
                onDismissRequest()
            },
            searchQuery = searchText,
            onSearchTextChanged = { query ->
                searchBarViewModel.updateSearchQuery(query)
            },
        )

        // The list gets the filtered countries, the selected id and the raw search text. Server
        // selection and paywall display are left to ServerListContent through the passed
        // callbacks.
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = {
                serverListViewModel.fetchServers()
            },
            content = {
                ServerListContent(
                    modifier = modifier,
                    countries = filteredServerList,
                    serverListViewModel = serverListViewModel,
                    onShowPaywall = onShowPaywall,
                    onServerSelected = onServerSelected,
                    selectedServerId = selectedServerId,
                    searchText = searchText
                )
            }
        )
    }
}

/**
 * Holds no state and reports events only through its callbacks. Tapping the Close text triggers
 * onClick, which the sheet maps to onDismissRequest.
 */
@Composable
fun ServerModalBottomSheetTopBar(
    modifier: Modifier = Modifier,
    selectedNode: String,
    onNodeSelected: (String) -> Unit,
    onClick: () -> Unit,
    searchQuery: String,
    onSearchTextChanged: (String) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The incoming modifier is reused on this child and on the title, so any modifier the
        // caller passes also applies to each of them.
        androidx.compose.material3.Text(
            text = "Close",
            modifier = modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .clickable(onClick = onClick)
                .padding(top = 24.dp),
            style = typography.bodyMedium,
            color = Color(0xFF0A84FF),
            lineHeight = 1.29.em,
        )

        Text(
            text = "Location",
            modifier = modifier
                .wrapContentHeight(Alignment.CenterVertically),
            color = Color.White,
            lineHeight = 1.21.em,
            style = typography.titleMedium,
        )

        // The node switch shows selectedNode as given and reports a new choice through
        // onNodeSelected.
        NodeSwitch(selectedNode = selectedNode, onNodeSelected = onNodeSelected)

        SearchBar(
            searchText = searchQuery,
            onSearchTextChanged = onSearchTextChanged,
            hint = "Search",
            elevation = 0.dp,
        )
    }
}
