package teldeza;

import app.fenlalia.BridgeStatusActivity;

final public class BridgeStatusCallback extends LambdaBase implements NoArgFunction {
    public final BridgeStatusActivity activity;

    public BridgeStatusCallback(BridgeStatusActivity activity) { super(0); this.activity = activity; }

    @Override
    public Object invoke() {
        // Returns UnitValue.INSTANCE because there is no result to pass back.
        this.activity.refreshBridgeState();
        return UnitValue.INSTANCE;
    }
}
