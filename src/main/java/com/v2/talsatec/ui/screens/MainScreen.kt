/*
 * Builds the app's main screen: a scaffold whose bottom bar holds the connect button, a scrolling
 * column of status cards, and a set of modal sheets and one dialog layered over them. MainScreen
 * collects the view models' flows into Compose state and passes plain values down to
 * MainScreenContent and BottomBarContent, which report taps back through callbacks. Each overlay
 * has its own remembered Boolean flag. A card's callback sets that flag to true, and the overlay's
 * dismiss sets it back to false. Starting, stopping and restarting the VPN all go through
 * VpnConnectionViewModel, and the current connection state decides which of these a tap triggers.
 */
package com.v2.talsatec.ui.screens

import android.app.Activity
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.v2.talsatec.R
import com.v2.talsatec.ui.composables.elements.ModalSheet
import com.v2.talsatec.ui.composables.mainScreenElements.LocationMainScreenCard
import com.v2.talsatec.ui.composables.mainScreenElements.ModeMainScreenCard
import com.v2.talsatec.ui.composables.mainScreenElements.NetworkMainScreenCard
import com.v2.talsatec.ui.composables.mainScreenElements.RulesMainScreenCard
import com.v2.talsatec.ui.composables.mainScreenElements.TopBarMainScreen
import com.v2.talsatec.ui.composables.modeBottomSheet.ModeModalBottomSheet
import com.v2.talsatec.ui.composables.networkBottomSheet.NetworkModalBottomSheet
import com.v2.talsatec.ui.composables.paywall.PaywallSheetContent
import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesDialogBottomSheet
import com.v2.talsatec.ui.composables.serverList.ServerModalBottomSheet
import com.v2.talsatec.ui.loading.AnimatedBottomSheet
import com.v2.talsatec.ui.theme.systemBlue
import com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel
import com.v2.talsatec.ui.viewModel.LocationViewModel
import com.v2.talsatec.ui.viewModel.ModeViewModel
import com.v2.talsatec.ui.viewModel.SearchBarViewModel
import com.v2.talsatec.ui.viewModel.ServerListViewModel
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel
import com.v2.talsatec.State
import com.v2.talsatec.model.LocationModel
import com.v2.talsatec.utils.Mode
import io.talsatec.android.talsatec.Country
import io.talsatec.android.talsatec.Server

/**
 * Draws the pinned connect/disconnect button. It holds no state of its own: both the label and the
 * click action are chosen from connectionState, so the caller must pass the current state on every
 * recomposition for the button to stay in step.
 */
