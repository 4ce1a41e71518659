/*
 * Creates five composable lambdas once, when the class is first loaded, and each getter returns
 * the same instance. lambda_1, lambda_4 and lambda_5 wrap the three DomainTextContent instances,
 * and lambda_2 and lambda_3 wrap the yes and no labels.
 */
package com.v2.talsatec.ui.screens.singletons;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.v2.talsatec.ui.screens.DomainTextContent;
import com.v2.talsatec.ui.screens.YesNoButtonLabel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$MainScreenKt {
    public static final ComposableSingletons$MainScreenKt INSTANCE = new ComposableSingletons$MainScreenKt();
    /**
     * Wraps EMPTY_CONTENT, which draws nothing and only applies the skip check.
     */
    public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(1974576177, false, DomainTextContent.EMPTY_CONTENT);
    /**
     * lambda_2 and lambda_3 are Function3, the shape TextButton takes for its content in
     * MainScreenOverlays and TextButtonContent.
     */
    public static Function3 lambda_2 = ComposableLambdaKt.composableLambdaInstance(96217770, false, YesNoButtonLabel.Companion.getYesLabel());
    public static Function3 lambda_3 = ComposableLambdaKt.composableLambdaInstance(-245461144, false, YesNoButtonLabel.Companion.getNoLabel());
    public static Function2 lambda_4 = ComposableLambdaKt.composableLambdaInstance(966184643, false, DomainTextContent.ADD_DOMAIN_TEXT);
    public static Function2 lambda_5 = ComposableLambdaKt.composableLambdaInstance(795345186, false, DomainTextContent.DOMAIN_QUESTION_TEXT);

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function3 getLambda_2$app_release() {
        return lambda_2;
    }

    public final Function3 getLambda_3$app_release() {
        return lambda_3;
    }

    public final Function2 getLambda_4$app_release() {
        return lambda_4;
    }

    public final Function2 getLambda_5$app_release() {
        return lambda_5;
    }
}
