/*
 * Holds one connection record whose snake_case property names serve directly as kotlinx
 * serialization keys, and flattens it to and from an Android Parcel by hand. Each nullable number
 * is written as a presence flag followed by its value, while strings go straight through
 * writeString. createFromParcel reads the fields back in exactly the order writeToParcel wrote
 * them.
 */
package com.v2.talsatec.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class ConnectionHistoryModel(
    val bytes_recvd: Int? = null,
    val bytes_sent: Int? = null,
    val host: String? = null,
    val port: Int? = null,
    val outbound_tag: String? = null,
    val start: Long? = null,
    val end: Long? = null,
    var time: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 means null and nothing follows; flag 1 is followed by the value, so a real 0
        // (written 1, 0) stays distinct from null (written 0).
        if (bytes_recvd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bytes_recvd)
        }
        if (bytes_sent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bytes_sent)
        }
        // writeString accepts null itself, so string fields need no presence flag.
        dest.writeString(host)
        if (port == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(port)
        }
        dest.writeString(outbound_tag)
        if (start == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(start)
        }
        if (end == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(end)
        }
        dest.writeString(time)
    }

    companion object CREATOR : Parcelable.Creator<ConnectionHistoryModel> {
        override fun createFromParcel(parcel: Parcel): ConnectionHistoryModel {
            // Arguments are evaluated left to right, so each flag is read just before its value: a
            // port of 443 is read back from 1 then 443, and a null port from a single 0. Adding or
            // reordering a field means changing writeToParcel and this list together.
            return ConnectionHistoryModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ConnectionHistoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