@Composable
fun BottomBarContent(
    modifier: Modifier,
    connectionState: State,
    vpnConnectionViewModel: VpnConnectionViewModel,
    activity: Activity,
    rulesJson: String,
    onShowAnimatedSheet: () -> Unit,
) {
    // navigationBarsPadding comes before background, so the dark rounded panel is drawn above the
    // system navigation bar rather than behind it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .background(
                color = Color(0xFF111112),
                shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
            )
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 24.dp),
        verticalAlignment = Alignment.Top
    ) {
        Button(
            onClick = {
                when (connectionState) {
                    // From STOPPED or ERROR a tap starts the service with the current rules and
                    // asks the parent to show the animation sheet. ERROR is handled like STOPPED,
                    // so a failed connection can be retried from the same button. MainScreen's
                    // onConnectButtonClick repeats this mapping, so keep the two in step when
                    // changing either.
                    State.STOPPED, State.ERROR -> {
                        vpnConnectionViewModel.startVpnService(activity, rulesJson)
                        onShowAnimatedSheet()
                    }
                    // A tap while STARTED stops the service; the label changes to Connect only
                    // once the view model reports the new state.
                    State.STARTED -> vpnConnectionViewModel.stopVpnService()
                    else -> {
                        // STARTING and STOPPING land here, so taps during a transition are only
                        // logged and change nothing.
                        Log.d("ConnectButton", "Connect button pressed but current state is $connectionState")
                    }
                }
            },
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = systemBlue),
            contentPadding = PaddingValues(top = 16.dp, bottom = 16.dp)
        ) {
            when (connectionState) {
                // No label while the connection is changing
                State.STARTING -> {}

                // The label names the action a tap will perform: Disconnect while STARTED, Connect
                // for STOPPED and ERROR.
                State.STARTED ->
                    Text(
                        text = stringResource(id = R.string.disconnect),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )

                State.STOPPING -> {}

                // fillMaxWidth followed by wrapContentWidth lets the text measure at its own width
                // and centres it within the full-width slot.
                State.STOPPED -> Text(
                    text = stringResource(R.string.connect),
                    softWrap = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth()
                        .padding(vertical = 16.dp),
                    fontSize = 17.sp,
                    fontWeight =
                        FontWeight.Bold
                )

                State.ERROR -> Text(
                    text = stringResource(R.string.connect),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * A composable function that represents the main screen of the application.
 */
@Composable
fun MainScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    serverListViewModel: ServerListViewModel,
    locationViewModel: LocationViewModel,
    vpnConnectionViewModel: VpnConnectionViewModel,
    connectionHistoryViewModel: ConnectionHistoryViewModel,
    searchBarViewModel: SearchBarViewModel,
    modeViewModel: ModeViewModel

    ) {
    // The context is used only for the Activity casts that the start calls need.
    val context = LocalContext.current
    // The six overlay flags are independent, and nothing clears one when another is set. For
    // example, opening the paywall from the location sheet leaves the location flag true.
    var isNetworkSheetVisible by remember { mutableStateOf(false) }
    var isRulesSheetVisible by remember { mutableStateOf(false) }
    var isModeSheetVisible by remember { mutableStateOf(false) }
    var isLocationSheetVisible by remember { mutableStateOf(false) }
    var isAnimatedSheetVisible by remember { mutableStateOf(false) }
    var isPaywallVisible by remember { mutableStateOf(false) }

    // vpnState below reads the same flow. This copy shows STOPPED until collection delivers the
    // flow's first value.
    val connectionState by vpnConnectionViewModel.vpnState.collectAsState(initial = State.STOPPED)
    // rulesJson may be null. Every start call in this function passes an empty string in that
    // case.
    val rulesJson by modeViewModel.rulesJson.collectAsState()

    val locationInfo by locationViewModel.locationInfo.collectAsState()
    val flagUrl by locationViewModel.flagUrl.collectAsState()

    val currentServer by serverListViewModel.currentServer.collectAsState()

    val vpnState by vpnConnectionViewModel.vpnState.collectAsState()

    val mode by modeViewModel.mode.collectAsState()
    val selectedServices by modeViewModel.selectedServices.collectAsState()
    val allServices by modeViewModel.allServices.collectAsState()


    // The traffic counters come from the non-proxy flows when mode is Mode.Direct and from the
    // proxy flows for every other mode. When mode changes, the other branch's collectAsState runs
    // and the card shows that flow's current value.
    val bytesReceivedPerSecond by if (mode == Mode.Direct) {
        connectionHistoryViewModel.nonProxyBytesReceivedPerSecond.collectAsState()
    } else {
        connectionHistoryViewModel.proxyBytesReceivedPerSecond.collectAsState()
    }

    val bytesSentPerSecond by if (mode == Mode.Direct) {
        connectionHistoryViewModel.nonProxyBytesSentPerSecond.collectAsState()
    } else {
        connectionHistoryViewModel.proxyBytesSentPerSecond.collectAsState()
    }

    // Totals follow the same mode split. All four values are converted with toLong where they are
    // passed to MainScreenContent.
    val totalBytesReceived by if (mode == Mode.Direct) {
        connectionHistoryViewModel.totalNonProxyBytesReceived.collectAsState()
    } else {
        connectionHistoryViewModel.totalProxyBytesReceived.collectAsState()
    }

    val totalBytesSent by if (mode == Mode.Direct) {
        connectionHistoryViewModel.totalNonProxyBytesSent.collectAsState()
    } else {
        connectionHistoryViewModel.totalProxyBytesSent.collectAsState()
    }


    // This is null when the context is not an Activity. The connect callback below then throws
    // IllegalStateException("Activity is null") when that code runs.
    val activity = context as? Activity
    // dialogText carries the domain chosen in the network sheet to the dialog's confirm button. It
    // is kept after Cancel and overwritten by the next request.
    var showAddDomainDialog by remember { mutableStateOf(false) }
    var dialogText by remember { mutableStateOf("") }

    val shouldShowAnimation by vpnConnectionViewModel.shouldShowAnimation.collectAsState()

    // The effect re-runs only when shouldShowAnimation changes value and copies it into the local
    // flag. A local dismissal sets the flag to false without touching the view model, so the sheet
    // reopens only after the flow goes false and then true again.
    LaunchedEffect(shouldShowAnimation) {
        isAnimatedSheetVisible = shouldShowAnimation
    }

    // Scaffold measures the bottom bar and reports its height in padding. MainScreenContent
    // applies that padding so the last card is not hidden behind the button.
    Scaffold(
        containerColor = Color.Black,
        bottomBar = {
            BottomBarContent(
                modifier = modifier,
                connectionState = connectionState,
                vpnConnectionViewModel = vpnConnectionViewModel,
                activity = context as Activity,
                rulesJson = rulesJson ?: "",
                onShowAnimatedSheet = { isAnimatedSheetVisible = true }
            )
        }
    ) { padding ->
        MainScreenContent(
            modifier = modifier,
            navController = navController,
            paddingValues = padding,
            connectionState = connectionState,
            onShowLocationSheet = { isLocationSheetVisible = true },
            onShowModeSheet = { isModeSheetVisible = true },
            onShowRulesSheet = { isRulesSheetVisible = true },
            onShowNetworkSheet = { isNetworkSheetVisible = true },
            locationInfo = locationInfo,
            flagUrl = flagUrl,
            currentServer = currentServer,
            vpnState = vpnState,
            mode = mode,
            selectedServices = selectedServices,
            allServices = allServices,
            bytesReceivedPerSecond = bytesReceivedPerSecond.toLong(),
            bytesSentPerSecond = bytesSentPerSecond.toLong(),
            totalBytesReceived = totalBytesReceived.toLong(),
            totalBytesSent = totalBytesSent.toLong(),
            onConnectButtonClick = {
                when (connectionState) {
                    State.STOPPED, State.ERROR -> {
                        vpnConnectionViewModel.startVpnService(
                            activity ?: error("Activity is null"),
                            rulesJson ?: ""
                        )
                        // Setting the flag here opens the animation sheet at once, without waiting
                        // for shouldShowAnimation to change.
                        isAnimatedSheetVisible = true
                    }
                    State.STARTED -> vpnConnectionViewModel.stopVpnService()
                    else -> {
                        Log.d("ConnectButton", "Connect button pressed but current state is $connectionState")
                    }
                }
            }
        )
    }
    // The overlays are composed after the Scaffold, and each ModalSheet is bound to one flag. Its
    // onDismiss and the content's own dismiss callback both clear the same flag.
    ModalSheet(
        visible = isNetworkSheetVisible,
        onDismiss = { isNetworkSheetVisible = false }
    ) {
        // Choosing a domain in the network sheet does not add it right away. The domain is stored
        // and the confirmation dialog at the end of this function is raised.
        NetworkModalBottomSheet(
            viewModel = connectionHistoryViewModel,
            modeViewModel = modeViewModel,
            vpnConnectionViewModel = vpnConnectionViewModel,
            searchBarViewModel = searchBarViewModel,
            onDismissRequest = { isNetworkSheetVisible = false },
            onShowAddDomainDialog = { domain ->
                dialogText = domain
                showAddDomainDialog = true
            }
        )
    }

    ModalSheet(
        visible = isRulesSheetVisible,
        onDismiss = {
            isRulesSheetVisible = false
        }
    ) {
        RulesDialogBottomSheet(
            modeViewModel = modeViewModel,
            searchBarViewModel = searchBarViewModel,
            onDismissRequest = { isRulesSheetVisible = false },
            // A rule change restarts a running VPN so that it takes the new rules.
            onRuleChanged = { vpnConnectionViewModel.restartVpnService() },
        )
    }

    ModalSheet(
        visible = isModeSheetVisible,
        onDismiss = {
            isModeSheetVisible = false
        }
    ) {
        // A mode change calls restartVpnService with no arguments, as the rules callback does.
        // Only server selection passes the rules JSON explicitly.
        ModeModalBottomSheet(
            modeViewModel = modeViewModel,
            onModeChanged = { vpnConnectionViewModel.restartVpnService() },
        )
    }

    ModalSheet(
        visible = isLocationSheetVisible,
        onDismiss = {
            isLocationSheetVisible = false
        }
    ) {
        // Selecting a server closes the sheet, then restarts the service with rulesJson read
        // straight from the flow's value rather than from the collected snapshot. The restart is
        // skipped when the context is not an Activity. onShowPaywall sets only the paywall flag,
        // so the location flag stays true.
        ServerModalBottomSheet(
            serverListViewModel = serverListViewModel,
            searchBarViewModel = searchBarViewModel,
            onDismissRequest = { isLocationSheetVisible = false },
            onServerSelected = {
                Log.d("MainScreen", "Server selected, closing modal")
                isLocationSheetVisible = false
                if (activity != null) vpnConnectionViewModel.restartVpnService(modeViewModel.rulesJson.value)
            },
            onShowPaywall = { isPaywallVisible = true }
        )
    }

    // This sheet shows connection progress. It is opened both by the connect taps and by the
    // shouldShowAnimation effect.
    ModalSheet(
        visible = isAnimatedSheetVisible,
        onDismiss = {
            isAnimatedSheetVisible = false
        }
    ) {
        // Try again starts the service directly, without the state check that the connect buttons
        // make.
        AnimatedBottomSheet(
            connectionState = connectionState,
            onDismissRequest = { isAnimatedSheetVisible = false },
            onTryAgainClick = {
                vpnConnectionViewModel.startVpnService(context as Activity, rulesJson ?: "")
            }
        )
    }

    //Paywall
    ModalSheet(
        visible = isPaywallVisible,
        onDismiss = {
            isPaywallVisible = false
        }
    ) {
        // The paywall content takes no parameters or callbacks, so this sheet closes only through
        // ModalSheet's onDismiss.
        PaywallSheetContent()
    }

    // The dialog is composed only while its flag is true. Confirming adds the stored domain
    // through modeViewModel and closes the dialog together with the network and rules sheets.
    // Cancel or an outside dismissal closes only the dialog.
    if (showAddDomainDialog) {
        AlertDialog(
            onDismissRequest = { showAddDomainDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        modeViewModel.addDomain(dialogText)
                        showAddDomainDialog = false
                        isNetworkSheetVisible = false
                        isRulesSheetVisible = false
                    }
                ) {
                    Text("Add")
                }
            },
            dismissButton = {
                TextButton(onClick = { showAddDomainDialog = false }) {
                    Text("Cancel")
                }
            },
            title = { Text("Add domain") },
            text = { Text("Add this domain to the rules?") }
        )
    }
}


