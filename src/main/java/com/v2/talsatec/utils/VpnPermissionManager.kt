/*
 * Asks for VPN consent: VpnService.prepare returns null when consent already exists and nothing
 * launches; otherwise the system dialog's result returns with code 1001.
 */
package com.v2.talsatec.utils

import android.app.Activity
import android.content.Context
import android.net.VpnService
import javax.inject.Inject

class VpnPermissionManager @Inject constructor(
    private val context: Context
) {

    companion object {
        const val REQUEST_VPN_PERMISSION = 1001
    }

    fun requestVpnPermission(activity: Activity) {
        val intent = VpnService.prepare(activity)
        intent?.let {
            activity.startActivityForResult(it, REQUEST_VPN_PERMISSION)
        }

    }

}
