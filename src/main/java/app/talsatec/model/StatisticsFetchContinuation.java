/*
 * Runs a coroutine body that fetches traffic statistics from a TalsaTec instance and reports them
 * to a GlobalStatisticsCallback. invoke builds a fresh copy through create, carrying vpn, callback
 * and scope, and runs invokeSuspend on that copy directly. The body decodes the returned JSON into
 * GlobalStatistics and calls onReceived. If nothing comes back, it wraps the library's last error
 * code in a TalsaTecError and calls onError.
 */
package app.talsatec.model;

import io.talsatec.android.talsatec.GlobalStatisticsCallback;
import io.talsatec.android.talsatec.TalsaTec;
import io.talsatec.android.talsatec.GlobalStatistics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

public final class StatisticsFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TalsaTec vpn;
    public final GlobalStatisticsCallback callback;

    public StatisticsFetchContinuation(TalsaTec vpn, GlobalStatisticsCallback callback, Continuation<Object> completion) {
        super(2, completion);
        this.vpn = vpn;
        this.callback = callback;
    }

    @Override
    public Continuation create(Object value, Continuation<?> completion) {
        StatisticsFetchContinuation cont = new StatisticsFetchContinuation(vpn, callback, (Continuation<Object>) completion);
        cont.scope = value;
        return cont;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // runs the body at once on a fresh copy; the body never suspends
        return ((StatisticsFetchContinuation) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any fetch is made.
        ResultKt.throwOnFailure(result);

        // statistics come back as JSON; null means the call failed
        String stats = TalsaTec.fetchStatistics(this.vpn);
        // Malformed JSON makes decodeFromString throw, so the exception leaves this method instead
        // of reaching onError.
        if (stats != null)
            this.callback.onReceived((GlobalStatistics) Json.Default.decodeFromString(GlobalStatistics.Companion.serializer(), stats));
        else
            this.callback.onError(new TalsaTecError(TalsaTec.lastErrorCode(this.vpn)));

        return Unit.INSTANCE;
    }

    public Object scope;
}
