/*
 * Builds one of two pieces of main-screen UI: the server selection bottom sheet for type 0, or the
 * bottom bar for type 1. Each constructor fixes the type and stores its arguments in shared
 * fields, so a field can mean different things per type. For example, stateD is the paywall flag
 * in one and the connection state in the other.
 */
package com.v2.talsatec.ui.screens

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.v2.talsatec.ui.composables.serverList.ServerModalBottomSheet
import com.v2.talsatec.ui.viewModel.SearchBarViewModel
import com.v2.talsatec.ui.viewModel.ServerListViewModel
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel

@Suppress("UNCHECKED_CAST")
class ServerSheetContent : @Composable () -> Unit {
    private val type: Int
    private val stateA: Any
    private val stateB: VpnConnectionViewModel
    private val stateC: Any
    private val stateD: State<*>
    private val stateF: Any?
    private val stateE: MutableState<Boolean>

    constructor(serverListViewModel: ServerListViewModel, searchBarViewModel: SearchBarViewModel, showLocationSheet: MutableState<Boolean>, activity: Activity?, viewModel: VpnConnectionViewModel, isPaywallVisible: MutableState<Boolean>) {
        type = 0
        this.stateA = serverListViewModel
        this.stateB = viewModel
        this.stateC = searchBarViewModel
        this.stateD = isPaywallVisible
        this.stateF = activity
        this.stateE = showLocationSheet
    }

    constructor(modifier: Modifier, viewModel: VpnConnectionViewModel, context: Context, connectionState: State<com.v2.talsatec.State>, rulesJson: State<String>, isAnimatedSheetVisible: MutableState<Boolean>) {
        type = 1
        this.stateA = modifier
        this.stateB = viewModel
        this.stateC = context
        this.stateD = connectionState
        this.stateF = rulesJson
        this.stateE = isAnimatedSheetVisible
    }

    @Composable
    override operator fun invoke() {
        when (type) {
            0 -> {
                // Dismissing writes false to the location-sheet flag. Picking a server closes that
                // sheet and restarts the VPN if an activity exists, and the paywall callback sets
                // the paywall flag to true. The two MainScreenAction callbacks are kept across
                // recompositions by remember, while the NavigationAction is rebuilt on each
                // composition.
                ServerModalBottomSheet(
                    onDismissRequest = remember { MainScreenAction(stateE, 7) },
                    onServerSelected = NavigationAction(stateF, stateE, stateB, 0),
                    serverListViewModel = stateA as ServerListViewModel,
                    searchBarViewModel = stateC as SearchBarViewModel,
                    onShowPaywall = remember { MainScreenAction(stateD as MutableState<Boolean>, 8) },
                )
            }
            else -> {
                // The stored context must be an Activity or the cast throws. The connection state
                // and rules JSON are read at composition, and the bar's callback sets the
                // animated-sheet flag to true.
                BottomBarContent(
                    stateA as Modifier,
                    (stateD as State<com.v2.talsatec.State>).value,
                    stateB,
                    stateC as Activity,
                    (stateF as State<String>).value,
                    remember { MainScreenAction(stateE, 11) },
                )
            }
        }
    }
}
