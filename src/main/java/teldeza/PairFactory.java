/*
 * Supplies a new QuickTileUseCase on each get. The tile store is passed as a Dagger DoubleCheck
 * lazy, so it is fetched from its provider on first use and then reused by that use case. The
 * dispatchers are fetched at once.
 */
package teldeza;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class PairFactory implements Provider {
    public final Provider<QuickTileStore> tileStoreProvider;
    public final Provider<CoroutineDispatchers> utilDispatcherProvider;

    public PairFactory(Provider<QuickTileStore> tileStoreProvider, Provider<CoroutineDispatchers> utilDispatcherProvider) {
        this.tileStoreProvider = tileStoreProvider;
        this.utilDispatcherProvider = utilDispatcherProvider;
    }

    @Override
    public Object get() {
        return new QuickTileUseCase(DoubleCheck.lazy(this.tileStoreProvider), this.utilDispatcherProvider.get());
    }
}
