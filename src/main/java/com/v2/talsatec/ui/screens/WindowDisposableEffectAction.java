package com.v2.talsatec.ui.screens;

import android.view.Window;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

/**
 * This holds the disposable-effect body for a window. kind 0 was onboarding's, any other value
 * the settings one; both now take the settings one.
 */
public final class WindowDisposableEffectAction implements Function1 {
    public final int kind;
    public final Window window;

    public WindowDisposableEffectAction(Window window, int kind) {
        this.kind = kind;
        this.window = window;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // obj is cast to DisposableEffectScope without a check. Any other argument type throws
        // ClassCastException before the screen function runs. Onboarding restores no bars of its
        // own in the live code, so every kind takes the settings one.
        DisposableEffectScope scope = (DisposableEffectScope) obj;
        return SettingsScreenKt.createWindowDisposable(this.window);
    }
}
