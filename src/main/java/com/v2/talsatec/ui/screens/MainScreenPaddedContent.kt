/*
 * Wraps a set of state holders as a value of the content lambda type @Composable (PaddingValues)
 * -> Unit, so an instance can be passed wherever such content is expected and gets its padding
 * when called. Each invocation reads the current value of every State and passes those values,
 * with the padding, to MainScreenContent. It also passes handlers that open the four sheets and a
 * connect handler built from the activity, view model, connection state, rules JSON and
 * animated-sheet flag.
 */
package com.v2.talsatec.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.v2.talsatec.model.LocationModel
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel
import com.v2.talsatec.utils.Mode
import io.talsatec.android.talsatec.Server
import android.app.Activity

/**
 * The holders are stored without being read, so one instance can stay the same while what it draws
 * follows the states.
 */
class MainScreenPaddedContent(
    val modifier: Modifier,
    val navController: NavHostController,
    val connectionState: State<com.v2.talsatec.State>,
    val showLocationSheetState: MutableState<Boolean>,
    val showModeSheetState: MutableState<Boolean>,
    val showRulesSheetState: MutableState<Boolean>,
    val showNetworkSheetState: MutableState<Boolean>,
    val selectedLocationState: State<LocationModel?>,
    val flagUrlState: State<String?>,
    val selectedServerState: State<Server?>,
    val vpnStateHolder: State<com.v2.talsatec.State>,
    val modeState: State<Mode>,
    val selectedServicesState: State<List<String>>,
    val allServicesState: State<List<String>>,
    val downloadSpeedState: State<Long>,
    val uploadSpeedState: State<Long>,
    val downloadBytesState: State<Long>,
    val uploadBytesState: State<Long>,
    val activity: Activity?,
    val viewModel: VpnConnectionViewModel,
    val rulesJsonState: State<String>,
    val showAnimatedSheetState: MutableState<Boolean>,
): @Composable (PaddingValues) -> Unit {
    /**
     * Reading each holder's value here, during composition, subscribes this content to that state,
     * so any change recomposes it with the new values.
     */
    @Composable
    override operator fun invoke(paddingValues: PaddingValues) {
        // The remember calls have no keys, so each sheet action is built once for its call site
        // and keeps the first MutableState it got. The connect callback is not remembered and is
        // rebuilt on every recomposition. A null location becomes a LocationModel of four empty
        // strings, and a null flag URL becomes an empty string.
        MainScreenContent(
            modifier = modifier,
            navController = navController,
            paddingValues = paddingValues,
            connectionState = connectionState.value,
            // The four sheet openers, in MainScreenContent's order: location, mode, rules, network.
            onShowLocationSheet = remember { MainScreenAction(showLocationSheetState, 12) },
            onShowModeSheet = remember { MainScreenAction(showModeSheetState, 13) },
            onShowRulesSheet = remember { MainScreenAction(showRulesSheetState, 14) },
            onShowNetworkSheet = remember { MainScreenAction(showNetworkSheetState, 15) },
            locationInfo = selectedLocationState.value ?: LocationModel("", "", "", ""),
            flagUrl = flagUrlState.value ?: "",
            currentServer = selectedServerState.value,
            vpnState = vpnStateHolder.value,
            mode = modeState.value,
            selectedServices = selectedServicesState.value,
            allServices = allServicesState.value,
            bytesReceivedPerSecond = downloadSpeedState.value,
            bytesSentPerSecond = uploadSpeedState.value,
            totalBytesReceived = downloadBytesState.value,
            totalBytesSent = uploadBytesState.value,
            onConnectButtonClick = MainScreenCallback(
                activity,
                viewModel,
                connectionState,
                rulesJsonState,
                showAnimatedSheetState,
            ),
        )
    }
}
