package teldeza;

public final class PairFactory implements Provider2 {
    public final ValueProvider<QuickTileStore> tileStoreProvider;
    public final ValueProvider<CoroutineDispatchers> utilDispatcherProvider;

    public PairFactory(ValueProvider<QuickTileStore> tileStoreProvider, ValueProvider<CoroutineDispatchers> utilDispatcherProvider) {
        this.tileStoreProvider = tileStoreProvider;
        this.utilDispatcherProvider = utilDispatcherProvider;
    }

    @Override
    public Object get() {
        // The tile store is passed on as a provider and resolved later; dispatchers are resolved
        // now, once per call.
        return new QuickTileUseCase(ProviderUtils.toProvider(this.tileStoreProvider), this.utilDispatcherProvider.get());
    }
}
