/*
 * Holds one shared two-argument composable lambda wrapping TopBarContent.INSTANCE, built once at
 * class load under a fixed key with tracking off; getLambda_1$app_release returns the current
 * lambda_1.
 */
package com.v2.talsatec.ui.composables.settingsScreen.singletons;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings.TopBarContent;

public final class ComposableSingletons$SettingsScreenTopBarKt {
   public static final ComposableSingletons$SettingsScreenTopBarKt INSTANCE = new ComposableSingletons$SettingsScreenTopBarKt();
   public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(
      1255193634, false, TopBarContent.INSTANCE
   );

   public final Function2 getLambda_1$app_release() {
      return lambda_1;
   }
}
