package teldeza;

import javax.inject.Provider;

/**
 * Each get() builds a new SaveQuickTile rather than caching one.
 */
public final class SessionProvider implements Provider2 {
    public final ValueProvider<BridgeConfig> bridgeConfigProvider;
    public final ValueProvider<CoroutineDispatchers> preferenceStoreProvider;

    public SessionProvider(ValueProvider<BridgeConfig> bridgeConfigProvider, ValueProvider<CoroutineDispatchers> preferenceStoreProvider) {
        this.bridgeConfigProvider = bridgeConfigProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public Object get() {
        // The bridge config is handed over lazily
        Provider provider = ProviderUtils.lazy(bridgeConfigProvider);
        // The dispatchers are resolved now, at build time, unlike the bridge config.
        CoroutineDispatchers dispatchers = preferenceStoreProvider.get();
        return new SaveQuickTile(provider, dispatchers);
    }
}
