/*
 * Second combine stage. It takes the Triggers built by stage 1 and the Boolean from the next flow,
 * and returns a copy in which only aTileIsActive is replaced.
 */
package teldeza;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c="app.fenlalia.base.util.ConnectionTriggers$allowedToConnectFlow$2", f="ConnectionTriggers.kt", l={}, m="invokeSuspend")
public final class AllowedToConnectFlow2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public AllowedToConnectFlow2(Continuation<? super AllowedToConnectFlow2> continuation) {
        super(3, null);
    }

    @Override
    public Object invoke(Object current, Object value, Object continuation) {
        ConnectionTriggers.Triggers triggers = (ConnectionTriggers.Triggers) current;
        boolean bool = (Boolean) value;
        Continuation completion = (Continuation) continuation;
        if (completion != null) {
            completion.getContext();
        }
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // Mask 31 is 1+2+4+8+16, so the first five fields come from triggers. Bit 32 is clear, so
        // aTileIsActive takes bool. For example, triggers with wifiConnected true and bool true
        // gives wifiConnected true and aTileIsActive true.
        return ConnectionTriggers.Triggers.copy(triggers, false, false, false, false, false, bool, 31);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ConnectionTriggers.Triggers.copy(null, false, false, false, false, false, false, 31);
        throw null;
    }
}
