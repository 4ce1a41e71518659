package com.v2.talsatec.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared pager contents for onboarding, one blank page and one onboarding page. Both are created
 * once at class load.
 */
public final class ComposableSingletons$OnboardingScreenKt {
    public static final ComposableSingletons$OnboardingScreenKt INSTANCE = new ComposableSingletons$OnboardingScreenKt();
    public static functions.ComposableLambdaScopeFunction lambda_1 = ComposableLambdaKt.composableLambdaInstance(234651402, false, OnboardingPagerContent.BLANK_PAGE);
    public static functions.ComposableLambdaScopeFunction lambda_2 = ComposableLambdaKt.composableLambdaInstance(1914766420, false, OnboardingPagerContent.ONBOARDING_PAGE);

    public final functions.ComposableLambdaScopeFunction getLambda_1$app_release() {
        return lambda_1;
    }

    public final functions.ComposableLambdaScopeFunction getLambda_2$app_release() {
        return lambda_2;
    }
}
