/*
 * Returns the one shared ServerGroupSerializer instance for ServerGroup values.
 */
package app.talsatec.model;

import kotlinx.serialization.KSerializer;

public final class ServerGroupCompanion {

    public final KSerializer serializer() {
        return ServerGroupSerializer.INSTANCE;
    }
}
