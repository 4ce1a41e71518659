/*
 * Replays MainScreenKt.MainScreenContent when its recompose scope restarts. The constructor
 * captures all twenty arguments of the original call plus two changed masks, and invoke hands them
 * back in the same order with a fresh Composer. Nothing here reads or changes the captured values.
 * A restart therefore sees the same references that were passed when this object was built,
 * including the same State objects and lists.
 */
package com.v2.talsatec.ui.screens;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.v2.talsatec.State;
import com.v2.talsatec.model.LocationModel;
import com.v2.talsatec.utils.Mode;

import io.talsatec.android.talsatec.Server;

import androidx.navigation.NavHostController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainScreenContent implements Function2 {
    public final Modifier modifier;
    public final NavHostController navController;
    public final PaddingValues contentPadding;
    public final State connectionState;
    /**
     * The four onShow callbacks and onConnectButtonClick are only stored and forwarded; invoke
     * never calls them.
     */
    public final Function0 onShowLocationSheet;
    public final Function0 onShowModeSheet;
    public final Function0 onShowRulesSheet;
    public final Function0 onShowNetworkSheet;
    public final LocationModel locationInfo;
    public final String flagUrl;
    public final Server server;
    public final State vpnState;
    public final Mode mode;
    /**
     * Both lists are kept by reference, so changes made to them after construction are visible
     * when the call is replayed.
     */
    public final List selectedServices;
    public final List allServices;
    /**
     * The four traffic counters are forwarded as raw longs, with no unit conversion in this class.
     */
    public final long bytesReceivedPerSecond;
    public final long bytesSentPerSecond;
    public final long totalBytesReceived;
    public final long totalBytesSent;
    public final Function0 onConnectButtonClick;
    /**
     * First changed mask. invoke sets bit 0 before updateChangedFlags; for example, 4 becomes 5.
     */
    public final int flagA;
    /**
     * Second changed mask. It also goes through updateChangedFlags, but is passed without the
     * extra bit 0.
     */
    public final int flagB;

    /**
     * Callers must pass arguments in the same order as MainScreenContent takes them. Several
     * neighbours share a type, so the four Function0 callbacks and the four longs can be swapped
     * without a compile error.
     */
    public MainScreenContent(Modifier modifier, NavHostController navController, PaddingValues contentPadding, State connectionState, Function0 onShowLocationSheet, Function0 onShowModeSheet, Function0 onShowRulesSheet, Function0 onShowNetworkSheet, LocationModel locationInfo, String flagUrl, Server server, State vpnState, Mode mode, List selectedServices, List allServices, long bytesReceivedPerSecond, long bytesSentPerSecond, long totalBytesReceived, long totalBytesSent, Function0 onConnectButtonClick, int flagA, int flagB) {
        this.modifier = modifier;
        this.navController = navController;
        this.contentPadding = contentPadding;
        this.connectionState = connectionState;
        this.onShowLocationSheet = onShowLocationSheet;
        this.onShowModeSheet = onShowModeSheet;
        this.onShowRulesSheet = onShowRulesSheet;
        this.onShowNetworkSheet = onShowNetworkSheet;
        this.locationInfo = locationInfo;
        this.flagUrl = flagUrl;
        this.server = server;
        this.vpnState = vpnState;
        this.mode = mode;
        this.selectedServices = selectedServices;
        this.allServices = allServices;
        this.bytesReceivedPerSecond = bytesReceivedPerSecond;
        this.bytesSentPerSecond = bytesSentPerSecond;
        this.totalBytesReceived = totalBytesReceived;
        this.totalBytesSent = totalBytesSent;
        this.onConnectButtonClick = onConnectButtonClick;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        // Arguments are forwarded in field order. connectionState and vpnState share a type, so swapping
        // them still compiles but passes the wrong state. A restart runs the composable again with
        // its own changed flags.
        MainScreenKt.MainScreenContent(this.modifier, this.navController, this.contentPadding, this.connectionState, this.onShowLocationSheet, this.onShowModeSheet, this.onShowRulesSheet, this.onShowNetworkSheet, this.locationInfo, this.flagUrl, this.server, this.vpnState,
                this.mode, this.selectedServices, this.allServices, this.bytesReceivedPerSecond, this.bytesSentPerSecond, this.totalBytesReceived, this.totalBytesSent, this.onConnectButtonClick,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flagA | 1), RecomposeScopeImplKt.updateChangedFlags(this.flagB));
        return Unit.INSTANCE;
    }
}
