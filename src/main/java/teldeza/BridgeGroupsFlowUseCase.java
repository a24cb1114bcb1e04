/*
 * Use case that runs on the IO dispatcher and, given a Unit parameter, builds a flow that combines
 * the locally stored bridges with their stored auth entries. A BridgeSearchUseCase built with null
 * does the merging. The stores are injected once, and each createFlow call opens a new observation
 * of both sources.
 */
package teldeza;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

public final class BridgeGroupsFlowUseCase extends FlowUseCase {
    public final BridgeRepository bridgeStore;
    public final BridgeAuthStore authStore;
    public final CoroutineDispatcher dispatcher;

    public BridgeGroupsFlowUseCase(BridgeRepository localBridgeStore, BridgeAuthStore localBridgeAuthStore, CoroutineDispatchers dispatchers) {
        Intrinsics.checkNotNullParameter(localBridgeStore, "localBridgeStore");
        Intrinsics.checkNotNullParameter(localBridgeAuthStore, "localBridgeAuthStore");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        this.bridgeStore = localBridgeStore;
        this.authStore = localBridgeAuthStore;
        // Only the IO dispatcher is kept from the dispatcher set; getDispatcher hands it back to
        // the FlowUseCase base.
        this.dispatcher = dispatchers.io;
    }

    @Override
    public CoroutineDispatcher getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public Flow createFlow(Object parameters) {
        // The parameter carries no data: null is rejected, and any non-Unit value fails the cast.
        Intrinsics.checkNotNullParameter((Unit) parameters, "params");
        return new CombinedFlow(this.bridgeStore.localStore.bridgeDataSource.observeBridges(), this.authStore.authSource.observeAuths(), new BridgeSearchUseCase(null));
    }
}
