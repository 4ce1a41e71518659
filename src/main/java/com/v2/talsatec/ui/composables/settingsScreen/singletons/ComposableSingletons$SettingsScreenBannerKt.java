/*
 * Holds one shared two-argument composable lambda wrapping SettingsBannerContent.INSTANCE, built
 * once at class load under a fixed key with tracking off; getLambda_1$app_release returns whatever
 * lambda_1 currently holds.
 */
package com.v2.talsatec.ui.composables.settingsScreen.singletons;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings.SettingsBannerContent;

public final class ComposableSingletons$SettingsScreenBannerKt {
   public static final ComposableSingletons$SettingsScreenBannerKt INSTANCE = new ComposableSingletons$SettingsScreenBannerKt();
   public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(
      -356005918, false, SettingsBannerContent.INSTANCE
   );

   public final Function2 getLambda_1$app_release() {
      return lambda_1;
   }
}
