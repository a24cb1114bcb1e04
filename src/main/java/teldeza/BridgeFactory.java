/*
 * Supplies a new LightFilterProvider on each get, wrapping the LightRepository the injected
 * provider returns at that call.
 */
package teldeza;

import javax.inject.Provider;

public final class BridgeFactory implements Provider {
    public final Provider<LightRepository> bridgeRepositoryProvider;

    public BridgeFactory(Provider<LightRepository> bridgeRepositoryProvider) {
        this.bridgeRepositoryProvider = bridgeRepositoryProvider;
    }

    @Override
    public Object get() {
        return new LightFilterProvider(this.bridgeRepositoryProvider.get());
    }
}
