/*
 * Runs a coroutine body that stores a chosen server's id in the repository of a
 * ServerListViewModel. Kotlin's coroutine machinery calls invoke() with a scope and a
 * continuation. invoke() builds a fresh copy through create() and runs invokeSuspend() at once,
 * which writes server.id and finishes without suspending.
 */
package com.v2.talsatec.ui.viewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import io.talsatec.android.talsatec.Server;

public final class ServerSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ServerListViewModel viewModel;
    public final Server server;

    public ServerSelectCoroutine(ServerListViewModel viewModel, Server server, Continuation continuation) {
        // Arity 2 matches the Function2 form of scope plus continuation.
        super(2, continuation);
        this.viewModel =  viewModel;
        this.server = server;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ServerSelectCoroutine(viewModel, server, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation){
        return ((ServerSelectCoroutine)create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result){
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming result carries a failure, before any write happens.
        ResultKt.throwOnFailure(result);
        viewModel.serverRepository.setSelectedServerId(server.id);
        return Unit.INSTANCE;
    }


}
