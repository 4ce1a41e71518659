/*
 * Replays one of six screen composables when Compose restarts a recompose scope. Each constructor
 * records the arguments of one call together with a kind, and invoke casts the stored objects back
 * to that composable's parameter types and calls it with the supplied Composer. The four arg
 * fields are plain Objects whose meaning depends on kind, so the constructor and the kind must
 * match. Otherwise a mismatched non-null value only shows up as a ClassCastException during
 * recomposition.
 */
package com.v2.talsatec.ui.screens;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.v2.talsatec.State;
import com.v2.talsatec.ui.composables.elements.NodeSwitchKt;
import com.v2.talsatec.ui.composables.mainScreenElements.TopBarMainScreenKt;
import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesBottomSheetKt;
import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesDialogTopBarKt;
import com.v2.talsatec.ui.viewModel.ModeViewModel;
import com.v2.talsatec.ui.viewModel.SearchBarViewModel;
import com.v2.talsatec.utils.Mode;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    /**
     * Selects the callee in invoke: 0 OnboardingScreen, 1 WebViewScreen, 2 NodeSwitchContent, 3
     * TopBarMainScreen, 4 RulesDialogBottomSheet, and 5 or any other value RulesDialogTopBar.
     */
    public final int kind;

    public final Modifier modifier;
    public final Object argD;
    public final Object argH;
    public final Object argJ;
    public final Object argI;
    /**
     * Changed mask of the original call; invoke sets its lowest bit and passes the result through
     * updateChangedFlags before handing it on.
     */
    public final int flagA;
    /**
     * Passed to the callee unchanged as its last argument.
     */
    public final int flagB;

    /**
     * Only kinds 0 and 3 come through this constructor, and the controller is stored in argH. Kind 0
     * needs a PagerState in argI and a composable function in argJ. Kind 3 needs a State in argI
     * and a Mode in argJ. Any other kind fails at the casts in invoke.
     */
    public ComposableDispatcher(Modifier modifier, NavHostController navController, Object argI, Function0 argD, Object argJ, int flagA, int flagB, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.argH = navController;
        this.argI = argI;
        this.argD = argD;
        this.argJ = argJ;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    /**
     * Kind 4: the parameters come in the same order RulesDialogBottomSheet takes them, so invoke
     * can hand argD, argH, argI and argJ back in that order.
     */
    public ComposableDispatcher(Modifier modifier, Function0 argD, ModeViewModel argH, SearchBarViewModel argI, Function0 argJ, int flagA, int flagB) {
        this.kind = 4;
        this.modifier = modifier;
        this.argD = argD;
        this.argH = argH;
        this.argI = argI;
        this.argJ = argJ;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    /**
     * Kind 1, for WebViewScreen. Three of its parameters are Strings, so swapping argH, argI and
     * argJ at a call site compiles but shows the wrong values.
     */
    public ComposableDispatcher(String argH, Function0 argD, Modifier modifier, String argI, String argJ, int flagA, int flagB) {
        this.kind = 1;
        this.argH = argH;
        this.argD = argD;
        this.modifier = modifier;
        this.argI = argI;
        this.argJ = argJ;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    /**
     * Kind 2, for NodeSwitchContent. The last String lands in argD, which invoke passes as the
     * callee's last value argument.
     */
    public ComposableDispatcher(Modifier modifier, String argH, Function1 argJ, String argI, String argD, int flagA, int flagB) {
        this.kind = 2;
        this.modifier = modifier;
        this.argH = argH;
        this.argJ = argJ;
        this.argI = argI;
        this.argD = argD;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    /**
     * Kind 5, for RulesDialogTopBar. argD and argH are both Function0, so their order must follow
     * the callee's.
     */
    public ComposableDispatcher(Modifier modifier, Function0 argD, Function0 argH, Function1 argJ, String argI, int flagA, int flagB) {
        this.kind = 5;
        this.modifier = modifier;
        this.argD = argD;
        this.argH = argH;
        this.argJ = argJ;
        this.argI = argI;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                // Only modifier and argH are read on this path; argI, argJ and argD stay unused.
                Composer composer2 = (Composer) composer;
                // The onboarding content has no composable of its own in the live code; the
                // restart runs OnboardingScreen, which holds the pager state and both callbacks.
                OnboardingScreenKt.OnboardingScreen(modifier, (NavHostController) argH, composer2, RecomposeScopeImplKt.updateChangedFlags(flagA | 1), flagB);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                WebViewScreenKt.WebViewScreen((String) argH, (Function0) argD, modifier, (String) argI, (String) argJ, composer3, RecomposeScopeImplKt.updateChangedFlags(flagA | 1), flagB);
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) composer;
                NodeSwitchKt.NodeSwitchContent(modifier, (String) argH, (Function1) argJ, (String) argI, (String) argD, composer4, RecomposeScopeImplKt.updateChangedFlags(flagA | 1), flagB);
                return Unit.INSTANCE;
            case 3:
                Composer composer5 = (Composer) composer;
                TopBarMainScreenKt.TopBarMainScreen(modifier, (NavHostController) argH, (State) argI, (Function0) argD, (Mode) argJ, composer5, RecomposeScopeImplKt.updateChangedFlags(flagA | 1), flagB);
                return Unit.INSTANCE;
            case 4:
                Composer composer6 = (Composer) composer;
                RulesBottomSheetKt.RulesDialogBottomSheet(modifier, (Function0) argD, (ModeViewModel) argH, (SearchBarViewModel) argI, (Function0) argJ, composer6, RecomposeScopeImplKt.updateChangedFlags(flagA | 1), flagB);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) composer;
                RulesDialogTopBarKt.RulesDialogTopBar(modifier, (Function0) argD, (Function0) argH, (Function1) argJ, (String) argI, composer7, RecomposeScopeImplKt.updateChangedFlags(flagA | 1), flagB);
                return Unit.INSTANCE;
        }
    }
}
