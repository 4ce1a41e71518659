package com.v2.talsatec.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.v2.talsatec.model.LocationModel
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel
import com.v2.talsatec.utils.Mode
import io.talsatec.android.talsatec.Server
import android.app.Activity

/**
 * Used as the padded content lambda. Callers pass State holders rather than values so that every
 * .value read happens inside invoke, during composition, and a change to any of them recomposes
 * this content.
 */
class MainScreenPaddedContent(
    val modifier: Modifier,
    val scaffoldContent: o0.A_2,
    val connectionState: State<com.v2.talsatec.State>,
    val showDialogState: MutableState<Boolean>,
    val showServersState: MutableState<Boolean>,
    val showModesState: MutableState<Boolean>,
    val showLocationsState: MutableState<Boolean>,
    val selectedLocationState: State<LocationModel?>,
    val locationNameState: State<String?>,
    val selectedServerState: State<Server?>,
    val vpnStateHolder: State<com.v2.talsatec.State>,
    val modeState: State<Mode>,
    val serversState: State<List<Server>>,
    val locationsState: State<List<LocationModel>>,
    val pageIndexState: State<Int>,
    val uploadBytesState: State<Long>,
    val uploadSpeedState: State<Long>,
    val downloadSpeedState: State<Long>,
    val activity: Activity?,
    val viewModel: VpnConnectionViewModel,
    val sessionState: State<Any?>,
    val pendingActionState: MutableState<Any?>,
): @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(paddingValues: PaddingValues) {
        MainScreenContent(
            modifier = modifier,
            scaffoldContent = scaffoldContent,
            paddingValues = paddingValues,
            connectionState = connectionState.value,
            onAddDomainClick = remember { { hideAddDomainDialog(showDialogState) } },
            onServersClick = remember { { hideNetworkSheet(showServersState) } },
            onModesClick = remember { { hideModeSheet(showModesState) } },
            onLocationsClick = remember { { hideLocationSheet(showLocationsState) } },
            selectedLocation = selectedLocationState.value ?: LocationModel("", "", "", ""),
            locationNameText = locationNameState.value ?: "",
            selectedServer = selectedServerState.value,
            vpnState = vpnStateHolder.value,
            mode = modeState.value,
            servers = serversState.value,
            locations = locationsState.value,
            pageIndex = pageIndexState.value,
            uploadBytes = uploadBytesState.value,
            uploadSpeed = uploadSpeedState.value,
            downloadSpeed = downloadSpeedState.value,
            callbacks = MainScreenCallback(
                activity,
                viewModel,
                connectionState,
                sessionState,
                pendingActionState,
            ),
        )
    }
}
