package com.v2.talsatec.ui.composables.settingsScreen;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings.TopBarContent;

public final class SettingsScreenTopBarSingletons {
   public static final SettingsScreenTopBarSingletons INSTANCE = new SettingsScreenTopBarSingletons();
   /**
    * Built once at class load. The getter returns this same shared instance every time.
    */
   public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(
      1255193634, false, TopBarContent.INSTANCE
   );

   public final Function2 getLambda_1$app_release() {
      return lambda_1;
   }
}
