package teldeza;

/**
 * Builds a new ConnectNewBridgeUseCase on every get().
 */
public final class LazyRepositoryProvider implements Provider2 {
    public final ValueProvider<BridgeRepository> lazyRepository;

    public final ValueProvider<CoroutineDispatchers> lazyDispatchers;

    public LazyRepositoryProvider(ValueProvider<BridgeRepository> moduleRepository, ValueProvider<CoroutineDispatchers> moduleDispatcher) {
        super();
        lazyRepository = moduleRepository;
        lazyDispatchers = moduleDispatcher;
    }

    @Override
    public ConnectNewBridgeUseCase get() {
        // The repository is passed on as a LazyRef, while the dispatchers are resolved now.
        LazyRef lazyRef = ProviderUtils.asLazyProvider(lazyRepository);
        CoroutineDispatchers dispatchers = lazyDispatchers.get();
        
        return new ConnectNewBridgeUseCase(lazyRef, dispatchers);
    }
}
