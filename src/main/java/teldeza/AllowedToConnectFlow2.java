package teldeza;

@Ul0(c="app.fenlalia.base.util.ConnectionTriggers$allowedToConnectFlow$2", f="ConnectionTriggers.kt", l={}, m="invokeSuspend")
public final class AllowedToConnectFlow2 extends Xl0 implements tm0 {

    public AllowedToConnectFlow2(Gl0<? super AllowedToConnectFlow2> continuation) {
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
        // Mask 31 keeps the first five fields from triggers, so only aTileIsActive takes the new
        // Boolean.
        return ConnectionTriggers.Triggers.copy(triggers, false, false, false, false, false, bool, 31);
    }

    @Override
    public final Object l(Object result) {
        sO.T4(result);
        ConnectionTriggers.Triggers.copy(null, false, false, false, false, false, false, 31);
        throw null;
    }
}
