/*
 * Runs the action after three seconds, only when the state is STARTED; otherwise it returns at
 * once.
 */
package app.compose.dispatch

import com.v2.talsatec.State
import kotlinx.coroutines.delay

suspend fun delayedStateAction(state: State, action: () -> Unit) {
    if (state == State.STARTED)  {
        delay(3000L)
        action()
    }
}
