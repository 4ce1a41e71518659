/*
 * Builds the content of three main-screen overlays, picked by kind. Kind 0 shows
 * AnimatedBottomSheet with the loading state, kind 1 shows a TextButton whose click runs a
 * MainScreenCallback, and kind 2 shows RulesDialogBottomSheet. Every branch first honours the
 * composer's skip check, then reads its captured objects by casting the shared fields, whose types
 * differ per constructor. Actions that never change are remembered in a replace group, so one
 * instance survives recompositions. Actions that capture view models are rebuilt on every pass.
 */
package com.v2.talsatec.ui.screens;

import android.app.Activity;
import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesBottomSheetKt;
import com.v2.talsatec.ui.loading.LoadingBottomSheetKt;
import com.v2.talsatec.ui.screens.singletons.ComposableSingletons$MainScreenKt;
import com.v2.talsatec.ui.viewModel.ModeViewModel;
import com.v2.talsatec.ui.viewModel.SearchBarViewModel;
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainScreenOverlays implements Function2 {

    /**
     * Set by the constructor overload alone: the State-first one gives 0, the one with four
     * MutableStates gives 1, and the one with a SearchBarViewModel gives 2.
     */
    public final int kind;

    /**
     * argE through argH hold different types per kind. For example, argF is a State in kind 0, a
     * MutableState in kind 1 and a SearchBarViewModel in kind 2, so each branch must cast them as
     * its own constructor stored them.
     */
    public final Object argE;
    /**
     * The one field with the same type in every kind; each branch's actions capture it.
     */
    public final MutableState mutableState;
    public final Object argG;
    public final Object argH;
    public final Object argF;

    public MainScreenOverlays(State argE, MutableState mutableState, VpnConnectionViewModel argG, Context argH, State argF) {
        this.kind = 0;
        this.argE = argE;
        this.mutableState = mutableState;
        this.argG = argG;
        this.argH = argH;
        this.argF = argF;
    }

    public MainScreenOverlays(ModeViewModel argE, MutableState mutableState, MutableState argF, MutableState argG, MutableState argH) {
        this.kind = 1;
        this.argE = argE;
        this.mutableState = mutableState;
        this.argF = argF;
        this.argG = argG;
        this.argH = argH;
    }

    public MainScreenOverlays(ModeViewModel argE, SearchBarViewModel argF, MutableState mutableState, Activity argH, VpnConnectionViewModel argG) {
        this.kind = 2;
        this.argE = argE;
        this.argF = argF;
        this.mutableState = mutableState;
        this.argH = argH;
        this.argG = argG;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int changedInt = ((Number) changed).intValue();
                if ((changedInt & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    com.v2.talsatec.State showLoadingScreen = (com.v2.talsatec.State) ((State) this.argE).getValue();
                    composer2.startReplaceGroup(-1495382056);
                    // rememberedValue returns the Empty marker only on the first pass at this
                    // slot. The action is therefore built once, and later passes reuse it, still
                    // bound to the mutableState seen then.
                    Object rememberedValue = composer2.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new MainScreenAction(mutableState, 9);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 onScanClick = (Function0) rememberedValue;
                    composer2.endReplaceGroup();
                    Context argH = (Context) this.argH;

                    State argF = (State) this.argF;

                    VpnConnectionViewModel argG = (VpnConnectionViewModel) this.argG;

                    // ServerRowAction is not remembered, so a new one is created on every pass
                    // with the current argG, argH and argF.
                    LoadingBottomSheetKt.AnimatedBottomSheet(null, onScanClick, showLoadingScreen, new ServerRowAction(argG, argH, argF, mutableState, 0), composer2, 48, 1);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer3 = (Composer) composer;
                int changedInt2 = ((Number) changed).intValue();
                if ((changedInt2 & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    MutableState argG = (MutableState) this.argG;
                    MutableState argH = (MutableState) this.argH;

                    ModeViewModel argE = (ModeViewModel) this.argE;
                    MutableState mutableState = this.mutableState;

                    MutableState argF = (MutableState) this.argF;
                    // The click handler is rebuilt every pass around the view model and all four
                    // mutable states. The label is the shared lambda_2 from
                    // ComposableSingletons$MainScreenKt.
                    ButtonKt.TextButton(new MainScreenCallback(argE, mutableState, argF, argG, argH, 1), null, false, null, null, null, null, null, null, ComposableSingletons$MainScreenKt.INSTANCE.getLambda_2$app_release(), composer3, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) composer;
                int changedInt3 = ((Number) changed).intValue();
                if ((changedInt3 & 11) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // The same one-time remember as in kind 0, under this branch's own group key.
                    composer4.startReplaceGroup(-1495438923);
                    Object rememberedValue2 = composer4.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        MutableState mutableState = this.mutableState;
                        rememberedValue2 = new MainScreenAction(mutableState, 17);
                        composer4.updateRememberedValue(rememberedValue2);
                    }
                    Function0 onDismissRequest = (Function0) rememberedValue2;
                    composer4.endReplaceGroup();
                    Activity argH = (Activity) this.argH;

                    VpnConnectionViewModel argG = (VpnConnectionViewModel) this.argG;
                    // Built fresh on every pass: a rule change restarts a running VPN.
                    Function0 rulesDialogClick = () -> {
                        argG.restartVpnService();
                        return Unit.INSTANCE;
                    };
                    RulesBottomSheetKt.RulesDialogBottomSheet(null, onDismissRequest, (ModeViewModel) this.argE, (SearchBarViewModel) this.argF, rulesDialogClick, composer4, 4656, 1);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
