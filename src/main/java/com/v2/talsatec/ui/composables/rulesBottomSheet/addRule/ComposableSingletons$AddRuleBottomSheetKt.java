package com.v2.talsatec.ui.composables.rulesBottomSheet.addRule;

import functions.ColumnContent;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.addrule.AddDomainButtonLabel;

public final class ComposableSingletons$AddRuleBottomSheetKt {
   public static final ComposableSingletons$AddRuleBottomSheetKt INSTANCE = new ComposableSingletons$AddRuleBottomSheetKt();
   /**
    * Built once when the class loads. The getter returns this same instance every time.
    */
   public static ColumnContent lambda_1 = ComposableLambdaKt.composableLambdaInstance(
      -1113867240, false, AddDomainButtonLabel.INSTANCE
   );

   public final ColumnContent getLambda_1$app_release() {
      return lambda_1;
   }
}
