// Stands in for the VPN engine's model class io.talsatec.android.talsatec.Server (the engine is
// served by no registry): one server of the engine's list, in the shape of the first commit's
// app.talsatec.model.ServerSerializer (17 elements; JSON keys in brackets where they differ).
package io.talsatec.android.talsatec;

import app.talsatec.model.ServerCompanion;
import app.talsatec.model.ServerGroupSerializer;
import app.talsatec.model.ServerSerializer;
import app.talsatec.model.ServerTagSerializer;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Server {
    public static final ServerCompanion Companion = new ServerCompanion();

    /** Serializers of the elements that need one built; slots 15 and 16 decode the group and tag arrays. */
    public static final KSerializer[] serializers = new KSerializer[17];

    static {
        serializers[15] = BuiltinSerializersKt.ArraySerializer(Reflection.getOrCreateKotlinClass(ServerGroup.class), ServerGroupSerializer.INSTANCE);
        serializers[16] = BuiltinSerializersKt.ArraySerializer(Reflection.getOrCreateKotlinClass(ServerTag.class), ServerTagSerializer.INSTANCE);
    }

    public final int id;
    public final String ip;
    public final String exit;
    public final String name;
    public final String icon;
    public final String hostname;
    public final String location;
    public final double latitude;
    public final double longitude;
    public final boolean premium;
    public final Country country;
    public final int sort;
    public final boolean pin;
    /** ["group_id"] */
    public final Integer groupId;
    public final Integer ping;
    /** ["group"] */
    public final ServerGroup[] groups;
    /** ["tag"] */
    public final ServerTag[] tags;

    public Server(int id, String ip, String exit, String name, String icon, String hostname, String location,
                  double latitude, double longitude, boolean premium, Country country, int sort, boolean pin,
                  Integer groupId, Integer ping, ServerGroup[] groups, ServerTag[] tags) {
        this.id = id;
        this.ip = ip;
        this.exit = exit;
        this.name = name;
        this.icon = icon;
        this.hostname = hostname;
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
        this.premium = premium;
        this.country = country;
        this.sort = sort;
        this.pin = pin;
        this.groupId = groupId;
        this.ping = ping;
        this.groups = groups;
        this.tags = tags;
    }

    /** The serializer's constructor: all 17 elements are required, as its descriptor says. */
    public Server(int seenMask, int id, String ip, String exit, String name, String icon, String hostname,
                  String location, double latitude, double longitude, boolean premium, Country country, int sort,
                  boolean pin, Integer groupId, Integer ping, ServerGroup[] groups, ServerTag[] tags) {
        this(id, ip, exit, name, icon, hostname, location, latitude, longitude, premium, country, sort, pin,
                groupId, ping, groups, tags);
        if ((seenMask & 0x1FFFF) != 0x1FFFF)
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0x1FFFF, ServerSerializer.descriptor);
    }

    @Override
    public String toString() {
        return "Server(id=" + id + ", name=" + name + ", hostname=" + hostname + ", location=" + location
                + ", country=" + country + ", premium=" + premium + ", ping=" + ping + ")";
    }
}
