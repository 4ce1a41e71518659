package com.v2.talsatec.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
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
    public StatePairAction(MutableState showTermsOfService, MutableState showPrivacyPolicy, int kind) {
        this.kind = kind;
        this.$showTermsOfService = showTermsOfService;
        this.$showPrivacyPolicy = showPrivacyPolicy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Onboarding's links each show their page. Settings keeps the page's URL in the first
        // state and the viewer's visibility in the second. Values above 2 open settings terms.
        switch (this.kind) {
            case 0:
                this.$showTermsOfService.setValue(true);
                return Unit.INSTANCE;
            case 1:
                this.$showPrivacyPolicy.setValue(true);
                return Unit.INSTANCE;
            case 2:
                this.$showTermsOfService.setValue("https://company.example/privacy-policy/");
                this.$showPrivacyPolicy.setValue(true);
                return Unit.INSTANCE;
            default:
                this.$showTermsOfService.setValue("https://company.example/terms-of-service/");
                this.$showPrivacyPolicy.setValue(true);
                return Unit.INSTANCE;
        }
    }
}
