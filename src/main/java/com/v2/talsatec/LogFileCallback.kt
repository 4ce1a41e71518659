/*
 * Reads the connection log file at the path the engine reports, parses it into entries and
 * broadcasts them through the service. An unreadable file sends nothing, and a fetch error is only
 * logged.
 */
package com.v2.talsatec

import android.util.Log

import app.talsatec.model.TalsaTecError

import io.talsatec.android.talsatec.ConfigCallback

class LogFileCallback(private val service: TalsaTecService) : ConfigCallback {

    override fun onError(error: TalsaTecError) {
        Log.e("TalsaTecService", "Error fetching connection log file: $error")
    }

    override fun onReceived(logFilePath: String) {
        val content = service.readLogFile(logFilePath)
        if (content != null) {
            val logs = service.parseLogEntry(content)
            service.sendLogsBroadcast(logs)
        }
    }
}
