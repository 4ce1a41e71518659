/*
 * Holds one shared three-argument composable lambda wrapping AddDomainButtonLabel.INSTANCE, built
 * once at class load under a fixed key with tracking off; getLambda_1$app_release returns whatever
 * lambda_1 currently holds.
 */
package com.v2.talsatec.ui.composables.rulesBottomSheet.addRule.singletons;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.addrule.AddDomainButtonLabel;

public final class ComposableSingletons$AddRuleBottomSheetKt {
   public static final ComposableSingletons$AddRuleBottomSheetKt INSTANCE = new ComposableSingletons$AddRuleBottomSheetKt();
   public static Function3 lambda_1 = ComposableLambdaKt.composableLambdaInstance(
      -1113867240, false, AddDomainButtonLabel.INSTANCE
   );

   public final Function3 getLambda_1$app_release() {
      return lambda_1;
   }
}
