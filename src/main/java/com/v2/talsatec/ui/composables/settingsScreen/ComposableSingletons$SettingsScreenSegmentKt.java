package com.v2.talsatec.ui.composables.settingsScreen;

import functions.ComposeNodeState;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings.SettingsSegmentContent;

public final class ComposableSingletons$SettingsScreenSegmentKt {
   public static final ComposableSingletons$SettingsScreenSegmentKt INSTANCE = new ComposableSingletons$SettingsScreenSegmentKt();
   /**
    * Built once when the class loads. Every caller of the getter shares this one instance.
    */
   public static ComposeNodeState lambda_1 = ComposableLambdaKt.composableLambdaInstance(
      942149596, false, SettingsSegmentContent.INSTANCE
   );

   public final ComposeNodeState getLambda_1$app_release() {
      return lambda_1;
   }
}
