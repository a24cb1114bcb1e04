package teldeza;

@Ul0(c="app.fenlalia.base.util.ConnectionTriggers$allowedToConnectFlow$3", f="ConnectionTriggers.kt", l={}, m="invokeSuspend")
public final class AllowedToConnectFlow3 extends Xl0 implements tm0 {

    public AllowedToConnectFlow3(Gl0<? super AllowedToConnectFlow3> continuation) {
        super(3, null);
    }

    @Override
    public Object m(Object current, Object value, Object continuation) {
        ConnectionTriggers.Triggers triggers = (ConnectionTriggers.Triggers) current;
        boolean bool = (Boolean) value;
        Gl0 completion = (Gl0) continuation;
        if (completion != null) {
            completion.e();
        }
        sO.T4(Zk0.a);
        // Mask 47 (all bits but 16) keeps every field except aTileIsEnabled, which takes the new
        // Boolean.
        return ConnectionTriggers.Triggers.copy(triggers, false, false, false, false, bool, false, 47);
    }

    @Override
    public final Object l(Object result) {
        sO.T4(result);
        ConnectionTriggers.Triggers.copy(null, false, false, false, false, false, false, 47);
        throw null;
    }
}
