package app.compose.dispatch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.v2.talsatec.State
import com.v2.talsatec.ui.loading.`AnimatedBottomSheet$lambda$1`
import com.v2.talsatec.ui.loading.SheetContent

/**
 * Compose content lambda that renders SheetContent with the given state and callbacks.
 */
class LoadingSheetContent(
    val state: State,
    val onDismissRequest: () -> Unit,
    val onConfirm: () -> Unit,
    val sheetVisible: MutableState<Boolean>,
    val haptic: HapticFeedback
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the changed bits match 16 under mask 0x51 and the composer is skipping, the whole
        // group is skipped.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val visibleState = `AnimatedBottomSheet$lambda$1`(sheetVisible)
            val dismiss = DispatchAction(haptic, 1)
            SheetContent(visibleState, null, state, onDismissRequest, onConfirm, dismiss, composer, 0, 2)
        }
    }
}
