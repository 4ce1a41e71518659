/*
 * Wraps a check of a captured State as a Kotlin suspend lambda that takes a CoroutineScope. invoke
 * builds a fresh copy bound to the given continuation through create, then runs its body at once.
 * The body never suspends, so the callback runs, if at all, during that first invokeSuspend call.
 */
package app.compose.dispatch;

import com.v2.talsatec.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that runs {@code onStarted} when the given state is {@link State#STARTED}.
 */
public final class StartedStateAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final State currentState;
    public final Function0 onStarted;

    public StartedStateAction(State it, Function0 lambda, Continuation continuation) {
        super(2, continuation);
        this.onStarted = lambda;
        this.currentState = it;

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StartedStateAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        return new StartedStateAction(this.currentState, this.onStarted, p2);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        // Rethrows if p1 carries a failure result, before the state is checked.
        kotlin.ResultKt.throwOnFailure(p1);

        // The state was captured at construction, so this instance does not see a later change.
        if (this.currentState == State.STARTED) {
            this.onStarted.invoke();
        }
        return Unit.INSTANCE;


    }

}
