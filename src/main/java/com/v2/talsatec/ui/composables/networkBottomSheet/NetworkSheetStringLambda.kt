/*
 * Sends a String argument to one captured target chosen by kind. Kind 0 calls a string callback,
 * kind 1 writes into a MutableState, and any other kind forwards the string to updateSelectedNode;
 * a non-String argument throws.
 */
package com.v2.talsatec.ui.composables.networkBottomSheet

import androidx.compose.runtime.MutableState

import com.v2.talsatec.ui.viewModel.ServerListViewModel

// Routes a string argument to the captured handler selected by kind.
class NetworkSheetStringLambda(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?): Any? = when (kind) {
        0 -> (captured as (String) -> Unit)(text as String)
        1 -> {
            (captured as MutableState<String>).value = text as String
            Unit
        }
        else -> (captured as ServerListViewModel).updateSelectedNode(text as String)
    }
}
