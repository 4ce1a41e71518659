package com.v2.talsatec.ui.screens

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.v2.talsatec.ui.viewModel.ServerListViewModel
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel
import io.talsatec.android.talsatec.Server

@Suppress("UNCHECKED_CAST")
class ServerRowAction(
    private val stateA: Any,
    private val stateB: Any,
    private val stateC: Any,
    private val stateD: Any,
    private val type: Int
) : () -> Unit {
    override operator fun invoke() {
        when (type) {
            0 -> {
                val viewModel = stateA as VpnConnectionViewModel
                val activity = stateB as Activity
                // The rules value is read at tap time, and the flag is set only after
                // startVpnService returns.
                viewModel.startVpnService(activity, (stateC as State<String>).value)
                (stateD as MutableState<Boolean>).value = true
            }
            else -> {
                // For any type other than 0 the same four fields are read as callbacks, a view
                // model and a server: a tap on a server row runs the sheet's callback, then selects
                // the server with the paywall callback.
                (stateA as () -> Unit)()
                (stateB as ServerListViewModel).selectServer(stateC as Server, stateD as () -> Unit)
            }
        }
    }
}
