// Stands in for the VPN engine's model class io.talsatec.android.talsatec.ServerTag (the engine is
// served by no registry). Decoded by the first commit's app.talsatec.model.ServerTagSerializer.
package io.talsatec.android.talsatec;

import app.talsatec.model.ServerTagCompanion;
import app.talsatec.model.ServerTagSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ServerTag {
    public static final ServerTagCompanion Companion = new ServerTagCompanion();

    public final String name;

    public ServerTag(String name) {
        this.name = name;
    }

    /** The serializer's constructor: name is required, as its descriptor says. */
    public ServerTag(int seenMask, String name) {
        this(name);
        if ((seenMask & 1) != 1)
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, ServerTagSerializer.descriptor);
    }

    @Override
    public String toString() {
        return "ServerTag(name=" + name + ")";
    }
}
