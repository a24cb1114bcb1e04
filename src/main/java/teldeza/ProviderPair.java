package teldeza;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class ProviderPair implements Provider {
    public final Provider<QuickTileStore> firstProvider;
    public final Provider<CoroutineDispatchers> secondProvider;

    public ProviderPair(Provider<QuickTileStore> firstProvider, Provider<CoroutineDispatchers> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        // The store provider goes in through DoubleCheck.lazy, while the dispatchers are
        // fetched on each get.
        return new QuickTileManager(DoubleCheck.lazy(this.firstProvider), this.secondProvider.get());
    }
}
