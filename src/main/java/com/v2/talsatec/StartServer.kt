/*
 * Hands one server start to the TalsaTec engine singleton, passing the tunnel descriptor and a
 * callback bound to the service, its builder and the shared error flag.
 */
package com.v2.talsatec

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import io.talsatec.android.talsatec.TalsaTec
import kotlin.jvm.internal.Ref

/**
 * Starts the engine on the selected server over the tunnel, routed by the rules JSON that the view
 * model put in the intent ("altRules"). ServerStartCallback reports a failed start or the server's
 * end.
 */
fun startServer(
    serverId: Int,
    intent: Intent?,
    fd: ParcelFileDescriptor,
    errorOccurred: Ref.BooleanRef,
    service: TalsaTecService,
    builder: VpnService.Builder
) {
    // With no intent or no altRules extra, null is passed as the rules.
    TalsaTec.instance.startServer(
        serverId,
        fd,
        intent?.getStringExtra("altRules"),
        ServerStartCallback(service, errorOccurred, builder)
    )
}
