package app.talsatec.model;

import io.talsatec.android.talsatec.ConfigCallback;
import io.talsatec.android.talsatec.TalsaTec;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that fetches logs once and passes them to the callback. Each invoke builds a new
 * instance through create, so the scope field belongs to one run.
 */
public final class ConfigFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TalsaTec vpn;
    public final ConfigCallback callback;

    public ConfigFetchContinuation(TalsaTec vpn, ConfigCallback callback, Continuation<Object> completion) {
        super(2, completion);
        this.vpn = vpn;
        this.callback = callback;
    }

    @Override
    public Continuation create(Object value, Continuation<?> completion) {
        ConfigFetchContinuation cont = new ConfigFetchContinuation(vpn, callback, (Continuation<Object>) completion);
        // The scope stays with the copy that runs the body.
        cont.scope = value;
        return cont;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // runs the body at once on a fresh copy; the body never suspends
        return ((ConfigFetchContinuation) create((CoroutineScope) scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure carried in the resumed value is rethrown before any call into the library.
        ResultKt.throwOnFailure(result);

        // no text back means the call failed; report the library's last error code
        String logs = TalsaTec.fetchLogs(this.vpn);
        // One run calls at most one of onReceived or onError.
        if (logs != null)
            this.callback.onReceived(logs);
        else
            this.callback.onError(new TalsaTecError(TalsaTec.lastErrorCode(this.vpn)));

        return Unit.INSTANCE;
    }

    public Object scope;
}