/**
 * Stateless body of the main screen. It receives values that are already collected, plus
 * callbacks, so it can be previewed with plain data. The same connect callback goes to both the
 * top bar and the location card, so either one starts or stops the VPN the same way the bottom
 * button does.
 */
@Composable
fun MainScreenContent(
    modifier: Modifier,
    navController: NavHostController,
    paddingValues: PaddingValues,
    connectionState: State,
    onShowLocationSheet: () -> Unit,
    onShowModeSheet: () -> Unit,
    onShowRulesSheet: () -> Unit,
    onShowNetworkSheet: () -> Unit,
    locationInfo: LocationModel?,
    flagUrl: String?,
    currentServer: Server?,
    vpnState: State,
    mode: Mode,
    selectedServices: List<String>,
    allServices: List<String>,
    bytesReceivedPerSecond: Long,
    bytesSentPerSecond: Long,
    totalBytesReceived: Long,
    totalBytesSent: Long,
    onConnectButtonClick: () -> Unit
) {
    // The Box applies the Scaffold padding once, so the scrolling column inside never runs under
    // the bottom bar.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        // verticalScroll lets the cards scroll when they are taller than the screen, and
        // rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Column(
                modifier = modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Row(
                    modifier = modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    TopBarMainScreen(
                        navController = navController,
                        connectionState = connectionState,
                        onConnectButtonClick = onConnectButtonClick,
                        mode = mode
                    )
                }
                // The location card receives both vpnState and connectionState. In MainScreen
                // these come from the same flow.
                LocationMainScreenCard(
                    model = locationInfo,
                    flagUrl = flagUrl,
                    server = currentServer,
                    vpnState = vpnState,
                    onConnectButtonClick = onConnectButtonClick,
                    connectionState = connectionState,
                    onClick = onShowLocationSheet
                )
                ModeMainScreenCard(
                    mode = mode,
                    onClick = onShowModeSheet
                )
                // The rules card gets both the selected list and the full list. In the preview,
                // one of three services is selected.
                RulesMainScreenCard(
                    selectedServices = selectedServices,
                    allServices = allServices,
                    onClick = onShowRulesSheet
                )
                // Rates and totals arrive already split by mode in MainScreen and converted to
                // Long.
                NetworkMainScreenCard(
                    downloadRate = bytesReceivedPerSecond,
                    uploadRate = bytesSentPerSecond,
                    downloadTotal = totalBytesReceived,
                    uploadTotal = totalBytesSent,
                    onClick = onShowNetworkSheet
                )
            }
        }
    }
}

