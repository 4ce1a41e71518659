/*
 * Scrolls listState to the first item whenever serverIdStateFlow emits, and never returns
 * normally.
 */
package com.v2.talsatec.ui.viewModel

private suspend fun VpnConnectionViewModel.collectServerIdState(): Nothing =
        serverIdStateFlow.collect {
            listState.scrollToItem(0)
        }
