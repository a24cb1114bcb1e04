/*
 * Dagger factory that builds a new BridgeConfigSync on every get(), passing it the current values
 * of the bridge config and dispatchers providers.
 */
package teldeza;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncFactory implements Factory {
    public final Provider<BridgeConfig> bridgeConfigProvider;
    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public SyncFactory(Provider<BridgeConfig> bridgeConfigProvider, Provider<CoroutineDispatchers> dispatchersProvider) {
        this.bridgeConfigProvider = bridgeConfigProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public Object get() {
        return new BridgeConfigSync(this.bridgeConfigProvider.get(), this.dispatchersProvider.get());
    }
}
