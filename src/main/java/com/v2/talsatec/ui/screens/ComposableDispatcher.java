package com.v2.talsatec.ui.screens;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.v2.talsatec.State;
import com.v2.talsatec.ui.composables.elements.NodeSwitchKt;
import com.v2.talsatec.ui.composables.mainScreenElements.TopBarMainScreenKt;
import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesBottomSheetKt;
import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesDialogTopBarKt;
import com.v2.talsatec.ui.viewModel.ModeViewModel;
import com.v2.talsatec.ui.viewModel.SearchBarViewModel;
import com.v2.talsatec.utils.Mode;

/**
 * Restart block shared by six composables. The kind picks the target, and the Object slots hold
 * different types for each kind, so each constructor only works with its own case below.
 */
public final class ComposableDispatcher implements functions.ComposeNodeState {
    public final int kind;

    public final Modifier modifier;
    public final Object argD;
    public final Object argH;
    public final Object argJ;
    public final Object argI;
    public final int flagA;
    public final int flagB;

    /**
     * Only kinds 0 and 3 come through this constructor, and the scope is stored in argH. Kind 0
     * needs a PagerState in argI and a composable function in argJ. Kind 3 needs a State in argI
     * and a Mode in argJ. Any other kind fails at the casts in invoke.
     */
    public ComposableDispatcher(Modifier modifier, scope.ScopeType scopeType, Object argI, functions.NoArgAction argD, Object argJ, int flagA, int flagB, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.argH = scopeType;
        this.argI = argI;
        this.argD = argD;
        this.argJ = argJ;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    public ComposableDispatcher(Modifier modifier, functions.NoArgAction argD, ModeViewModel argH, SearchBarViewModel argI, functions.NoArgAction argJ, int flagA, int flagB) {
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
     * Kind 1 stores its strings in argH, argI and argJ and its action in argD.
     */
    public ComposableDispatcher(String argH, functions.NoArgAction argD, Modifier modifier, String argI, String argJ, int flagA, int flagB) {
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
     * Kind 2 keeps a string in argD rather than an action, so the type of argD depends on kind.
     */
    public ComposableDispatcher(Modifier modifier, String argH, functions.ComposableFunction1 argJ, String argI, String argD, int flagA, int flagB) {
        this.kind = 2;
        this.modifier = modifier;
        this.argH = argH;
        this.argJ = argJ;
        this.argI = argI;
        this.argD = argD;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    public ComposableDispatcher(Modifier modifier, functions.NoArgAction argD, functions.NoArgAction argH, functions.ComposableFunction1 argJ, String argI, int flagA, int flagB) {
        this.kind = 5;
        this.modifier = modifier;
        this.argD = argD;
        this.argH = argH;
        this.argJ = argJ;
        this.argI = argI;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override // functions.ComposeNodeState
    public final Object invoke(Object composer, Object changed) {
        // The default branch handles kind 5 and any value above it.
        switch (kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                // Unboxing a null changed value throws NullPointerException.
                int changedInt = (Integer) changed;
                return OnboardingScreenKt.updateOnboardingContent(modifier, (scope.ScopeType) argH, (PagerState) argI, (functions.NoArgAction) argD, (functions.ComposableFunction1) argJ, flagA, flagB, composer2, changedInt);
            case 1:
                Composer composer3 = (Composer) composer;
                int changedInt2 = (Integer) changed;
                return WebViewScreenKt.reRunWebViewScreen((String) argH, (functions.NoArgAction) argD, modifier, (String) argI, (String) argJ, flagA, flagB, composer3, changedInt2);
            case 2:
                Composer composer4 = (Composer) composer;
                int changedInt3 = (Integer) changed;
                return NodeSwitchKt.recomposeNodeSwitchContent(modifier, (String) argH, (functions.ComposableFunction1) argJ, (String) argI, (String) argD, flagA, flagB, composer4, changedInt3);
            case 3:
                Composer composer5 = (Composer) composer;
                int changedInt4 = (Integer) changed;
                return TopBarMainScreenKt.topBarMainScreenLambda(modifier, (scope.ScopeType) argH, (State) argI, (functions.NoArgAction) argD, (Mode) argJ, flagA, flagB, composer5, changedInt4);
            case 4:
                Composer composer6 = (Composer) composer;
                int changedInt5 = (Integer) changed;
                return RulesBottomSheetKt.recomposeRulesDialogBottomSheet(modifier, (functions.NoArgAction) argD, (ModeViewModel) argH, (SearchBarViewModel) argI, (functions.NoArgAction) argJ, flagA, flagB, composer6, changedInt5);
            default:
                Composer composer7 = (Composer) composer;
                int changedInt6 = (Integer) changed;
                return RulesDialogTopBarKt.topBarRecompose(modifier, (functions.NoArgAction) argD, (functions.NoArgAction) argH, (functions.ComposableFunction1) argJ, (String) argI, flagA, flagB, composer7, changedInt6);
        }
    }
}
