/*
 * Converts Server values to and from kotlinx.serialization formats as a structure of 17 elements.
 * These are a numeric id, address and naming strings, an optional icon, coordinates, flags, a
 * nested Country, a sort order, an optional group id and ping, and arrays of ServerGroup and
 * ServerTag. The descriptor in the static block fixes each element's key and index, and
 * deserialize, serialize and childSerializers must agree with it and with each other on the
 * serializer used at each index. The country goes through CountrySerializer directly, while the
 * two arrays use the serializers held in Server.serializers at indices 15 and 16. deserialize
 * gathers elements in any order into locals, records each one in a 17-bit mask and passes the mask
 * and values to the Server constructor.
 */
package app.talsatec.model;

import io.talsatec.android.talsatec.Country;
import io.talsatec.android.talsatec.Server;
import io.talsatec.android.talsatec.ServerGroup;
import io.talsatec.android.talsatec.ServerTag;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ServerSerializer implements GeneratedSerializer {
    /**
     * Declared ahead of the static block, so it is non-null when passed to the descriptor
     * constructor.
     */
    public static final ServerSerializer INSTANCE = new ServerSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Server deserialize(Decoder decoder) {
        boolean reading = true;
        // Primitive elements start at 0, 0.0 or false, so a missing key leaves that default rather
        // than null. The object-typed elements start as null.
        int id = 0;
        // bit i is set once element i has been read
        int seenMask = 0;
        String ip = null;
        String exit = null;
        String name = null;
        String icon = null;
        String hostname = null;
        String location = null;
        Country country = null;
        ServerGroup[] groups = null;
        ServerTag[] tags = null;
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Holds the array serializers for groups and tags. Only entries 15 and 16 are read here.
        KSerializer[] serializers = Server.serializers;
        double latitude = 0.0;
        double longitude = 0.0;
        int sort = 0;
        boolean premium = false;
        boolean pin = false;
        Integer groupId = null;
        Integer ping = null;
        // Runs until the decoder returns -1. Keys may come in any order, and a repeated key
        // overwrites the earlier value.
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    id = composite.decodeIntElement(desc, 0);
                    seenMask |= 1;
                    break;
                }
                case 1: {
                    ip = composite.decodeStringElement(desc, 1);
                    seenMask |= 1 << 1;
                    break;
                }
                case 2: {
                    exit = composite.decodeStringElement(desc, 2);
                    seenMask |= 1 << 2;
                    break;
                }
                case 3: {
                    name = composite.decodeStringElement(desc, 3);
                    seenMask |= 1 << 3;
                    break;
                }
                case 4: {
                    // The icon is one of three nullable elements, with group id and ping. They use
                    // the nullable decode call so that an explicit null is accepted.
                    icon = (String) composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, icon);
                    seenMask |= 1 << 4;
                    break;
                }
                case 5: {
                    hostname = composite.decodeStringElement(desc, 5);
                    seenMask |= 1 << 5;
                    break;
                }
                case 6: {
                    location = composite.decodeStringElement(desc, 6);
                    seenMask |= 1 << 6;
                    break;
                }
                case 7: {
                    latitude = composite.decodeDoubleElement(desc, 7);
                    seenMask |= 1 << 7;
                    break;
                }
                case 8: {
                    longitude = composite.decodeDoubleElement(desc, 8);
                    seenMask |= 1 << 8;
                    break;
                }
                case 9: {
                    premium = composite.decodeBooleanElement(desc, 9);
                    seenMask |= 1 << 9;
                    break;
                }
                case 10: {
                    // The nested country is decoded as a whole Country structure by
                    // CountrySerializer, which builds it from its own mask.
                    country = (Country) composite.decodeSerializableElement(desc, 10, CountrySerializer.INSTANCE, country);
                    seenMask |= 1 << 10;
                    break;
                }
                case 11: {
                    sort = composite.decodeIntElement(desc, 11);
                    seenMask |= 1 << 11;
                    break;
                }
                case 12: {
                    pin = composite.decodeBooleanElement(desc, 12);
                    seenMask |= 1 << 12;
                    break;
                }
                case 13: {
                    groupId = (Integer) composite.decodeNullableSerializableElement(desc, 13, IntSerializer.INSTANCE, groupId);
                    seenMask |= 1 << 13;
                    break;
                }
                case 14: {
                    ping = (Integer) composite.decodeNullableSerializableElement(desc, 14, IntSerializer.INSTANCE, ping);
                    seenMask |= 1 << 14;
                    break;
                }
                case 15: {
                    groups = (ServerGroup[]) composite.decodeSerializableElement(desc, 15, serializers[15], groups);
                    // 32768 is 1 << 15, the bit for the groups array.
                    seenMask |= 32768;
                    break;
                }
                case 16: {
                    tags = (ServerTag[]) composite.decodeSerializableElement(desc, 16, serializers[16], tags);
                    // 65536 is 1 << 16, the bit for the tags array. With every element read the
                    // mask is 131071, meaning all 17 low bits are set.
                    seenMask |= 65536;
                    break;
                }
                default:
                    // Any index above 16 aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // The mask comes first, then the values in descriptor order.
        return new Server(seenMask, id, ip, exit, name, icon, hostname, location, latitude, longitude, premium, country, sort, pin, groupId, ping, groups, tags);
    }

    /**
     * Writes the 17 elements in descriptor order, with the same serializers that deserialize
     * reads them with.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        Server server = (Server) value;
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Every element is written, including a null icon, group id or ping, which go through the
        // nullable encode call.
        composite.encodeIntElement(desc, 0, server.id);
        composite.encodeStringElement(desc, 1, server.ip);
        composite.encodeStringElement(desc, 2, server.exit);
        composite.encodeStringElement(desc, 3, server.name);
        composite.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, server.icon);
        composite.encodeStringElement(desc, 5, server.hostname);
        composite.encodeStringElement(desc, 6, server.location);
        composite.encodeDoubleElement(desc, 7, server.latitude);
        composite.encodeDoubleElement(desc, 8, server.longitude);
        composite.encodeBooleanElement(desc, 9, server.premium);
        // The country is written by the same CountrySerializer used on read.
        composite.encodeSerializableElement(desc, 10, CountrySerializer.INSTANCE, server.country);
        composite.encodeIntElement(desc, 11, server.sort);
        composite.encodeBooleanElement(desc, 12, server.pin);
        composite.encodeNullableSerializableElement(desc, 13, IntSerializer.INSTANCE, server.groupId);
        composite.encodeNullableSerializableElement(desc, 14, IntSerializer.INSTANCE, server.ping);
        // These must be the same Server.serializers entries that deserialize uses, or the arrays
        // will not read back.
        composite.encodeSerializableElement(desc, 15, Server.serializers[15], server.groups);
        composite.encodeSerializableElement(desc, 16, Server.serializers[16], server.tags);
        composite.endStructure(desc);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = Server.serializers;
        KSerializer string = StringSerializer.INSTANCE;
        // The nullable wrappers for icon, group id and ping match the nullable decode and encode
        // calls at indices 4, 13 and 14.
        KSerializer nullableIcon = BuiltinSerializersKt.getNullable(string);
        KSerializer nullableGroupId = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        KSerializer nullablePing = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        KSerializer groups = serializers[15];
        KSerializer tags = serializers[16];
        // One slot per descriptor element, in index order.
        KSerializer[] children = new KSerializer[17];
        children[0] = IntSerializer.INSTANCE;
        children[1] = StringSerializer.INSTANCE;
        children[2] = StringSerializer.INSTANCE;
        children[3] = StringSerializer.INSTANCE;
        children[4] = nullableIcon;
        children[5] = StringSerializer.INSTANCE;
        children[6] = StringSerializer.INSTANCE;
        children[7] = DoubleSerializer.INSTANCE;
        children[8] = DoubleSerializer.INSTANCE;
        children[9] = BooleanSerializer.INSTANCE;
        children[10] = CountrySerializer.INSTANCE;
        children[11] = IntSerializer.INSTANCE;
        children[12] = BooleanSerializer.INSTANCE;
        children[13] = nullableGroupId;
        children[14] = nullablePing;
        children[15] = groups;
        children[16] = tags;
        return children;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The count of 17 must match the number of addElement calls and the array sizes above.
        PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("io.talsatec.android.talsatec.Server", INSTANCE, 17);
        elements.addElement("id", false);
        elements.addElement("ip", false);
        elements.addElement("exit", false);
        elements.addElement("name", false);
        elements.addElement("icon", false);
        elements.addElement("hostname", false);
        elements.addElement("location", false);
        elements.addElement("latitude", false);
        elements.addElement("longitude", false);
        elements.addElement("premium", false);
        elements.addElement("country", false);
        elements.addElement("sort", false);
        elements.addElement("pin", false);
        // The encoded keys group_id, group and tag differ from the Java fields groupId, groups and
        // tags. Renaming a key changes which input is accepted.
        elements.addElement("group_id", false);
        elements.addElement("ping", false);
        elements.addElement("group", false);
        elements.addElement("tag", false);
        descriptor = elements;
    }
}
