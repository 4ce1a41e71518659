package com.v2.talsatec.utils

import com.v2.talsatec.database.ServerEntity
import io.talsatec.android.talsatec.Server

fun Server.toServerEntity(): ServerEntity {
    // Groups and tags keep only their names, and the country its code and name; every other field
    // is copied across unchanged.
    return ServerEntity(
        id = this.id,
        name = this.name,
        hostname = this.hostname,
        icon = this.icon,
        ip = this.ip,
        exit = this.exit,
        location = this.location,
        latitude = this.latitude,
        longitude = this.longitude,
        premium = this.premium,
        countryCode = this.country.code,
        countryName = this.country.name,
        sort = this.sort,
        pin = this.pin,
        groupId = this.groupId,
        ping = this.ping,
        proxyServices = (this.groups.map { it.name }).toTypedArray(),
        configPreferences = (this.tags.map { it.name }).toTypedArray()
    )
}
