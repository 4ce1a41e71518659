/*
 * Shows connection history entries in a searchable bottom sheet. NetworkModalBottomSheet collects
 * the log list, search query and VPN state from its view models. It keeps only entries whose host
 * matches the query and passes the result to NetworkModalBottomSheetContent. That stateless
 * composable draws the top bar and a lazy list of segments, and sends search edits, segment clicks
 * and close clicks back up as callbacks. The preview gives the content fixed sample data, so no
 * view models are needed.
 */
package com.v2.talsatec.ui.composables.networkBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.v2.talsatec.State
import com.v2.talsatec.model.ConnectionHistoryModel
import com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel
import com.v2.talsatec.ui.viewModel.ModeViewModel
import com.v2.talsatec.ui.viewModel.SearchBarViewModel
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel

/**
 * Renders the content with three fixed entries, an empty query, a started VPN state and callbacks
 * that do nothing.
 */
@Preview
@Composable
fun BottomSheetDialogPreview() {
    val sample = listOf(
        ConnectionHistoryModel(
            start = 1000,
            end = 1000,
            host = "google.com",
            bytes_sent = 0,
            bytes_recvd = 100,
            time = "10:00"
        ),
        ConnectionHistoryModel(
            start = 2000,
            end = 2000,
            host = "facebook.com",
            bytes_sent = 0,
            bytes_recvd = 100,
            time = "11:00"
        ),
        ConnectionHistoryModel(
            start = 3000,
            end = 3000,
            host = "twitter.com",
            bytes_sent = 0,
            bytes_recvd = 100,
            time = "12:00"
        )
    )

    NetworkModalBottomSheetContent(
        connectionLogs = sample,
        onSearchTextChanged = {},
        onSegmentClick = {},
        onNetworkDialogCloseClick = {},
        searchQuery = "",
        vpnState = State.STARTED
    )
}

@Composable
fun NetworkModalBottomSheet(
    onDismissRequest: () -> Unit,
    viewModel: ConnectionHistoryViewModel,
    modeViewModel: ModeViewModel,
    vpnConnectionViewModel: VpnConnectionViewModel,
    searchBarViewModel: SearchBarViewModel,
    onShowAddDomainDialog: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each collectAsState call recomposes the sheet whenever its flow emits, so the list, search
    // box and segments follow the view models.
    val allLogs by viewModel.connectionLogs.collectAsState()
    val query by searchBarViewModel.searchQuery.collectAsState()
    val vpnStateValue by vpnConnectionViewModel.vpnState.collectAsState()

    // Keyed on allLogs and query, so the filter only runs again when either one changes. An empty
    // query shows every entry. The match ignores case, so "GOO" keeps "google.com" and drops
    // "facebook.com". An entry with a null host never matches a non-empty query.
    val filteredLogs = remember(allLogs, query) {
        if (query.isEmpty()) allLogs else allLogs.filter { it.host?.contains(query, ignoreCase = true) == true }
    }

    // Search edits go to the search view model. A segment click passes its String to
    // onShowAddDomainDialog, and the close button calls onDismissRequest.
    NetworkModalBottomSheetContent(
        modifier = modifier,
        connectionLogs = filteredLogs,
        searchQuery = query,
        onSearchTextChanged = { searchBarViewModel.updateSearchQuery(it) },
        onSegmentClick = { onShowAddDomainDialog(it) },
        onNetworkDialogCloseClick = onDismissRequest,
        vpnState = vpnStateValue
    )
}

/**
 * Holds no state of its own apart from scroll position, so it can be previewed or reused with any
 * list and callbacks.
 */
@Composable
fun NetworkModalBottomSheetContent(
    modifier: Modifier = Modifier,
    connectionLogs: List<ConnectionHistoryModel>,
    onSearchTextChanged: (String) -> Unit,
    onSegmentClick: (String) -> Unit,
    onNetworkDialogCloseClick: () -> Unit,
    vpnState: State,
    searchQuery: String
) {
    // Remembered so the scroll position survives recomposition, such as when the filtered list
    // changes.
    val listState = rememberLazyListState()
    Column(
        modifier = modifier.padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NetworkDialogTopBar(
            onClick = { onNetworkDialogCloseClick() },
            onSearchTextChanged = onSearchTextChanged,
            searchQuery = searchQuery
        )

        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(bottom = 24.dp),
        ) {
            // The index marks the first and last rows. With a single entry, both isFirst and
            // isLast are true.
            itemsIndexed(connectionLogs) { index, log ->
                NetworkDialogSegment(
                    connectionLog = log,
                    isFirst = index == 0,
                    isLast = index == connectionLogs.lastIndex,
                    onSegmentClick = onSegmentClick,
                    vpnState = vpnState
                )
                // Dividers go only between rows, so three entries get two dividers and a single
                // entry gets none.
                if (index != connectionLogs.lastIndex) {
                    HorizontalDivider(modifier = modifier, thickness = 1.dp, color = Color(0xFF46464A))
                }
            }
        }
    }
}
