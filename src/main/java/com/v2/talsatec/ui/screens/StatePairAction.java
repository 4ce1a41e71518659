package com.v2.talsatec.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Holds the two dialog-visibility states.
 */
public final class StatePairAction implements Function0 {
    public final MutableState $showPrivacyPolicy;
    public final MutableState $showTermsOfService;
    public final int kind;

    /**
     * The first state is terms of service and the second is privacy policy. Swapping them at a
     * call site toggles the wrong dialog.
     */
    public StatePairAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.$showTermsOfService = mutableState;
        this.$showPrivacyPolicy = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both states go to every target in the same order. Values above 2 open settings terms.
        switch (this.kind) {
            case 0:
                return OnboardingScreenKt.openTermsOfService(this.$showTermsOfService, this.$showPrivacyPolicy);
            case 1:
                return OnboardingScreenKt.openPrivacyPolicy(this.$showTermsOfService, this.$showPrivacyPolicy);
            case 2:
                return SettingsScreenKt.openPrivacyPolicy(this.$showTermsOfService, this.$showPrivacyPolicy);
            default:
                return SettingsScreenKt.openTermsOfService(this.$showTermsOfService, this.$showPrivacyPolicy);
        }
    }
}
