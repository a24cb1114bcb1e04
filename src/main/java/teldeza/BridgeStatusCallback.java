/*
 * Wraps a bridge status activity as a no-argument Kotlin function that, when invoked, asks the
 * activity to refresh its bridge state.
 */
package teldeza;

import app.fenlalia.BridgeStatusActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final public class BridgeStatusCallback extends Lambda implements Function0 {
    public final BridgeStatusActivity activity;

    /**
     * The 0 passed to Lambda is the function's arity, matching Function0.
     */
    public BridgeStatusCallback(BridgeStatusActivity activity) { super(0); this.activity = activity; }

    @Override
    public Object invoke() {
        // Returns Unit.INSTANCE because there is no result to pass back.
        this.activity.refreshBridgeState();
        return Unit.INSTANCE;
    }
}
