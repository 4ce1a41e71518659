package com.v2.talsatec.ui.screens;

import android.view.Window;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

/**
 * This holds the disposable-effect body for a window. kind 0 goes to onboarding, and any other
 * value goes to settings.
 */
public final class WindowDisposableEffectAction implements Function1 {
    public final int kind;
    public final Window window;

    public WindowDisposableEffectAction(Window window, int i) {
        this.kind = i;
        this.window = window;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // obj is cast to DisposableEffectScope without a check. Any other argument type throws
        // ClassCastException before either screen function runs.
        switch (this.kind) {
            case 0:
                return OnboardingScreenKt.onDisposeWindowColors(this.window, (DisposableEffectScope) obj);
            default:
                return SettingsScreenKt.createWindowDisposable(this.window, (DisposableEffectScope) obj);
        }
    }
}
