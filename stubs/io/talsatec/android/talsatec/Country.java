// Stands in for the VPN engine's model class io.talsatec.android.talsatec.Country (the engine is
// served by no registry). Decoded by the first commit's app.talsatec.model.CountrySerializer.
package io.talsatec.android.talsatec;

import app.talsatec.model.CountryCompanion;
import app.talsatec.model.CountrySerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Country {
    public static final CountryCompanion Companion = new CountryCompanion();

    public final String code;
    public final String name;

    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /** The serializer's constructor: both elements are required, as its descriptor says. */
    public Country(String code, int seenMask, String name) {
        this(code, name);
        if ((seenMask & 3) != 3)
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, CountrySerializer.descriptor);
    }

    @Override
    public String toString() {
        return "Country(code=" + code + ", name=" + name + ")";
    }
}
