package com.v2.talsatec.ui.composables.onboarding;

import functions.ComposeNodeState;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import onboarding.OnboardingRectangleFirstLambda;
import onboarding.OnboardingRectangleSecondLambda;

/**
 * Holds one shared instance of each lambda, so callers reuse these objects rather than allocating
 * new ones.
 */
public final class OnboardingRectangleSingletons {
   public static final OnboardingRectangleSingletons INSTANCE = new OnboardingRectangleSingletons();
   /**
    * The integer is the key handed to composableLambdaInstance. Keep it unchanged and distinct
    * from the key of lambda_2.
    */
   public static ComposeNodeState lambda_1 = ComposableLambdaKt.composableLambdaInstance(1599406490, false, OnboardingRectangleFirstLambda.INSTANCE);
   public static ComposeNodeState lambda_2 = ComposableLambdaKt.composableLambdaInstance(21226812, false, OnboardingRectangleSecondLambda.INSTANCE);

   public final ComposeNodeState getLambda_1$app_release() {
      return lambda_1;
   }

   public final ComposeNodeState getLambda_2$app_release() {
      return lambda_2;
   }
}
