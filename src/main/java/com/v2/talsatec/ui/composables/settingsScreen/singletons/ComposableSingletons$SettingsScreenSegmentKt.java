/*
 * Holds one shared two-argument composable lambda wrapping SettingsSegmentContent.INSTANCE, built
 * once at class load under a fixed key with tracking off; getLambda_1$app_release returns whatever
 * lambda_1 currently holds.
 */
package com.v2.talsatec.ui.composables.settingsScreen.singletons;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings.SettingsSegmentContent;

public final class ComposableSingletons$SettingsScreenSegmentKt {
   public static final ComposableSingletons$SettingsScreenSegmentKt INSTANCE = new ComposableSingletons$SettingsScreenSegmentKt();
   public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(
      942149596, false, SettingsSegmentContent.INSTANCE
   );

   public final Function2 getLambda_1$app_release() {
      return lambda_1;
   }
}
