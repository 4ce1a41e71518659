package com.v2.talsatec.ui.screens;

import android.content.Context;

import com.v2.talsatec.ui.composables.settingsScreen.SettingsScreenTelegramBannerKt;

/**
 * A settings action bound to a context and run later. Kind 0 runs the settings handler, and every
 * other kind runs the banner handler.
 */
public final class ContextSupplier implements functions.NoArgAction {
    public final int kind;
    public final Context context;

    public ContextSupplier(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // functions.NoArgAction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingsScreenKt.handleSettingsAction(this.context);
            default:
                return SettingsScreenTelegramBannerKt.handleBannerAction(this.context);
        }
    }
}
