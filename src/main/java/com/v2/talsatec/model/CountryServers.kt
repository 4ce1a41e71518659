package com.v2.talsatec.model

import io.talsatec.android.talsatec.Server

data class CountryServers(
    val countryName: String,
    val freeServers: List<Server>,
    val premiumServers: List<Server>
) {
    // A helper function to compute the lowest ping among these servers,
    // ignoring null or non-positive pings. If none exist, return Int.MAX_VALUE.
    fun lowestPing(): Int {
        val allServers = (freeServers + premiumServers)
        val pings = allServers.mapNotNull { it.ping?.takeIf { ping -> ping > 0 } }
        // For example, pings of null, -1, 40 and 25 give 25. An empty list gives Int.MAX_VALUE.
        return pings.minOrNull() ?: Int.MAX_VALUE
    }

    // The free server with the lowest positive ping, or the first free one when none has a ping.
    // A premium-only group has none and gives null.
    fun getBestFreeServer(): Server? =
        freeServers.minByOrNull { it.ping?.takeIf { ping -> ping > 0 } ?: Int.MAX_VALUE }
}
