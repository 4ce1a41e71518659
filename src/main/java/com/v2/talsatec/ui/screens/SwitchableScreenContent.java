/*
 * Replays one of two composables with arguments captured in seven untyped slots. Kind 0 calls
 * MainScreen with a nav controller and six view models, and any other kind calls
 * LocationMainScreenCard. The slots are cast only inside invoke. Values that do not fit the chosen
 * kind are accepted by the constructor and fail later with a ClassCastException during
 * recomposition.
 */
package com.v2.talsatec.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.v2.talsatec.State;
import com.v2.talsatec.model.LocationModel;
import com.v2.talsatec.ui.composables.mainScreenElements.LocationMainScreenCardKt;
import com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel;
import com.v2.talsatec.ui.viewModel.LocationViewModel;
import com.v2.talsatec.ui.viewModel.ModeViewModel;
import com.v2.talsatec.ui.viewModel.SearchBarViewModel;
import com.v2.talsatec.ui.viewModel.ServerListViewModel;
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel;

import io.talsatec.android.talsatec.Server;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableScreenContent implements Function2 {
    /**
     * 0 selects MainScreen; every other value selects LocationMainScreenCard.
     */
    public final int kind;
    public final Modifier modifier;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Changed mask of the original call; invoke sets bit 0 and passes the result through
     * updateChangedFlags.
     */
    public final int flagA;
    /**
     * Handed to the callee untouched as its final argument.
     */
    public final int flagB;

    /**
     * kind comes last and is not checked. Callers must put the slots in the callee's parameter
     * order.
     */
    public SwitchableScreenContent(Modifier modifier, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int flagA, int flagB, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                // A restart runs the composable again with its own changed flags and defaults.
                MainScreenKt.MainScreen(modifier, (NavHostController) first, (ServerListViewModel) second, (LocationViewModel) third,
                        (VpnConnectionViewModel) fourth, (ConnectionHistoryViewModel) fifth, (SearchBarViewModel) sixth,
                        (ModeViewModel) seventh, composer2, RecomposeScopeImplKt.updateChangedFlags(flagA | 1), flagB);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                // Here first to seventh become LocationModel, String, Server, State, Function0,
                // State and Function0. fourth and sixth share a type, as do fifth and seventh, so
                // mixing them up still compiles.
                LocationMainScreenCardKt.LocationMainScreenCard(modifier, (LocationModel) first, (String) second, (Server) third, (State) fourth,
                        (Function0) fifth, (State) sixth, (Function0) seventh, composer2, RecomposeScopeImplKt.updateChangedFlags(flagA | 1), flagB);
                return Unit.INSTANCE;
            }
        }
    }
}
