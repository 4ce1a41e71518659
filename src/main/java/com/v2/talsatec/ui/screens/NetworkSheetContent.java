/*
 * Composable body for the network sheet. It remembers a dismiss action over isNetworkSheetVisible
 * and a host callback over the two dialog states, then shows NetworkModalBottomSheet with those
 * callbacks and the four view models. Each remembered callback lives in its own replace group. It
 * is created on the first pass at its slot, reused afterwards, and keeps the MutableState
 * instances captured at that time.
 */
package com.v2.talsatec.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.v2.talsatec.ui.composables.networkBottomSheet.NetworkModalBottomSheetKt;
import com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel;
import com.v2.talsatec.ui.viewModel.ModeViewModel;
import com.v2.talsatec.ui.viewModel.SearchBarViewModel;
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NetworkSheetContent implements Function2 {
    public final ConnectionHistoryViewModel connectionHistoryViewModel;
    public final ModeViewModel modeViewModel;
    public final VpnConnectionViewModel vpnConnectionViewModel;
    public final SearchBarViewModel searchBarViewModel;
    /**
     * Captured only by the remembered dismiss action; the sheet receives that action, not the
     * state itself.
     */
    public final MutableState isNetworkSheetVisible;
    /**
     * Written by the host callback, together with showAddDomainDialog below.
     */
    public final MutableState selectedHost;
    public final MutableState showAddDomainDialog;

    public NetworkSheetContent(ConnectionHistoryViewModel connectionHistoryViewModel, ModeViewModel modeViewModel, VpnConnectionViewModel vpnConnectionViewModel, SearchBarViewModel searchBarViewModel, MutableState isNetworkSheetVisible, MutableState selectedHost, MutableState showAddDomainDialog) {
        this.connectionHistoryViewModel = connectionHistoryViewModel;
        this.modeViewModel = modeViewModel;
        this.vpnConnectionViewModel = vpnConnectionViewModel;
        this.searchBarViewModel = searchBarViewModel;
        this.isNetworkSheetVisible = isNetworkSheetVisible;
        this.selectedHost = selectedHost;
        this.showAddDomainDialog = showAddDomainDialog;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedInt = ((Number) changed).intValue();
        if ((changedInt & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // First slot: the dismiss action, built once because rememberedValue returns the Empty
            // marker only before anything is stored here.
            composer2.startReplaceGroup(-1495461417);
            Object rememberedValue = composer2.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MainScreenAction(isNetworkSheetVisible, 16);
                composer2.updateRememberedValue(rememberedValue);
            }
            Function0 onDismissRequest = (Function0) rememberedValue;
            composer2.endReplaceGroup();
            // Second slot, separate from the first so that each remembered value keeps its own
            // position.
            composer2.startReplaceGroup(-1495458936);
            Object rememberedValue2 = composer2.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                // A tapped host is kept for the add-domain dialog, which is then shown.
                rememberedValue2 = (Function1<String, Unit>) host -> {
                    // The host string is stored exactly as received, and then the dialog flag is
                    // set to true. Calling the callback twice simply overwrites the host.
                    selectedHost.setValue(host);
                    showAddDomainDialog.setValue(true);
                    return Unit.INSTANCE;
                };
                composer2.updateRememberedValue(rememberedValue2);
            }
            Function1 onShowBottomSheet = (Function1) rememberedValue2;
            composer2.endReplaceGroup();
            ConnectionHistoryViewModel connectionHistoryViewModel = this.connectionHistoryViewModel;
            ModeViewModel modeViewModel = this.modeViewModel;
            VpnConnectionViewModel vpnConnectionViewModel = this.vpnConnectionViewModel;
            SearchBarViewModel searchBarViewModel = this.searchBarViewModel;
            // The first argument is the remembered dismiss action and the sixth is the host
            // callback; the seventh is passed as null.
            NetworkModalBottomSheetKt.NetworkModalBottomSheet(onDismissRequest, connectionHistoryViewModel, modeViewModel, vpnConnectionViewModel, searchBarViewModel, onShowBottomSheet, null, composer2, 234054, 64);
        }
        return Unit.INSTANCE;
    }
}
