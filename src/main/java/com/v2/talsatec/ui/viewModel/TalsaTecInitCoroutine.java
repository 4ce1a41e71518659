/*
 * Coroutine body that starts TalsaTec initialization for a ServerListViewModel. invoke() builds a
 * fresh copy via create() and runs invokeSuspend(). invokeSuspend() passes the view model's
 * application and an InitializeTalsaTecCallback wrapping the view model to
 * TalsaTec.getInstance().initialize(), then returns Unit without suspending.
 */
package com.v2.talsatec.ui.viewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


import io.talsatec.android.talsatec.TalsaTec;



public final class TalsaTecInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ServerListViewModel viewModel;

    public TalsaTecInitCoroutine(ServerListViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel =  viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies carry only the view model; the incoming value is ignored.
        return new TalsaTecInitCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation){
        return ((TalsaTecInitCoroutine)create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result){
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown here, so initialize() is not called.
        ResultKt.throwOnFailure(result);
        TalsaTec.getInstance().initialize(viewModel.getApplication(), new InitializeTalsaTecCallback(viewModel));
        return Unit.INSTANCE;
    }



}
