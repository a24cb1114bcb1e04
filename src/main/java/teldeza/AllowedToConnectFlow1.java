/*
 * First combine stage. It turns the current wifi and activity booleans into a new Triggers that
 * holds those two values, with the other four fields false for later stages to fill in. combine
 * calls invoke to do the work. The continuation's context is fetched but not used, and
 * throwOnFailure on Unit never throws.
 */
package teldeza;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c="app.fenlalia.base.util.ConnectionTriggers$allowedToConnectFlow$1", f="ConnectionTriggers.kt", l={}, m="invokeSuspend")
public final class AllowedToConnectFlow1 extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public AllowedToConnectFlow1(Continuation<? super AllowedToConnectFlow1> continuation) {
        super(3, null);
    }

    @Override
    public Object invoke(Object wifiConnected, Object activityActive, Object continuation) {
        // Both values are unboxed, so a null or non-Boolean argument fails here with an exception.
        boolean isWifiConnected = (Boolean) wifiConnected;
        boolean isActivityActive = (Boolean) activityActive;
        Continuation completion = (Continuation) continuation;
        if (completion != null) {
            completion.getContext();
        }
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return new ConnectionTriggers.Triggers(
            isWifiConnected, isActivityActive,
            false, false,
            false, false
        );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return new ConnectionTriggers.Triggers(
            false, false,
            false, false,
            false, false
        );
    }
}
