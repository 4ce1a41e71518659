package app.ui.cards2;

import intrinsics.CoroutineSuspendedMarker;

import functions.ComposeNodeState;

import result.ResultKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorKt;

import com.v2.talsatec.ui.composables.rulesBottomSheet.RulesDialogCardKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that writes the card's color into colorState once. It writes highlightColor when
 * useHighlight is set, and a fixed fallback color otherwise.
 */
public final class RulesDialogCardColorEffect extends lambdas.SuspendLambda implements ComposeNodeState {
    public final boolean useHighlight;
    public final long highlightColor;
    public final MutableState colorState;

    public RulesDialogCardColorEffect(boolean useHighlight, long highlightColor, MutableState colorState, coroutines.Continuation continuation) {
        super(2, continuation);
        this.useHighlight = useHighlight;
        this.highlightColor = highlightColor;
        this.colorState = colorState;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation continuation) {
        return new RulesDialogCardColorEffect(
                this.useHighlight, this.highlightColor, this.colorState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RulesDialogCardColorEffect effect =
                (RulesDialogCardColorEffect) create((CoroutineScope) scope, (coroutines.Continuation) continuation);
        core.Unit unit = core.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSuspendedMarker suspendedMarker =
                CoroutineSuspendedMarker.COROUTINE_SUSPENDED;
        // Rethrows a failed result before any state is written.
        ResultKt.throwOnFailure(result);
        long resolvedColor =
                this.useHighlight
                        ? this.highlightColor
                        : ColorKt.Color(4281413942L);
        RulesDialogCardKt.RulesDialogCard_Hzv_svQ$lambda$2(this.colorState, resolvedColor);
        return core.Unit.INSTANCE;
    }
}
