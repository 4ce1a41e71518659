package com.v2.talsatec.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import io.talsatec.android.talsatec.Country
import io.talsatec.android.talsatec.Server
import io.talsatec.android.talsatec.ServerGroup
import io.talsatec.android.talsatec.ServerTag

/**
 * A cached Server (utils/ServerToServerEntity.kt). The country is kept as its code and name, and
 * the group and tag arrays as their names, which Converters stores as comma-joined text.
 */
@Entity(tableName = "servers")
data class ServerEntity(
    @PrimaryKey val id: Int,
    val ip: String,
    val exit: String,
    val name: String,
    val icon: String?,
    val hostname: String,
    val location: String,
    val latitude: Double,
    val longitude: Double,
    val premium: Boolean,
    val countryCode: String,
    val countryName: String,
    val sort: Int,
    val pin: Boolean,
    val groupId: Int?,
    val ping: Int?,
    val proxyServices: Array<String>,
    val configPreferences: Array<String>
)

/**
 * The reverse of toServerEntity. An empty array comes back from Converters as [""], so empty names
 * are dropped.
 */
fun ServerEntity.toServer(): Server = Server(
    id, ip, exit, name, icon, hostname, location, latitude, longitude, premium,
    Country(countryCode, countryName), sort, pin, groupId, ping,
    proxyServices.filter { it.isNotEmpty() }.map { ServerGroup(it) }.toTypedArray(),
    configPreferences.filter { it.isNotEmpty() }.map { ServerTag(it) }.toTypedArray()
)
