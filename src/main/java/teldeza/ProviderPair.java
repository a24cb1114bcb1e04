package teldeza;

public final class ProviderPair implements Provider2 {
    public final ValueProvider<QuickTileStore> firstProvider;
    public final ValueProvider<CoroutineDispatchers> secondProvider;

    public ProviderPair(ValueProvider<QuickTileStore> firstProvider, ValueProvider<CoroutineDispatchers> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        // The store provider goes in through ProviderUtils.toLazy, while the dispatchers are
        // fetched on each get.
        return new QuickTileManager(ProviderUtils.toLazy(this.firstProvider), this.secondProvider.get());
    }
}
