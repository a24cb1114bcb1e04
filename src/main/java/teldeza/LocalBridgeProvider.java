package teldeza;

/**
 * Each get() builds a new PushLinkBridgeUseCase.
 */
public final class LocalBridgeProvider implements Provider2 {
    public final ValueProvider<BridgeRepository> bridgeStoreProvider;
    public final ValueProvider<CoroutineDispatchers> dispatchersProvider;

    public LocalBridgeProvider(ValueProvider<BridgeRepository> localBridgeStoreProvider, ValueProvider<CoroutineDispatchers> valueProvider) {
        this.bridgeStoreProvider = localBridgeStoreProvider;
        this.dispatchersProvider = valueProvider;
    }

    @Override
    public Object get() {
        // The bridge store is passed on as a provider, while the dispatchers are fetched now.
        return new PushLinkBridgeUseCase(ProviderUtils.asProvider(this.bridgeStoreProvider), this.dispatchersProvider.get());
    }
}
