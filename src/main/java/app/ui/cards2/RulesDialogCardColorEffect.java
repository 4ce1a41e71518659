/*
 * Runs as a coroutine body that sets a card's color state once, choosing the highlight color when
 * useHighlight is true and the unselected rules card color from ColorKt otherwise. create copies
 * the three captured values into a fresh instance bound to the given continuation. invoke builds
 * that instance and runs invokeSuspend directly. Nothing in the body suspends, so the whole effect
 * completes within the invoke call and returns Unit.
 */
package app.ui.cards2;


import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;
import com.v2.talsatec.ui.theme.ColorKt;

import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesDialogCardKt;

import kotlinx.coroutines.CoroutineScope;

public final class RulesDialogCardColorEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean useHighlight;
    public final long highlightColor;
    public final MutableState colorState;

    public RulesDialogCardColorEffect(boolean useHighlight, long highlightColor, MutableState colorState, Continuation continuation) {
        super(2, continuation);
        this.useHighlight = useHighlight;
        this.highlightColor = highlightColor;
        this.colorState = colorState;
    }

    /**
     * Ignores the value argument, so every copy carries exactly the captured flag, color and
     * state.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RulesDialogCardColorEffect(
                this.useHighlight, this.highlightColor, this.colorState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RulesDialogCardColorEffect effect =
                (RulesDialogCardColorEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value invokeSuspend returns is discarded; invoke always answers Unit itself.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if the coroutine was resumed with a failed result, before any
        // state is touched.
        ResultKt.throwOnFailure(result);
        long resolvedColor =
                this.useHighlight
                        ? this.highlightColor
                        : ColorKt.getUnselectedRulesCardColor();
        CardColorState.setCardColor(this.colorState, resolvedColor);
        return Unit.INSTANCE;
    }
}
