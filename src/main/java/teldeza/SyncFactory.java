package teldeza;

import dagger.internal.InstanceFactory;

public final class SyncFactory implements InstanceFactory {
    public final ValueProvider<BridgeConfig> bridgeConfigProvider;
    public final ValueProvider<CoroutineDispatchers> dispatchersProvider;

    public SyncFactory(ValueProvider<BridgeConfig> bridgeConfigProvider, ValueProvider<CoroutineDispatchers> dispatchersProvider) {
        this.bridgeConfigProvider = bridgeConfigProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public Object get() {
        // Each get() builds a new BridgeConfigSync, pulling both dependencies from their providers
        // at that moment.
        return new BridgeConfigSync(this.bridgeConfigProvider.get(), this.dispatchersProvider.get());
    }
}
