/*
 * Converts ServerTag values to and from kotlinx.serialization formats as a structure holding one
 * required string element, name, at index 0. deserialize collects the name as the decoder reports
 * it, marks it in a one-bit mask and builds the ServerTag from the mask and name. serialize writes
 * the name back under the same key, so encoding and decoding stay symmetric.
 */
package app.talsatec.model;

import io.talsatec.android.talsatec.ServerTag;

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
import kotlinx.serialization.internal.StringSerializer;

public final class ServerTagSerializer implements GeneratedSerializer {
    /**
     * Initialized before the static block so the descriptor receives a non-null owner.
     */
    public static final ServerTagSerializer INSTANCE = new ServerTagSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public ServerTag deserialize(Decoder decoder) {
        // bit 0 is set once the name has been read
        int seenMask = 0;
        PluginGeneratedSerialDescriptor descriptor = ServerTagSerializer.descriptor;
        boolean reading = true;
        String name = null;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Ends when the decoder returns -1. If the name key repeats, the last value read is kept.
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    name = composite.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                    break;
                }
                default:
                    // Any index other than 0 is unknown to this one-element descriptor and throws.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);

        // The mask is 1 if the name arrived. It is 0 if the name never did, and then name is null.
        return new ServerTag(seenMask, name);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, ((ServerTag) value).name);
        composite.endStructure(descriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // One serializer, for element 0, the name string.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("io.talsatec.android.talsatec.ServerTag", INSTANCE, 1);
        // The false argument marks the name as required.
        elements.addElement("name", false);
        descriptor = elements;
    }
}
