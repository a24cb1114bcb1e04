package teldeza;

public final class LocalBridgeListUseCaseFactory implements Provider2 {

    public final ValueProvider<BridgeDiscoverySyncer> syncer;
    public final ValueProvider<CoroutineDispatchers> config;

    public LocalBridgeListUseCaseFactory(ValueProvider<BridgeDiscoverySyncer> syncer,
                                         ValueProvider<CoroutineDispatchers> config) {
        this.syncer = syncer;
        this.config = config;
    }

    @Override
    public Object get() {
        // Builds a new use case on each get(), resolving the syncer and dispatchers at call time.
        return new LocalBridgeListUseCase(
                syncer.get(),
                config.get()
        );
    }
}
