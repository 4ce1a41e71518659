/*
 * Serves as a Compose restart lambda for three composables, chosen by kind: 0 reruns onboarding, 1
 * reruns settings, and any other value reruns the settings top bar. Each call passes the stored
 * modifier, controller and flags along with the composer it is given.
 */
package com.v2.talsatec.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.v2.talsatec.ui.composables.settingsScreen.SettingsScreenTopBarKt;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentComposableAction implements Function2 {
    /**
     * Only $changed is altered before the call; $changed2 is passed through untouched on every
     * branch.
     */
    public final int $changed;
    public final int $changed2;
    public final NavHostController $navController;
    public final Modifier $modifier;
    public final int kind;

    public ScreenContentComposableAction(Modifier modifier, NavHostController navController, int changed, int changed2, int kind) {
        this.kind = kind;
        this.$modifier = modifier;
        this.$navController = navController;
        this.$changed = changed;
        this.$changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The first argument must be a Composer or the cast throws; the second argument is
                // ignored.
                Composer composer = (Composer) obj;
                // A restart runs the screen again with its own changed flags and defaults.
                OnboardingScreenKt.OnboardingScreen(this.$modifier, this.$navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed2);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                // The | 1 sets bit 0 of the changed flags before updateChangedFlags adjusts them,
                // so kind 1 restarts settings exactly as kind 0 restarts onboarding.
                SettingsScreenKt.SettingsScreen(this.$modifier, this.$navController, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed2);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here, negatives included.
            default:
                Composer composer3 = (Composer) obj;
                SettingsScreenTopBarKt.SettingsScreenTopBar(this.$modifier, this.$navController, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed2);
                return Unit.INSTANCE;
        }
    }
}
