/*
 * Returns the one shared ServerSerializer instance for Server values.
 */
package app.talsatec.model;

import kotlinx.serialization.KSerializer;

public final class ServerCompanion {

    public final KSerializer serializer() {
        return ServerSerializer.INSTANCE;
    }
}
