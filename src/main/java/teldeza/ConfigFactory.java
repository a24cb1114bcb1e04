/*
 * Provider that builds a new BridgeConfig on each get call, taking the BridgeRepository from the
 * injected provider at that moment rather than at construction.
 */
package teldeza;

import javax.inject.Provider;

public final class ConfigFactory implements Provider {
    public final Provider<BridgeRepository> provider;

    public ConfigFactory(final Provider<BridgeRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        final BridgeRepository bridgeRepository = this.provider.get();
        return new BridgeConfig(bridgeRepository);
    }
}
