package com.v2.talsatec.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.v2.talsatec.ui.composables.settingsScreen.SettingsScreenTopBarKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda shared by three screens. Modifier, content and both change masks are fixed
 * when it is built and passed through unchanged on every invocation.
 */
public final class ScreenContentComposableAction implements Function2 {
    public final int $changed;
    public final int $changed2;
    public final o0.A_2 $content;
    public final Modifier $modifier;
    public final int kind;

    /**
     * Argument order is modifier, content, changed, changed2, kind. kind comes last even though it
     * is stored first.
     */
    public ScreenContentComposableAction(Modifier modifier, o0.A_2 content, int i, int i2, int i3) {
        this.kind = i3;
        this.$modifier = modifier;
        this.$content = content;
        this.$changed = i;
        this.$changed2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 is onboarding and 1 is settings. Every other value, not just 2, goes to the top
        // bar.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // obj2 must be a non-null Integer. Unboxing a null throws NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                return OnboardingScreenKt.updateOnboardingScreen(this.$modifier, this.$content, this.$changed, this.$changed2, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return SettingsScreenKt.reRunSettingsScreen(this.$modifier, this.$content, this.$changed, this.$changed2, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return SettingsScreenTopBarKt.topBarUpdateScope(this.$modifier, this.$content, this.$changed, this.$changed2, composer3, intValue3);
        }
    }
}
