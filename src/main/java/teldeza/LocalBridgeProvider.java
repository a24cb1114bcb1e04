/*
 * Provider that builds a new PushLinkBridgeUseCase on each get. It passes a lazy bridge store,
 * resolved and cached on first use, and the dispatchers current at call time.
 */
package teldeza;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class LocalBridgeProvider implements Provider {
    public final Provider<BridgeRepository> bridgeStoreProvider;
    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public LocalBridgeProvider(Provider<BridgeRepository> localBridgeStoreProvider, Provider<CoroutineDispatchers> valueProvider) {
        this.bridgeStoreProvider = localBridgeStoreProvider;
        this.dispatchersProvider = valueProvider;
    }

    @Override
    public Object get() {
        return new PushLinkBridgeUseCase(DoubleCheck.lazy(this.bridgeStoreProvider), this.dispatchersProvider.get());
    }
}
