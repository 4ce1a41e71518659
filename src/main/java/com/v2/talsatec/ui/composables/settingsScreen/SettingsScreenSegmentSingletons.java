package com.v2.talsatec.ui.composables.settingsScreen;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings.SettingsSegmentContent;

public final class SettingsScreenSegmentSingletons {
   public static final SettingsScreenSegmentSingletons INSTANCE = new SettingsScreenSegmentSingletons();
   /**
    * Built once when the class loads. Every caller of the getter shares this one instance.
    */
   public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(
      942149596, false, SettingsSegmentContent.INSTANCE
   );

   public final Function2 getLambda_1$app_release() {
      return lambda_1;
   }
}
