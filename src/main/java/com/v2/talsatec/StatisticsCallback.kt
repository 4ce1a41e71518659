/*
 * Passes each global statistics snapshot to the service, which broadcasts it in KiB, then logs it
 * at debug level. A fetch error is only logged and nothing is broadcast.
 */
package com.v2.talsatec

import android.util.Log

import app.talsatec.model.TalsaTecError

import io.talsatec.android.talsatec.GlobalStatistics
import io.talsatec.android.talsatec.GlobalStatisticsCallback

class StatisticsCallback(private val service: TalsaTecService) : GlobalStatisticsCallback {

    override fun onError(error: TalsaTecError) {
        Log.e("TalsaTecService", "Error fetching global statistics: $error")
    }

    override fun onReceived(stats: GlobalStatistics) {
        service.sendStatisticsBroadcast(stats)
        Log.d("TalsaTecService", "Received global statistics: $stats")
    }
}
