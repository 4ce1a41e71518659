/*
 * Waits up to 150 seconds for the VPN connection to come up, checking about once a second, and
 * stops early if the caller sets the shared error flag.
 */
package com.v2.talsatec

import android.content.Intent
import io.talsatec.android.talsatec.TalsaTec
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun watchVpnStart(errorFlag: Ref.BooleanRef, service: TalsaTecService) {
    val startTime = System.currentTimeMillis()
    val timeoutMillis = 150000L

    while (true) {
        val elapsed = System.currentTimeMillis() - startTime
        // The timeout is checked before each one-second sleep, so the last check can land up to
        // about a second after 150000 ms. If the error flag is already set, the timeout broadcast
        // and stop are skipped.
        if (elapsed >= timeoutMillis) {
            if (!errorFlag.element) {
                println("Start server failed: timeout")
                val errorIntent = Intent("TALSATEC_VPN_CTL_ERROR")
                errorIntent.setPackage(service.packageName)
                service.sendBroadcast(errorIntent)
                service.stopped()
            }
            break
        }

        delay(1000L)

        when {
            errorFlag.element -> {
                println("Error occurred, stopping thread")
                break
            }

            TalsaTec.instance.isConnected() -> {
                service.started()
                service.startFetchingLogsAndStatistics()
                break
            }
        }
    }
}
