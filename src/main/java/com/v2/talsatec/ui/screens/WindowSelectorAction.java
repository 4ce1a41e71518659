package com.v2.talsatec.ui.screens;

import android.view.Window;

import kotlin.jvm.functions.Function0;

/**
 * kind picks the target: 0 runs the onboarding window setup, and any other value, unchecked, runs
 * the settings one.
 */
public final class WindowSelectorAction implements Function0 {
    public final int kind;
    public final Window window;

    public WindowSelectorAction(Window window, int i) {
        this.kind = i;
        this.window = window;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 is tested, so kinds 1, 2 and up all fall through to SettingsScreenKt.
        switch (this.kind) {
            case 0:
                return OnboardingScreenKt.applyWindowColors(this.window);
            default:
                return SettingsScreenKt.configureSystemBars(this.window);
        }
    }
}
