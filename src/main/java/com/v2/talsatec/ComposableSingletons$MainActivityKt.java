/*
 * Keeps the activity's two composable lambdas as static singletons, each wrapped once by
 * composableLambdaInstance when the class loads. MainActivity.onCreate fetches lambda_2 through
 * its getter and passes it to setContent.
 */
package com.v2.talsatec;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * MainActivity's content lambdas: lambda_1 is the navigation graph, lambda_2 the theme around it,
 * which setContent receives. Built once when the class loads.
 */
public final class ComposableSingletons$MainActivityKt {
    public static final ComposableSingletons$MainActivityKt INSTANCE = new ComposableSingletons$MainActivityKt();
    /**
     * Each key must stay unique and unchanged so Compose can match these groups between
     * recompositions.
     */
    public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(1356389812, false, ComposeContentFunction.navGraphContent);
    public static Function2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(-1047226445, false, ComposeContentFunction.themeContent);

    /**
     * The getters hand out the same static objects on every call, so each setContent or
     * recomposition reuses one instance.
     */
    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda_2;
    }
}
