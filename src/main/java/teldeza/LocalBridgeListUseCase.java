/*
 * Use case that returns the flow from the bridge DAO's getAllWithAuth query and reports the IO
 * dispatcher, taken from the injected dispatchers, as the one to run on.
 */
package teldeza;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LocalBridgeListUseCase extends UseCase {
    public final CoroutineDispatcher dispatcher;

    public final BridgeDiscoverySyncer localBridgeStore;

    public LocalBridgeListUseCase(BridgeDiscoverySyncer localBridgeStore, CoroutineDispatchers dispatchers) {
        Intrinsics.checkNotNullParameter(localBridgeStore, "localBridgeStore");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        this.localBridgeStore = localBridgeStore;
        this.dispatcher = dispatchers.io;
    }

    @Override
    public CoroutineDispatcher getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public Flow execute(Object params) {
        // The params must be Unit: the cast rejects any other type, and the check rejects null.
        Intrinsics.checkNotNullParameter((Unit) params, "params");
        return this.localBridgeStore.bridgeDao.getAllWithAuth();
    }
}
