package com.v2.talsatec

import android.content.Intent
import android.net.VpnService

import app.talsatec.model.TalsaTecCallback
import app.talsatec.model.TalsaTecError

import java.io.IOException

class ServerStartCallback(
    private val service: TalsaTecService,
    private val errorOccurred: kotlin.jvm.internal.Ref.BooleanRef,
    private val builder: VpnService.Builder
) : TalsaTecCallback {
    @Throws(IOException::class)
    override fun onError(error: TalsaTecError) {
        println("Start server failed: $error")
        // Set before the broadcasts so the watchdog sees the failure.
        errorOccurred.element = true
        val intent = Intent("TALSATEC_VPN_CTL_ERROR")
        intent.setPackage(service.packageName)
        service.sendBroadcast(intent)
        service.stopped()
        // A second establish() replaces the current tunnel interface. Closing the returned
        // descriptor tears it down, and a null result is ignored.
        builder.establish()?.close()
    }

    override fun onSuccess() {
        // A normal server exit reports STOPPED without an ERROR broadcast. The tunnel goes down
        // first, as in onError, so no traffic is caught by a tunnel that nothing serves.
        println("Server normal shutdown")
        builder.establish()?.close()
        service.stopped()
    }
}
