package com.v2.talsatec.ui.screens;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.v2.talsatec.State;
import com.v2.talsatec.model.LocationModel;
import com.v2.talsatec.utils.Mode;

import io.talsatec.android.talsatec.Server;

import java.util.List;

/**
 * Captures every argument of the main screen content so Compose can call it again with the same
 * values when it restarts the group.
 */
public final class MainScreenContent implements functions.ComposeNodeState {
    public final Modifier modifier;
    public final scope.ScopeType columnScope;
    public final PaddingValues contentPadding;
    public final State state;
    public final functions.NoArgAction onClickA;
    public final functions.NoArgAction onClickB;
    public final functions.NoArgAction onClickC;
    public final functions.NoArgAction onClickD;
    public final LocationModel location;
    public final String ipAddress;
    public final Server server;
    public final State vpnState;
    public final Mode mode;
    public final List firstList;
    public final List secondList;
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final functions.NoArgAction connectOnDoubleTap;
    public final int flagA;
    public final int flagB;

    public MainScreenContent(Modifier modifier, scope.ScopeType columnScope, PaddingValues contentPadding, State state, functions.NoArgAction onClickA, functions.NoArgAction onClickB, functions.NoArgAction onClickC, functions.NoArgAction onClickD, LocationModel location, String ipAddress, Server server, State vpnState, Mode mode, List firstList, List secondList, long colorA, long colorB, long colorC, long colorD, functions.NoArgAction connectOnDoubleTap, int flagA, int flagB) {
        this.modifier = modifier;
        this.columnScope = columnScope;
        this.contentPadding = contentPadding;
        this.state = state;
        this.onClickA = onClickA;
        this.onClickB = onClickB;
        this.onClickC = onClickC;
        this.onClickD = onClickD;
        this.location = location;
        this.ipAddress = ipAddress;
        this.server = server;
        this.vpnState = vpnState;
        this.mode = mode;
        this.firstList = firstList;
        this.secondList = secondList;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.connectOnDoubleTap = connectOnDoubleTap;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override // functions.ComposeNodeState
    public final Object invoke(Object composer, Object obj) {
        // Arguments are forwarded in field order. state and vpnState share a type, so swapping
        // them still compiles but passes the wrong state. The changed value must be an Integer, or
        // the cast throws.
        return MainScreenKt.invokeMainScreenContent(this.modifier, this.columnScope, this.contentPadding, this.state, this.onClickA, this.onClickB, this.onClickC, this.onClickD, this.location, this.ipAddress, this.server, this.vpnState,
                this.mode, this.firstList, this.secondList, this.colorA, this.colorB, this.colorC, this.colorD, this.connectOnDoubleTap, this.flagA, this.flagB,
                (Composer) composer, (Integer) obj);
    }
}
