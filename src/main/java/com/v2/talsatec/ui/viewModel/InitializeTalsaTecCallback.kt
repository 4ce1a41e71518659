/*
 * Hands engine initialization results to the server list view model: success starts a server
 * fetch, and failure publishes the error code as text.
 */
package com.v2.talsatec.ui.viewModel

import app.talsatec.model.TalsaTecCallback
import app.talsatec.model.TalsaTecError

class InitializeTalsaTecCallback(private val viewModel: ServerListViewModel) : TalsaTecCallback {

    override fun onError(error: TalsaTecError) {
        viewModel._error.value = "Initialization error: ${error.code}"
    }

    override fun onSuccess() {
        viewModel.fetchServers()
    }
}