/**
 * Renders only MainScreenContent, with fixed sample values and no-op callbacks, so no view model
 * or VPN service is involved. The bottom bar and overlays from MainScreen do not appear.
 */
@Composable
@Preview
fun MainScreenPreview() {
    // A NavHostController built from the preview context fills the top bar's parameter; nothing in
    // the preview navigates.
    val navController = NavHostController(LocalContext.current)
    val paddingValues = PaddingValues(0.dp)
    val connectionState = State.STOPPED
    val locationInfo = LocationModel(
        country = "United States",
        asn_org = "AS1234",
        region_name = "California",
        country_iso = "US"
    )
    val flagUrl = "https://www.countryflags.io/us/flat/64.png"

    // This Country fills the country field of the sample Server below.
    val country = Country("US", "United States")
    // Only the fields the cards display matter here. The others are set to empty or zero values.
    // The engine's Server is a Java class, so its arguments are positional: id, ip, exit, name,
    // icon, hostname, location, latitude, longitude, premium, country, sort, pin, groupId, ping,
    // groups, tags.
    val currentServer = Server(
        1,
        "",
        "",
        "US - New York",
        "",
        "",
        "",
        0.0,
        0.0,
        false,
        country,
        0,
        false,
        1,
        0,
        emptyArray(),
        emptyArray()
    )
    // STOPPED for both state parameters and zero traffic show the disconnected layout.
    val vpnState = State.STOPPED
    val mode = Mode.Direct
    val selectedServices = listOf("Service 1")
    val allServices = listOf("Service 1", "Service 2", "Service 3")
    val bytesReceivedPerSecond = 0L
    val bytesSentPerSecond = 0L
    val totalBytesReceived = 0L
    val totalBytesSent = 0L

    MainScreenContent(
        modifier = Modifier,
        navController = navController,
        paddingValues = paddingValues,
        connectionState = connectionState,
        onShowLocationSheet = {},
        onShowModeSheet = {},
        onShowRulesSheet = {},
        onShowNetworkSheet = {},
        locationInfo = locationInfo,
        flagUrl = flagUrl,
        currentServer = currentServer,
        vpnState = vpnState,
        mode = mode,
        selectedServices = selectedServices,
        allServices = allServices,
        bytesReceivedPerSecond = bytesReceivedPerSecond,
        bytesSentPerSecond = bytesSentPerSecond,
        totalBytesReceived = totalBytesReceived,
        totalBytesSent = totalBytesSent,
        onConnectButtonClick = {}
    )
}
