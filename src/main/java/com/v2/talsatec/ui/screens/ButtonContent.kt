/*
 * Renders a button's content in one of two ways chosen by type. Type 0 reads the state as a
 * connection State and shows a text label for it. Any other type reads the state as a composable
 * lambda and calls it.
 */
package com.v2.talsatec.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.v2.talsatec.State
import com.v2.talsatec.ui.theme.titleColor
import com.v2.talsatec.ui.theme.typography

class ButtonContent(private val state: Any, private val type: Int) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        when (type) {
            0 -> {
                Text(
                    text = when ((state as State)) {
                        State.STARTING -> "Connecting..."
                        State.STARTED -> "Disconnect"
                        State.STOPPING -> "Disconnecting..."
                        else -> "Connect"
                    },
                    color = titleColor,
                    style = typography.bodyLarge,
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (state as @Composable () -> Unit).invoke()
            }
        }
    }
}
