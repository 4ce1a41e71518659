// Stands in for the VPN engine's result listener io.talsatec.android.talsatec.ConfigCallback (the engine is
// served by no registry).
package io.talsatec.android.talsatec;

import app.talsatec.model.TalsaTecError;

/**
 * Receives the path of the connection log that TalsaTec.fetchConfig reports, or the engine's error.
 */
public interface ConfigCallback {
    void onReceived(String logFilePath);

    void onError(TalsaTecError error);
}
