// Stands in for the VPN engine's result listener io.talsatec.android.talsatec.ServerListCallback (the engine is
// served by no registry).
package io.talsatec.android.talsatec;

import app.talsatec.model.TalsaTecError;

/**
 * Receives the server list that TalsaTec.getServerByLocationAsync fetches, or the engine's error.
 */
public interface ServerListCallback {
    void onReceived(Server[] servers);

    void onError(TalsaTecError error);
}
