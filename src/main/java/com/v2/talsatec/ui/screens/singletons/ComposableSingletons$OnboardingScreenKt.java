/*
 * Creates two four-argument composable lambdas once, at class load, wrapping the blank page and
 * onboarding page content of OnboardingPagerContent; each getter returns its single shared
 * instance.
 */
package com.v2.talsatec.ui.screens.singletons;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.v2.talsatec.ui.screens.OnboardingPagerContent;

import kotlin.jvm.functions.Function4;

public final class ComposableSingletons$OnboardingScreenKt {
    public static final ComposableSingletons$OnboardingScreenKt INSTANCE = new ComposableSingletons$OnboardingScreenKt();
    /**
     * The false argument is composableLambdaInstance's tracked flag, so both lambdas are built
     * untracked.
     */
    public static Function4 lambda_1 = ComposableLambdaKt.composableLambdaInstance(234651402, false, OnboardingPagerContent.Companion.getBlankPage());
    public static Function4 lambda_2 = ComposableLambdaKt.composableLambdaInstance(1914766420, false, OnboardingPagerContent.Companion.getOnboardingPage());

    public final Function4 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function4 getLambda_2$app_release() {
        return lambda_2;
    }
}
