/*
 * Converts Country values to and from kotlinx.serialization formats as a structure of two required
 * string elements, code at index 0 and name at index 1. The descriptor built in the static block
 * fixes those keys and indices, and deserialize, serialize and childSerializers all address
 * elements by the same indices, so the three must change together. deserialize accepts the
 * elements in whatever order the decoder reports them and hands a bitmask of the ones it saw to
 * the Country constructor. ServerSerializer uses INSTANCE for each server's nested country.
 */
package app.talsatec.model;

import io.talsatec.android.talsatec.Country;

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

public final class CountrySerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it is already set when the descriptor is built with it
     * as owner.
     */
    public static final CountrySerializer INSTANCE = new CountrySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Country deserialize(Decoder decoder) {
        // bit i is set once element i has been read
        int seenMask = 0;
        PluginGeneratedSerialDescriptor descriptor = CountrySerializer.descriptor;
        boolean reading = true;
        String code = null;
        String name = null;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Runs until the decoder returns -1. If the decoder reports an index twice, the later
        // value overwrites the earlier one.
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    code = composite.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                    break;
                }
                case 1: {
                    name = composite.decodeStringElement(descriptor, 1);
                    seenMask |= 1 << 1;
                    break;
                }
                // Only indices 0 and 1 are declared, so any other index aborts decoding.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // With both keys present, seenMask is 3 (binary 11). With only code it is 1, and name
        // stays null.
        composite.endStructure(descriptor);

        // the constructor takes the seen mask between the two strings
        return new Country(code, seenMask, name);
    }

    /**
     * Writes the two elements in descriptor order, code then name.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        Country country = (Country) value;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, country.code);
        composite.encodeStringElement(descriptor, 1, country.name);
        composite.endStructure(descriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Order matches the descriptor: index 0 is code and index 1 is name, both plain strings.
        KSerializer[] serializers = new KSerializer[2];
        serializers[0] = StringSerializer.INSTANCE;
        serializers[1] = StringSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The false argument marks each element as not optional.
        PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("io.talsatec.android.talsatec.Country", INSTANCE, 2);
        elements.addElement("code", false);
        elements.addElement("name", false);
        descriptor = elements;
    }
}
