/*
 * Runs taps chosen by type. Type 0 closes the server sheet after a server is picked and restarts
 * the VPN. Other types advance onboarding through continueOnboarding, using a pager state and a
 * coroutine scope.
 */
package com.v2.talsatec.ui.screens

import android.app.Activity
import android.util.Log
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel
import androidx.navigation.NavHostController

@Suppress("UNCHECKED_CAST")
class NavigationAction(
    private val stateA: Any?,
    private val stateB: Any,
    private val stateC: Any,
    private val type: Int
) : () -> Unit {
    override operator fun invoke() {
        when (type) {
            0 -> {
                val locationSheetVisible = stateB as MutableState<Boolean>
                val vpnConnectionViewModel = stateC as VpnConnectionViewModel
                Log.d("MainScreen", "Server selected, closing modal")
                locationSheetVisible.value = false
                // The restart happens only when an activity is present, while the sheet closes
                // either way.
                if ((stateA as Activity?) != null) {
                    vpnConnectionViewModel.restartVpnService()
                }
            }
            // Types 1 and else read the same three fields as different kinds; every type other
            // than 0 or 1 continues onboarding.
            // Continue that opens the main screen after the last page.
            1 -> {
                // Here stateB is the navigation controller and stateC the scope, the reverse of
                // the else branch, where stateB is the scope and stateC the finishing callback.
                continueOnboarding(stateA as PagerState, stateC as CoroutineScope) { (stateB as NavHostController).navigate("MainScreen") }
            }
            else -> {
                continueOnboarding(stateA as PagerState, stateB as CoroutineScope, stateC as () -> Unit)
            }
        }
    }
}
