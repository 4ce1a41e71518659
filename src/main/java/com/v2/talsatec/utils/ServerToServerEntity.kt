package com.v2.talsatec.utils

import com.v2.talsatec.database.ServerEntity
import io.talsatec.android.talsatec.Server

fun Server.toServerEntity(): ServerEntity {
    // Groups and tags keep only their names, and protocol only its value; every other field is
    // copied across unchanged.
    return ServerEntity(
        id = this.id,
        name = this.name,
        host = this.host,
        flag = this.flag,
        ip = this.ip,
        siteUrl = this.siteUrl,
        serverScore = this.serverScore,
        active = this.active,
        serverTier = this.serverTier,
        speed = this.speed,
        protocol = this.protocol.value,
        isReserved = this.isReserved,
        isOptimal = this.isOptimal,
        isRecommended = this.isRecommended,
        countryCode = this.countryCode,
        proxyServices = (this.groups.map { it.name }).toTypedArray(),
        configPreferences = (this.tags.map { it.name }).toTypedArray()
    )
}
