/*
 * Holds one shared two-argument composable lambda wrapping TelegramBannerContent.INSTANCE, created
 * once when the class loads, under a fixed key with tracking off; getLambda_1$app_release returns
 * whatever lambda_1 currently holds.
 */
package com.v2.talsatec.ui.composables.settingsScreen.singletons;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings.TelegramBannerContent;

public final class ComposableSingletons$SettingsScreenTelegramBannerKt {
   public static final ComposableSingletons$SettingsScreenTelegramBannerKt INSTANCE = new ComposableSingletons$SettingsScreenTelegramBannerKt();
   public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(
      1559260674, false, TelegramBannerContent.INSTANCE
   );

   public final Function2 getLambda_1$app_release() {
      return lambda_1;
   }
}
