package com.v2.talsatec.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import core.Unit;

import kotlinx.coroutines.CoroutineScope;

/**
 * Effect body that reads a boolean from state and writes it into mutableState. It finishes in one
 * step and never suspends.
 */
public final class MainScreenLaunchedEffect extends coroutines.SuspendLambda
        implements functions.ComposeNodeState {
    public final State state;
    public final MutableState mutableState;

    public MainScreenLaunchedEffect(State state, MutableState mutableState, continuations.Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.mutableState = mutableState;
    }

    @Override
    public final continuations.Continuation create(Object scope, continuations.Continuation continuation) {
        return new MainScreenLaunchedEffect(state, mutableState, continuation);
    }

    @Override // functions.ComposeNodeState
    public final Object invoke(Object scope, Object continuation) {
        // Each launch builds a fresh instance through create. The captured states are shared
        // between instances, but the coroutine state is not.
        return ((MainScreenLaunchedEffect) create((CoroutineScope) scope, (continuations.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.SuspendMarker suspended = intrinsics.SuspendMarker.COROUTINE_SUSPENDED;
        results.ResultKt.checkFailure(obj);
        boolean isVisible = MainScreenKt.MainScreen$lambda$37(this.state);
        MainScreenKt.MainScreen$lambda$14(this.mutableState, isVisible);
        return Unit.INSTANCE;
    }
}
