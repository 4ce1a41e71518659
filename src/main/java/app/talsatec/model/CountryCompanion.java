/*
 * Returns the one shared CountrySerializer instance for Country values.
 */
package app.talsatec.model;

import kotlinx.serialization.KSerializer;

public final class CountryCompanion {

    public final KSerializer serializer() {
        return CountrySerializer.INSTANCE;
    }
}
