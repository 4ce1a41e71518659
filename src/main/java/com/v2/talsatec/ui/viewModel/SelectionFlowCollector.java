/*
 * Reacts to values emitted by a Kotlin flow on behalf of one of three view models, picked by the
 * kind number given at construction. emit() switches on kind, casts both the emitted value and the
 * stored view model to the types that branch expects, updates that view model and returns Unit.
 * Kind and view model must be paired correctly, since a mismatch fails with a ClassCastException
 * at the first emission.
 */
package com.v2.talsatec.ui.viewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import androidx.lifecycle.ViewModel;

import android.util.Log;

import com.v2.talsatec.model.CountryServers;
import com.v2.talsatec.model.LocationModel;

import io.talsatec.android.talsatec.Server;


import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

// Shared collector for several view models; kind selects which one is handled.
public final class SelectionFlowCollector implements FlowCollector {

    public final ViewModel viewModel;

    /**
     * 0 means LocationViewModel with LocationModel values, 1 means ServerListViewModel with lists
     * of CountryServers, and any other number means VpnConnectionViewModel with numeric server
     * ids.
     */
    public final int kind;

    public SelectionFlowCollector(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                LocationModel model = (LocationModel) value;
                // Builds a flag image path from the country ISO code; a null model puts the text
                // null where the code would go.
                String flagUrl = "https://cdn.example/assets/flags/"
                        + (model != null ? model.getCountry_iso() : null) + ".png";
                ((LocationViewModel) viewModel)._flagUrl.setValue(flagUrl);
                return Unit.INSTANCE;

            case 1: {
                List countryList = (List) value;
                ServerListViewModel serverListViewModel = (ServerListViewModel) viewModel;
                Integer selectedId = serverListViewModel.getSelectedServerId().getValue();
                Log.d("ServerListViewModel", "Checking server selection. Current selected server ID: " + selectedId);
                // Null and -1 both count as no selection, and any other id is left alone.
                if (selectedId != null && selectedId.intValue() != -1) {
                    Log.d("ServerListViewModel", "Server is already selected with ID: " + selectedId);
                } else {
                    ArrayList allServers = new ArrayList<>();
                    // Flattens countries in list order, with free servers before premium ones
                    // within each country. For example, A (free none, premium s1) followed by B
                    // (free s2) gives s1, s2, so s1 is picked.
                    for (CountryServers countryServers : (List<CountryServers>) countryList) {
                        CollectionsKt.addAll(allServers,
                                CollectionsKt.plus(countryServers.getFreeServers(), countryServers.getPremiumServers()));
                    }
                    Server server = (Server) CollectionsKt.firstOrNull(allServers);
                    if (server != null) {
                        Log.d("ServerListViewModel", "No server selected, auto-selecting first server: " + server.id);
                        serverListViewModel.selectServer(server, () -> Unit.INSTANCE);
                    } else {
                        Log.d("ServerListViewModel", "No servers available to auto-select.");
                    }
                }
                return Unit.INSTANCE;
            }

            default:
                int serverId = ((Number) value).intValue();
                VpnConnectionViewModel vpnConnectionViewModel = (VpnConnectionViewModel) viewModel;
                // Stops the running service only when switching between two real ids: current 5
                // and new 7 stops it, while current -1, or a new id equal to the current one, does
                // not.
                if (vpnConnectionViewModel.getServerId() != -1 && vpnConnectionViewModel.getServerId() != serverId) {
                    vpnConnectionViewModel.stopVpnService();
                }
                vpnConnectionViewModel.setServerId(serverId);
                return Unit.INSTANCE;

        }
    }
}
