package teldeza;

/**
 * Builds a new DataFetcher on every get().
 */
public final class LazyDataProvider implements Provider2 {
    public final ValueProvider<BridgeConfig> lazyBridgeConfig;
    public final ValueProvider<CoroutineDispatchers> lazyDispatchers;

    public LazyDataProvider(ValueProvider<BridgeConfig> bridgeConfig, ValueProvider<CoroutineDispatchers> coroutineDispatchers) {
        super();
        lazyBridgeConfig = bridgeConfig;
        lazyDispatchers = coroutineDispatchers;
    }

    @Override
    public DataFetcher get() {
        // The bridge config is passed on as a LazyRef, while the dispatchers are resolved now.
        LazyRef lazyRef = ProviderUtils.asLazyProvider(lazyBridgeConfig);
        CoroutineDispatchers dispatchers = lazyDispatchers.get();
        
        return new DataFetcher(lazyRef, dispatchers);
    }
}
