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

/**
 * Captures every argument of the main screen content so Compose can call it again with the same
 * values when it restarts the group.
 */
public final class MainScreenContent implements Function2 {
    public final Modifier modifier;
    public final NavHostController columnScope;
    public final PaddingValues contentPadding;
    public final State state;
    public final Function0 onClickA;
    public final Function0 onClickB;
    public final Function0 onClickC;
    public final Function0 onClickD;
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
    public final Function0 connectOnDoubleTap;
    public final int flagA;
    public final int flagB;

    public MainScreenContent(Modifier modifier, NavHostController columnScope, PaddingValues contentPadding, State state, Function0 onClickA, Function0 onClickB, Function0 onClickC, Function0 onClickD, LocationModel location, String ipAddress, Server server, State vpnState, Mode mode, List firstList, List secondList, long colorA, long colorB, long colorC, long colorD, Function0 connectOnDoubleTap, int flagA, int flagB) {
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

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        // Arguments are forwarded in field order. state and vpnState share a type, so swapping
        // them still compiles but passes the wrong state. A restart runs the composable again with
        // its own changed flags.
        MainScreenKt.MainScreenContent(this.modifier, this.columnScope, this.contentPadding, this.state, this.onClickA, this.onClickB, this.onClickC, this.onClickD, this.location, this.ipAddress, this.server, this.vpnState,
                this.mode, this.firstList, this.secondList, this.colorA, this.colorB, this.colorC, this.colorD, this.connectOnDoubleTap,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flagA | 1), RecomposeScopeImplKt.updateChangedFlags(this.flagB));
        return Unit.INSTANCE;
    }
}
