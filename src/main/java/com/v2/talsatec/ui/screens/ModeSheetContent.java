/*
 * Composable body for the mode sheet. Unless the composer may skip, it shows ModeModalBottomSheet
 * for the stored ModeViewModel and passes a ScreenActionLambda over the activity and the VPN view
 * model as the finish callback.
 */
package com.v2.talsatec.ui.screens;

import android.app.Activity;

import androidx.compose.runtime.Composer;

import app.compose.dispatch.ScreenActionLambda;

import com.v2.talsatec.ui.composables.modeBottomSheet.ModeModalBottomSheetKt;
import com.v2.talsatec.ui.viewModel.ModeViewModel;
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModeSheetContent implements Function2 {
    public final ModeViewModel modeViewModel;
    public final Activity activity;
    public final VpnConnectionViewModel vpnConnectionViewModel;

    public ModeSheetContent(ModeViewModel modeViewModel, Activity activity, VpnConnectionViewModel vpnConnectionViewModel) {
        this.modeViewModel = modeViewModel;
        this.activity = activity;
        this.vpnConnectionViewModel = vpnConnectionViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedInt = ((Number) changed).intValue();
        // The body is skipped only when changed masked with 11 equals 2 and the composer reports
        // that it may skip.
        if ((changedInt & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Not remembered: every pass that is not skipped allocates a new callback over the
            // same two fields.
            ScreenActionLambda onUpdateFinished = new ScreenActionLambda(activity, vpnConnectionViewModel);
            ModeModalBottomSheetKt.ModeModalBottomSheet(null, modeViewModel, (Function0) onUpdateFinished, composer2, 64, 1);
        }
        return Unit.INSTANCE;
    }
}
