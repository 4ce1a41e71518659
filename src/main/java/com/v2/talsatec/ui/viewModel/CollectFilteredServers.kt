/*
 * Scrolls listState back to the first item on every filteredServers emission and never returns
 * normally.
 */
package com.v2.talsatec.ui.viewModel

private suspend fun ServerListViewModel.collectFilteredServers(): Nothing =
        filteredServers.collect {
            listState.scrollToItem(0)
        }
