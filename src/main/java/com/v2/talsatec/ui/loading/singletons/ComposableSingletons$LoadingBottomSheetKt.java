/*
 * Builds two composable lambdas once, when the class is first loaded, around the cancel and
 * try-again button content, and the getters hand out those same instances so every caller reuses
 * one object instead of allocating a new one per composition.
 */
package com.v2.talsatec.ui.loading.singletons;

import app.compose.dispatch.CancelButtonContent;
import app.compose.dispatch.TryAgainButtonContent;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$LoadingBottomSheetKt {
    public static final ComposableSingletons$LoadingBottomSheetKt INSTANCE = new ComposableSingletons$LoadingBottomSheetKt();
    public static Function3 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-859321435, false, CancelButtonContent.getCancelButtonContent());
    public static Function3 lambda_2 = ComposableLambdaKt.composableLambdaInstance(-1203256754, false, TryAgainButtonContent.getTryAgainButtonContent());

    public final Function3 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function3 getLambda_2$app_release() {
        return lambda_2;
    }
}
