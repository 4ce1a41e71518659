/*
 * Marks onboarding as completed from inside a coroutine. invoke builds a fresh instance for the
 * given continuation and runs invokeSuspend on it, which stores true through the captured
 * preferences helper and returns Unit without suspending.
 */
package com.v2.talsatec.ui.screens;

import com.v2.talsatec.utils.PreferencesHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OnboardingCompletionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreferencesHelper $preferencesHelper;

    public OnboardingCompletionCoroutine(PreferencesHelper preferencesHelper, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, continuation);
        $preferencesHelper = preferencesHelper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new OnboardingCompletionCoroutine($preferencesHelper, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((OnboardingCompletionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here, so the flag is set only when the coroutine resumes
        // normally.
        ResultKt.throwOnFailure(obj);
        $preferencesHelper.setOnboardingCompleted(true);
        return Unit.INSTANCE;
    }
}
