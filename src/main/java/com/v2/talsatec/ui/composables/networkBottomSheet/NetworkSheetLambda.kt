package com.v2.talsatec.ui.composables.networkBottomSheet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier

import com.v2.talsatec.State as AppState
import com.v2.talsatec.ui.composables.rulesBottomSheet.rulesDialogCardsGrid
import com.v2.talsatec.ui.composables.serverList.selectServerOrShowPaywall
import com.v2.talsatec.ui.viewModel.ServerListViewModel

import app.compose.dispatch.UiCallbackLambda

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
     * Builds kind 3, which is handled by the else branch. sortedServers goes into the first slot
     * and onServerSelected into the second, so the order differs from the parameter list.
     */
    constructor(
        onServerSelected: () -> Unit,
        serverListViewModel: ServerListViewModel,
        sortedServers: List<Server>,
        onShowPaywall: () -> Unit
    ) : this(sortedServers, onServerSelected, serverListViewModel, onShowPaywall, 3)

    /**
     * Builds kind 1. Items go into the first slot and selectedItems into the third, matching the
     * casts in the kind 1 branch.
     */
    constructor(
        selectedItems: ArrayList<String>,
        items: List<String>,
        onItemChanged: (String, Boolean) -> Unit,
        onItemClick: (String) -> Unit
    ) : this(items, onItemClick, selectedItems, onItemChanged, 1)

    /**
     * Every cast is unchecked, so a kind that doesn't match the captured values fails with
     * ClassCastException only when invoked. Kinds 0 and 2 are built through the primary
     * constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> networkListItems(
            firstCapture as List<String>,
            secondCapture as (String) -> Unit,
            thirdCapture as AppState,
            fourthCapture as Modifier,
            arg as LazyListScope
        )
        1 -> rulesDialogCardsGrid(
            thirdCapture as ArrayList<String>,
            firstCapture as List<String>,
            fourthCapture as (String, Boolean) -> Unit,
            secondCapture as (String) -> Unit,
            arg as LazyGridScope
        )
        2 -> selectServerOrShowPaywall(
            firstCapture as () -> Unit,
            secondCapture as ServerListViewModel,
            thirdCapture as Server,
            fourthCapture as () -> Unit,
            arg as Boolean
        )
        else -> {
            val onServerSelected = secondCapture as () -> Unit
            val serverListViewModel = thirdCapture as ServerListViewModel
            val sortedServers = firstCapture as List<Server>
            val onShowPaywall = fourthCapture as () -> Unit
            // onServerSelected runs before the selection starts. sortedServers.first() throws on
            // an empty list.
            onServerSelected()
            serverListViewModel.selectServer(sortedServers.first(), UiCallbackLambda(28, onShowPaywall))
            Unit
        }
    }
}
