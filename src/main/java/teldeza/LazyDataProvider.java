/*
 * A javax.inject Provider that builds a new DataFetcher on each get call. It passes the bridge
 * config provider wrapped by Dagger's DoubleCheck.lazy, together with dispatchers fetched at once.
 */
package teldeza;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;

public final class LazyDataProvider implements Provider {
    public final Provider<BridgeConfig> lazyBridgeConfig;
    public final Provider<CoroutineDispatchers> lazyDispatchers;

    public LazyDataProvider(Provider<BridgeConfig> bridgeConfig, Provider<CoroutineDispatchers> coroutineDispatchers) {
        super();
        lazyBridgeConfig = bridgeConfig;
        lazyDispatchers = coroutineDispatchers;
    }

    @Override
    public DataFetcher get() {
        // The bridge config is passed on as a Lazy, while the dispatchers are resolved now.
        Lazy lazyRef = DoubleCheck.lazy(lazyBridgeConfig);
        CoroutineDispatchers dispatchers = lazyDispatchers.get();
        
        // Each get call makes its own Lazy wrapper, so every DataFetcher holds a separate one.
        return new DataFetcher(lazyRef, dispatchers);
    }
}
