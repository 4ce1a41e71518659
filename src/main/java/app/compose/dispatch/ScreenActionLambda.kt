/*
 * Packs several unrelated UI actions into one function object, where kind picks which action runs
 * on the single stored target. Each branch casts the target to the type it expects, so a target
 * that doesn't match its kind throws ClassCastException when invoked, not when constructed. invoke
 * returns whatever the chosen branch yields, such as the animation progress for kind 0.
 */
package app.compose.dispatch

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.airbnb.lottie.compose.LottieAnimationState
import com.v2.talsatec.MainActivity
import com.v2.talsatec.ui.theme.configureSystemBars
import com.v2.talsatec.ui.viewModel.ServerListViewModel
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel

class ScreenActionLambda(val target: Any, val kind: Int) : () -> Any {
    // The activity is accepted but not kept.
    constructor(activity: Activity, viewModel: VpnConnectionViewModel) : this(viewModel, 4)

    override fun invoke(): Any =
        when (kind) {
            0 -> (target as LottieAnimationState).progress
            // Kind 1 gives a double long-press buzz: one right away and a second 100 ms later on
            // the main looper.
            1 -> {
                val haptic = target as HapticFeedback
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)

                val handler = Handler(Looper.getMainLooper())
                val trigger = Runnable { haptic.performHapticFeedback(HapticFeedbackType.LongPress) }
                handler.postDelayed(trigger, 100L)
                Unit
            }
            2 -> (target as View).configureSystemBars()
            3 -> MainActivity.setBroadcastReceiver(target as MainActivity)
            4 -> (target as VpnConnectionViewModel).restartVpnService()
            else -> (target as ServerListViewModel).fetchServers()
        }
}
