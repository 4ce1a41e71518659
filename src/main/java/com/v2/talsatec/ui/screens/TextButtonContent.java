/*
 * Composable body that, unless skipped, draws a TextButton labelled by lambda_3 of
 * ComposableSingletons$MainScreenKt; its click runs a MainScreenAction over the stored state.
 */
package com.v2.talsatec.ui.screens;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.v2.talsatec.ui.screens.singletons.ComposableSingletons$MainScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonContent implements Function2 {
    public TextButtonContent(MutableState mutableState) {
        this.mutableState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedInt = ((Number) changed).intValue();
        if ((changedInt & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startReplaceGroup(-1495331243);
            // The click action is created only on the first pass at this slot, when
            // rememberedValue returns the Empty marker. It is reused after that and stays bound to
            // the state captured then.
            Object rememberedValue = composer2.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MainScreenAction(mutableState, 10);
                composer2.updateRememberedValue(rememberedValue);
            }
            Function0 onDismissRequest = (Function0) rememberedValue;
            composer2.endReplaceGroup();
            ButtonKt.TextButton(onDismissRequest, null, false, null, null, null, null, null, null, ComposableSingletons$MainScreenKt.INSTANCE.getLambda_3$app_release(), composer2, 805306374, 510);
        }
        return Unit.INSTANCE;
    }

    /**
     * Declared after the methods, but set in the constructor before invoke can run.
     */
    public final MutableState mutableState;
}
