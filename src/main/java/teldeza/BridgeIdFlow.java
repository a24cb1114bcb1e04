package teldeza;

/**
 * Key selector that returns a bridge's hueId.
 */
@Ul0(c = "app.fenlalia.data.repositories.bridges.LocalBridgeStore$bridgeDiscoveryResultSyncer$1", f = "LocalBridgeStore.kt", l = {}, m = "invokeSuspend")
public final class BridgeIdFlow extends Xl0 implements sm0 {
    public Object bridge;

    public BridgeIdFlow(Gl0<? super BridgeIdFlow> continuation) {
        super(2, (Gl0) continuation);
    }

    @Override
    public final Gl0<Zk0> b(Object value, Gl0<?> continuation) {
        BridgeIdFlow lambda = new BridgeIdFlow((Gl0) continuation);
        lambda.bridge = value;
        return (Gl0<Zk0>) (Gl0) lambda;
    }

    @Override
    public final Object l(Object obj) {
        sO.T4(obj);
        return ((Bridge) this.bridge).hueId;
    }

    @Override
    public Object n(Object value, Object continuation) {
        // Returns hueId directly, without creating a new instance as b does.
        Bridge bridge = (Bridge) value;
        Gl0 typedContinuation = (Gl0) continuation;
        if (typedContinuation != null) {
            typedContinuation.e();
        }
        sO.T4(Zk0.a);
        return bridge.hueId;
    }
}
