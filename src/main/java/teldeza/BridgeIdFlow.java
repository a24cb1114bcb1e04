/*
 * Single-argument suspend lambda that returns a bridge's hueId, used by BridgeDiscoverySyncer as
 * the key for matching discovered and stored bridges. It never suspends. Both its
 * create-then-resume path and its direct invoke path read the same field.
 */
package teldeza;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "app.fenlalia.data.repositories.bridges.LocalBridgeStore$bridgeDiscoveryResultSyncer$1", f = "LocalBridgeStore.kt", l = {}, m = "invokeSuspend")
public final class BridgeIdFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create before invokeSuspend reads it.
    public Object bridge;

    public BridgeIdFlow(Continuation<? super BridgeIdFlow> continuation) {
        super(2, (Continuation) continuation);
    }

    // Makes a fresh instance bound to the given value, so the template built with a null
    // continuation is never mutated.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        BridgeIdFlow lambda = new BridgeIdFlow((Continuation) continuation);
        lambda.bridge = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    // Throws ClassCastException if the captured value is not a Bridge. A bridge mapped with a
    // missing id yields "".
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return ((Bridge) this.bridge).hueId;
    }

    // Computes the key directly, without allocating a new lambda instance.
    @Override
    public Object invoke(Object value, Object continuation) {
        Bridge bridge = (Bridge) value;
        Continuation typedContinuation = (Continuation) continuation;
        if (typedContinuation != null) {
            typedContinuation.getContext();
        }
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return bridge.hueId;
    }
}
