package com.v2.talsatec.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable contents for the main screen. They are created once at class load and handed
 * out through the getters below.
 */
public final class ComposableSingletons$MainScreenKt {
    public static final ComposableSingletons$MainScreenKt INSTANCE = new ComposableSingletons$MainScreenKt();
    /**
     * Wraps the empty domain text, which draws nothing and only runs the skip check.
     */
    public static functions.ComposeNodeState lambda_1 = ComposableLambdaKt.composableLambdaInstance(1974576177, false, DomainTextContent.EMPTY_CONTENT);
    /**
     * The yes and no labels are the button contents used by MainScreenOverlays and
     * TextButtonContent.
     */
    public static functions.ColumnContent lambda_2 = ComposableLambdaKt.composableLambdaInstance(96217770, false, YesNoButtonLabel.YES_LABEL);
    public static functions.ColumnContent lambda_3 = ComposableLambdaKt.composableLambdaInstance(-245461144, false, YesNoButtonLabel.NO_LABEL);
    public static functions.ComposeNodeState lambda_4 = ComposableLambdaKt.composableLambdaInstance(966184643, false, DomainTextContent.ADD_DOMAIN_TEXT);
    public static functions.ComposeNodeState lambda_5 = ComposableLambdaKt.composableLambdaInstance(795345186, false, DomainTextContent.DOMAIN_QUESTION_TEXT);

    public final functions.ComposeNodeState getLambda_1$app_release() {
        return lambda_1;
    }

    public final functions.ColumnContent getLambda_2$app_release() {
        return lambda_2;
    }

    public final functions.ColumnContent getLambda_3$app_release() {
        return lambda_3;
    }

    public final functions.ComposeNodeState getLambda_4$app_release() {
        return lambda_4;
    }

    public final functions.ComposeNodeState getLambda_5$app_release() {
        return lambda_5;
    }
}
