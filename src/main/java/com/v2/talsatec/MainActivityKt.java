/*
 * Lets Java rerun the activity's theme content with a given composer. It fetches the shared
 * lambda_2, calls it with the adjusted changed flags and returns whatever the lambda returns.
 */
package com.v2.talsatec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Top-level functions of MainActivity.kt, written out in Java.
 */
public final class MainActivityKt {
    private MainActivityKt() {
    }

    /**
     * Runs MainActivity's content again in the given composer. The force bit set in the flags keeps
     * the group from being skipped.
     */
    public static final Object recomposeMainActivityContent(int changed, Composer composer, int force) {
        return ComposableSingletons$MainActivityKt.INSTANCE.getLambda_2$app_release().invoke(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
    }
}
