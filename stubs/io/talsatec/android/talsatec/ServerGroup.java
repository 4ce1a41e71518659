// Stands in for the VPN engine's model class io.talsatec.android.talsatec.ServerGroup (the engine is
// served by no registry). Decoded by the first commit's app.talsatec.model.ServerGroupSerializer.
package io.talsatec.android.talsatec;

import app.talsatec.model.ServerGroupCompanion;
import app.talsatec.model.ServerGroupSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ServerGroup {
    public static final ServerGroupCompanion Companion = new ServerGroupCompanion();

    public final String name;

    public ServerGroup(String name) {
        this.name = name;
    }

    /** The serializer's constructor: name is required, as its descriptor says. */
    public ServerGroup(int seenMask, String name) {
        this(name);
        if ((seenMask & 1) != 1)
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, ServerGroupSerializer.descriptor);
    }

    @Override
    public String toString() {
        return "ServerGroup(name=" + name + ")";
    }
}
