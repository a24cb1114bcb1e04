/*
 * Third combine stage. It returns a copy of the incoming Triggers with aTileIsEnabled set from the
 * next flow's Boolean and every other field kept.
 */
package teldeza;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c="app.fenlalia.base.util.ConnectionTriggers$allowedToConnectFlow$3", f="ConnectionTriggers.kt", l={}, m="invokeSuspend")
public final class AllowedToConnectFlow3 extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public AllowedToConnectFlow3(Continuation<? super AllowedToConnectFlow3> continuation) {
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
        // Mask 47 is 1+2+4+8+32, so every field except aTileIsEnabled comes from triggers. Bit 16
        // is clear, so bool fills aTileIsEnabled. A Triggers that already holds aTileIsActive true
        // keeps it.
        return ConnectionTriggers.Triggers.copy(triggers, false, false, false, false, bool, false, 47);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ConnectionTriggers.Triggers.copy(null, false, false, false, false, false, false, 47);
        throw null;
    }
}
