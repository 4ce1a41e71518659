/*
 * Divides by 1024 until the value drops below 1024 or reaches TB; e.g. 1048576 becomes 1024.0,
 * then 1.0, giving "1.0 GB".
 */
package com.v2.talsatec.utils

import java.util.Locale

/**
 * Formats a traffic figure as the statistics broadcast carries it, already in KiB
 * (TalsaTecService.sendStatisticsBroadcast), e.g. 512 gives "512 KB" and 1536 gives "1.5 MB".
 */
fun formatBytes(kiloBytes: Long): String {
    val units = listOf("KB", "MB", "GB", "TB")
    var value = kiloBytes.toDouble()
    var unit = 0
    while (value >= 1024 && unit < units.lastIndex) {
        value /= 1024
        unit++
    }
    // Locale.US keeps the decimal point a dot.
    return if (unit == 0) "$kiloBytes KB" else String.format(Locale.US, "%.1f %s", value, units[unit])
}
