/*
 * Handles button presses by casting its untyped slots back to the kinds its type expects. The
 * connect-button branches start or stop the VPN depending on the connection state. The mode branch
 * adds a service and switches which sheets are shown. The typed constructor fixes type 2. The
 * generic one stores its arguments strictly in order (first to stateA, second to viewModel, third
 * to stateB, fourth to stateC, fifth to stateD), so callers must match that order or invoke throws
 * a ClassCastException.
 */
package com.v2.talsatec.ui.screens

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.v2.talsatec.ui.viewModel.ModeViewModel
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel

@Suppress("UNCHECKED_CAST")
class MainScreenCallback : () -> Unit {
    private val type: Int
    private val viewModel: Any?
    private val stateA: Any?
    private val stateB: Any?
    private val stateC: Any?
    private val stateD: Any?

    constructor(activity: Activity?, viewModel: VpnConnectionViewModel, connectionState: State<com.v2.talsatec.State>, rulesJson: State<String>, isAnimatedSheetVisible: MutableState<Boolean>) {
        type = 2
        this.stateB = activity
        this.viewModel = viewModel
        this.stateA = connectionState
        this.stateC = rulesJson
        this.stateD = isAnimatedSheetVisible
    }

    // type 0: connection state, view model, activity, rules JSON, callback;
    // type 1: mode view model, selected host, add-domain dialog, network sheet, rules sheet
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, type: Int) {
        this.type = type
        this.stateA = first
        this.viewModel = second
        this.stateB = third
        this.stateC = fourth
        this.stateD = fifth
    }

    override operator fun invoke() {
        when (type) {
            // The bottom bar's connect button: connection state, view model, activity, rules JSON
            // and the callback that shows the animated sheet.
            0 -> {
                val vpnConnectionViewModel = viewModel as VpnConnectionViewModel
                // In type 0 the slot holds the connection state value captured when the callback
                // was built, not a live State, so the choice uses that snapshot; STARTING or
                // STOPPING only log.
                when (stateA as com.v2.talsatec.State) {
                    com.v2.talsatec.State.STOPPED, com.v2.talsatec.State.ERROR -> {
                        // The start is requested before the sheet callback runs, and the activity
                        // is cast as non-null here.
                        vpnConnectionViewModel.startVpnService(stateB as Activity, stateC as String)
                        (stateD as () -> Unit)()
                    }
                    com.v2.talsatec.State.STARTED -> vpnConnectionViewModel.stopVpnService()
                    else -> Log.d("ConnectButton", "Connect button pressed but current state is $stateA")
                }
            }
            // Adds the host held in the selected-host state, then closes the add-domain dialog and
            // the network sheet and opens the rules sheet.
            1 -> {
                (stateA as ModeViewModel).addService((viewModel as MutableState<String>).value)
                (stateB as MutableState<Boolean>).value = false
                (stateC as MutableState<Boolean>).value = false
                (stateD as MutableState<Boolean>).value = true
            }
            else -> {
                val vpnConnectionViewModel = viewModel as VpnConnectionViewModel
                val connectionState = stateA as State<com.v2.talsatec.State>
                val rulesJson = stateC as State<String>
                val isAnimatedSheetVisible = stateD as MutableState<Boolean>
                // Type 2 reads the State when the button is pressed, so it acts on the latest
                // connection state. A null activity skips the start and leaves the sheet flag
                // unchanged.
                when (connectionState.value) {
                    com.v2.talsatec.State.STOPPED, com.v2.talsatec.State.ERROR -> {
                        val activity = stateB as Activity?
                        if (activity != null) {
                            vpnConnectionViewModel.startVpnService(activity, rulesJson.value)
                            isAnimatedSheetVisible.value = true
                        }
                    }
                    com.v2.talsatec.State.STARTED -> vpnConnectionViewModel.stopVpnService()
                    else -> Log.d("ConnectButton", "Connect button pressed but current state is ${connectionState.value}")
                }
            }
        }
    }
}
