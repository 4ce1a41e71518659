/*
 * Coroutine body that, each time it runs, copies the Boolean held by a read-only State into a
 * MutableState. create and invoke start a fresh instance over the same two states, and
 * invokeSuspend finishes without ever suspending.
 */
package com.v2.talsatec.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MainScreenLaunchedEffect extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final State state;
    public final MutableState mutableState;

    public MainScreenLaunchedEffect(State state, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.mutableState = mutableState;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new MainScreenLaunchedEffect(state, mutableState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Creates a new instance for this continuation and runs its body at once, with Unit as the
        // resume value.
        return ((MainScreenLaunchedEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // MainScreen's effect: the animated sheet follows shouldShowAnimation.
        boolean isVisible = (Boolean) this.state.getValue();
        this.mutableState.setValue(isVisible);
        return Unit.INSTANCE;
    }
}
