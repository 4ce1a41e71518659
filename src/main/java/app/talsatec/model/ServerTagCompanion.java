/*
 * Returns the one shared ServerTagSerializer instance for ServerTag values.
 */
package app.talsatec.model;

import kotlinx.serialization.KSerializer;

public final class ServerTagCompanion {

    public final KSerializer serializer() {
        return ServerTagSerializer.INSTANCE;
    }
}
