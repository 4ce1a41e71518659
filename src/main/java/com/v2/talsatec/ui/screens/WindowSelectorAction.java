package com.v2.talsatec.ui.screens;

import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The system-bar setup of a screen's window. kind 0 was onboarding's, any other value the
 * settings one; both now run the settings setup.
 */
public final class WindowSelectorAction implements Function0 {
    public final int kind;
    public final Window window;

    public WindowSelectorAction(Window window, int kind) {
        this.kind = kind;
        this.window = window;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Onboarding sets no bars of its own in the live code, so every kind runs the settings
        // setup.
        SettingsScreenKt.configureSystemBars(this.window);
        return Unit.INSTANCE;
    }
}
