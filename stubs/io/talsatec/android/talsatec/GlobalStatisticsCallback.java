// Stands in for the VPN engine's result listener io.talsatec.android.talsatec.GlobalStatisticsCallback (the engine is
// served by no registry).
package io.talsatec.android.talsatec;

import app.talsatec.model.TalsaTecError;

/**
 * Receives the traffic figures that TalsaTec.fetchStatistics reads, or the engine's error.
 */
public interface GlobalStatisticsCallback {
    void onReceived(GlobalStatistics statistics);

    void onError(TalsaTecError error);
}
