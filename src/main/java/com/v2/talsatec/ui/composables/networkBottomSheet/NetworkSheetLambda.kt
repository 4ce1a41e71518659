/*
 * Bundles the bodies of several network-sheet and rules-sheet callbacks into one function object.
 * The kind value picks which body runs and how the four untyped captured values are cast. Kind 0
 * adds connection-history rows to a lazy list, and kind 1 adds rule cards to a lazy grid. Kind 2
 * and every other value trigger a server selection. Each branch casts fixed slots, so callers must
 * fill the slots in that order; a mismatch fails only when the object is invoked.
 */
package com.v2.talsatec.ui.composables.networkBottomSheet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.v2.talsatec.R
import com.v2.talsatec.State as AppState
import com.v2.talsatec.model.ConnectionHistoryModel
import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesDialogCard
import com.v2.talsatec.ui.composables.rulesBottomSheet.cardDataList
import com.v2.talsatec.ui.viewModel.ServerListViewModel

import io.talsatec.android.talsatec.Server

// Shared callback holder; kind selects which captured values are used and how.
class NetworkSheetLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Puts sortedServers in slot one and onServerSelected in slot two, matching the casts in the
     * else branch, and sets kind 3.
     */
    constructor(
        onServerSelected: () -> Unit,
        serverListViewModel: ServerListViewModel,
        sortedServers: List<Server>,
        onShowPaywall: () -> Unit
    ) : this(sortedServers, onServerSelected, serverListViewModel, onShowPaywall, 3)

    /**
     * Reorders the arguments into items, onItemClick, selectedItems, onItemChanged, which is the
     * slot order branch 1 reads.
     */
    constructor(
        selectedItems: ArrayList<String>,
        items: List<String>,
        onItemChanged: (String, Boolean) -> Unit,
        onItemClick: (String) -> Unit
    ) : this(items, onItemClick, selectedItems, onItemChanged, 1)

    /**
     * All casts are unchecked, so a wrongly typed slot throws a ClassCastException at call time,
     * not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // The network sheet's rows, as NetworkModalBottomSheetContent lays them out.
            val connectionLogs = firstCapture as List<ConnectionHistoryModel>
            (arg as LazyListScope).itemsIndexed(connectionLogs) { index, log ->
                NetworkDialogSegment(
                    connectionLog = log,
                    isFirst = index == 0,
                    isLast = index == connectionLogs.lastIndex,
                    onSegmentClick = secondCapture as (String) -> Unit,
                    vpnState = thirdCapture as AppState
                )
                // Dividers go only between rows. With three logs, a divider follows index 0 and
                // index 1 but not index 2.
                if (index != connectionLogs.lastIndex) {
                    HorizontalDivider(modifier = fourthCapture as Modifier, thickness = 1.dp, color = Color(0xFF46464A))
                }
            }
        }
        1 -> {
            // One rules card per service; a service without a predefined card gets the star icon
            // and a bin, as in RulesDialogCardGrid.
            val selectedItems = thirdCapture as ArrayList<String>
            // The order of items sets the grid order, and membership in selectedItems decides each
            // card's checked state.
            val items = firstCapture as List<String>
            (arg as LazyGridScope).items(items.size) { index ->
                val title = items[index]
                // A title with no predefined card gives null here, which falls back to the star
                // icon and the default blue and shows the bin.
                val card = cardDataList.find { it.title == title }
                // A click passes the negation of the current membership, read at click time. A
                // checked card reports false and an unchecked one reports true; onItemChanged owns
                // the list update.
                RulesDialogCard(
                    icon = painterResource(card?.icon ?: R.drawable.rulesstar),
                    title = title,
                    availability = "Available",
                    color = card?.selectedColor ?: Color(0xFF0B84FF),
                    checked = selectedItems.contains(title),
                    showDelete = card == null,
                    onCardClick = { (fourthCapture as (String, Boolean) -> Unit)(title, !selectedItems.contains(title)) },
                    onBinClicked = { (secondCapture as (String) -> Unit)(title) },
                    iconDescription = title
                )
            }
        }
        // Calls the first capture, then asks the view model to select the captured server, passing
        // the fourth capture as the trailing lambda.
        2 -> {
            // The check circle of a server row: the same two calls as a tap on the row.
            arg as Boolean
            (firstCapture as () -> Unit)()
            (secondCapture as ServerListViewModel).selectServer(thirdCapture as Server) { (fourthCapture as () -> Unit)() }
        }
        else -> {
            val onServerSelected = secondCapture as () -> Unit
            val serverListViewModel = thirdCapture as ServerListViewModel
            // sortedServers must not be empty, because first() throws NoSuchElementException on an
            // empty list.
            val sortedServers = firstCapture as List<Server>
            val onShowPaywall = fourthCapture as () -> Unit
            // onServerSelected runs before the selection request on the first server.
            onServerSelected()
            serverListViewModel.selectServer(sortedServers.first()) { onShowPaywall() }
            // Returns Unit explicitly so this branch yields the same result type as the others.
            Unit
        }
    }
}
