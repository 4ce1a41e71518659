/*
 * Supplies a sheet's column content as a composable function object, passing the state, both
 * callbacks and the current visibility on to SheetContent.
 */
package app.compose.dispatch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.v2.talsatec.State
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.v2.talsatec.ui.loading.SheetContent

class LoadingSheetContent(
    val state: State,
    val onDismissRequest: () -> Unit,
    val onConfirm: () -> Unit,
    val sheetVisible: MutableState<Boolean>,
    val haptic: HapticFeedback
) : @Composable (ColumnScope) -> Unit {
    @Composable override fun invoke(scope: ColumnScope) {
        // Reading sheetVisible.value during composition makes this content recompose when the
        // visibility changes.
        val visibleState = sheetVisible.value
        val dismiss = ScreenActionLambda(haptic, 1)
        SheetContent(visibleState, Modifier, state, onDismissRequest, onConfirm, { dismiss() })
    }
}
