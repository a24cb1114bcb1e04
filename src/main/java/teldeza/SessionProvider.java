/*
 * Factory that builds a SaveQuickTile from a lazily wrapped QuickTileStore provider and the
 * current CoroutineDispatchers.
 */
package teldeza;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;

public final class SessionProvider implements Provider {
    public final Provider<QuickTileStore> bridgeConfigProvider;
    public final Provider<CoroutineDispatchers> preferenceStoreProvider;

    public SessionProvider(Provider<QuickTileStore> bridgeConfigProvider, Provider<CoroutineDispatchers> preferenceStoreProvider) {
        this.bridgeConfigProvider = bridgeConfigProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public Object get() {
        // The bridge config is handed over lazily
        Lazy provider = DoubleCheck.lazy(bridgeConfigProvider);
        // The dispatchers are fetched now, while the store is fetched only on the first Lazy.get()
        // and then reused by that Lazy.
        CoroutineDispatchers dispatchers = preferenceStoreProvider.get();
        return new SaveQuickTile(provider, dispatchers);
    }
}
