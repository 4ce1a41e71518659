/*
 * Two preview slot lambdas, each wrapped once by composableLambdaInstance when the class loads:
 * lambda_1 draws StarRating and lambda_2 draws AccountLinkText. Both skip when allowed and
 * otherwise compose their single child.
 */
package com.v2.talsatec.ui.composables.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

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
   public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(1599406490, false,
      (Function2<Composer, Integer, Unit>) (composer, changed) -> {
         // OnboardingRectanglePreview2's title slot: the star rating.
         if ((changed & 11) == 2 && composer.getSkipping()) {
            // Skipping keeps the slot's previous output. It happens only while the composer is
            // skipping and the changed-flags test passes.
            composer.skipToGroupEnd();
         } else {
            OnboardingRectangleKt.StarRating(null, 4.2, composer, 48, 1);
         }
         return Unit.INSTANCE;
      });
   public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(21226812, false,
      (Function2<Composer, Integer, Unit>) (composer, changed) -> {
         // OnboardingRectanglePreview5's footer slot.
         if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            OnboardingRectangleKt.AccountLinkText(composer, 0);
         }
         return Unit.INSTANCE;
      });

   /**
    * Returning the static fields means every preview gets the same lambda object, so Compose can
    * treat the slot as unchanged.
    */
   public final Function2 getLambda_1$app_release() {
      return lambda_1;
   }

   public final Function2 getLambda_2$app_release() {
      return lambda_2;
   }
}
