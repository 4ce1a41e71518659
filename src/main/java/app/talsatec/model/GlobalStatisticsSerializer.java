/*
 * Converts GlobalStatistics values to and from kotlinx.serialization formats as eight unsigned
 * 64-bit counters. They hold total and per-second bytes received and sent, split between proxied
 * and non-proxied traffic. The static descriptor gives each counter a snake_case key and an index
 * from 0 to 7, and deserialize, serialize and childSerializers all rely on that order. deserialize
 * fills the counters as their keys arrive, records each one in a bitmask and passes the mask first
 * to the GlobalStatistics constructor.
 */
package app.talsatec.model;

import io.talsatec.android.talsatec.GlobalStatistics;

import kotlin.ULong;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.ULongSerializer;

public final class GlobalStatisticsSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, so the descriptor can name it as its owner.
     */
    public static final GlobalStatisticsSerializer INSTANCE = new GlobalStatisticsSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public GlobalStatistics deserialize(Decoder decoder) {
        // bit i is set once element i has been read
        int seenMask = 0;
        PluginGeneratedSerialDescriptor descriptor = GlobalStatisticsSerializer.descriptor;
        boolean reading = true;
        // Counters are boxed ULong objects, so a key absent from the input leaves its counter null
        // rather than zero.
        ULong totalProxyBytesRecvd = null;
        ULong totalProxyBytesSent = null;
        ULong proxyBytesRecvdPerSecond = null;
        ULong proxyBytesSentPerSecond = null;
        ULong totalNonproxyBytesRecvd = null;
        ULong totalNonproxyBytesSent = null;
        ULong nonproxyBytesRecvdPerSecond = null;
        ULong nonproxyBytesSentPerSecond = null;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Keys may arrive in any order, and the loop ends only when the decoder returns -1.
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    // The counter's current value is passed in as the previous value. It is null
                    // unless this key was already read.
                    totalProxyBytesRecvd = (ULong) composite.decodeSerializableElement(descriptor, 0, ULongSerializer.INSTANCE, totalProxyBytesRecvd);
                    seenMask |= 1;
                    break;
                }
                case 1: {
                    totalProxyBytesSent = (ULong) composite.decodeSerializableElement(descriptor, 1, ULongSerializer.INSTANCE, totalProxyBytesSent);
                    seenMask |= 1 << 1;
                    break;
                }
                case 2: {
                    proxyBytesRecvdPerSecond = (ULong) composite.decodeSerializableElement(descriptor, 2, ULongSerializer.INSTANCE, proxyBytesRecvdPerSecond);
                    seenMask |= 1 << 2;
                    break;
                }
                case 3: {
                    proxyBytesSentPerSecond = (ULong) composite.decodeSerializableElement(descriptor, 3, ULongSerializer.INSTANCE, proxyBytesSentPerSecond);
                    seenMask |= 1 << 3;
                    break;
                }
                case 4: {
                    totalNonproxyBytesRecvd = (ULong) composite.decodeSerializableElement(descriptor, 4, ULongSerializer.INSTANCE, totalNonproxyBytesRecvd);
                    seenMask |= 1 << 4;
                    break;
                }
                case 5: {
                    totalNonproxyBytesSent = (ULong) composite.decodeSerializableElement(descriptor, 5, ULongSerializer.INSTANCE, totalNonproxyBytesSent);
                    seenMask |= 1 << 5;
                    break;
                }
                case 6: {
                    nonproxyBytesRecvdPerSecond = (ULong) composite.decodeSerializableElement(descriptor, 6, ULongSerializer.INSTANCE, nonproxyBytesRecvdPerSecond);
                    seenMask |= 1 << 6;
                    break;
                }
                case 7: {
                    nonproxyBytesSentPerSecond = (ULong) composite.decodeSerializableElement(descriptor, 7, ULongSerializer.INSTANCE, nonproxyBytesSentPerSecond);
                    seenMask |= 1 << 7;
                    break;
                }
                default:
                    // An index outside 0 to 7 stops decoding with an error.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);

        // The mask comes first, then the counters in descriptor order. If only the two proxied
        // totals were read, the mask is 1 + 2 = 3. With all eight read it is 255.
        return new GlobalStatistics(seenMask, totalProxyBytesRecvd, totalProxyBytesSent, proxyBytesRecvdPerSecond, proxyBytesSentPerSecond, totalNonproxyBytesRecvd, totalNonproxyBytesSent, nonproxyBytesRecvdPerSecond, nonproxyBytesSentPerSecond);
    }

    /**
     * Writes the eight counters in descriptor order, under the same snake_case keys.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        GlobalStatistics stats = (GlobalStatistics) value;
        // The array order must match the descriptor indices, because the loop below uses each
        // array position as the element index. Reordering the array would write counters under the
        // wrong keys.
        ULong[] counters = {stats.totalProxyBytesReceived, stats.totalProxyBytesSent, stats.proxyBytesReceivedPerSecond, stats.proxyBytesSentPerSecond, stats.totalNonProxyBytesReceived, stats.totalNonProxyBytesSent, stats.nonProxyBytesReceivedPerSecond, stats.nonProxyBytesSentPerSecond};
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Each counter goes through ULongSerializer, the same serializer deserialize reads it
        // with.
        for (int i = 0; i < counters.length; i++)
            composite.encodeSerializableElement(descriptor, i, ULongSerializer.INSTANCE, counters[i]);
        composite.endStructure(descriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // One ULongSerializer per element, eight in all, matching the descriptor's element count.
        KSerializer counter = ULongSerializer.INSTANCE;
        return new KSerializer[]{counter, counter, counter, counter, counter, counter, counter, counter};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The element count of 8 passed here must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("io.talsatec.android.talsatec.GlobalStatistics", INSTANCE, 8);
        // These spellings, such as recvd and nonproxy, are the keys that appear in the encoded
        // form. They differ from the Java field names that serialize reads.
        elements.addElement("total_proxy_bytes_recvd", false);
        elements.addElement("total_proxy_bytes_sent", false);
        elements.addElement("proxy_bytes_recvd_per_second", false);
        elements.addElement("proxy_bytes_sent_per_second", false);
        elements.addElement("total_nonproxy_bytes_recvd", false);
        elements.addElement("total_nonproxy_bytes_sent", false);
        elements.addElement("nonproxy_bytes_recvd_per_second", false);
        elements.addElement("nonproxy_bytes_sent_per_second", false);
        descriptor = elements;
    }
}
