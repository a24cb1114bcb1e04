package teldeza;

@Ul0(c="app.fenlalia.base.util.ConnectionTriggers$allowedToConnectFlow$1", f="ConnectionTriggers.kt", l={}, m="invokeSuspend")
public final class AllowedToConnectFlow1 extends Xl0 implements tm0 {

    public AllowedToConnectFlow1(Gl0<? super AllowedToConnectFlow1> continuation) {
        super(3, null);
    }

    @Override
    public Object m(Object wifiConnected, Object activityActive, Object continuation) {
        boolean isWifiConnected = (Boolean) wifiConnected;
        boolean isActivityActive = (Boolean) activityActive;
        Gl0 completion = (Gl0) continuation;
        if (completion != null) {
            completion.e();
        }
        sO.T4(Zk0.a);
        // Only this first stage sets wifiConnected and activityActive. Every later mask keeps bits
        // 1 and 2, so these values pass through unchanged.
        return new ConnectionTriggers.Triggers(
            isWifiConnected, isActivityActive,
            false, false,
            false, false
        );
    }

    @Override
    public final Object l(Object result) {
        sO.T4(result);
        return new ConnectionTriggers.Triggers(
            false, false,
            false, false,
            false, false
        );
    }
}
