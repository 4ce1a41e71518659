/*
 * Waits three seconds in the caller's coroutine, then sets the state to true.
 */
package app.compose.dispatch

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedLoading(visibleState: MutableState<Boolean>) {
    delay(3000L)
    visibleState.value = true
}
