package teldeza;

public final class BridgeFactory implements Provider2 {
    public final ValueProvider<LightRepository> bridgeRepositoryProvider;

    public BridgeFactory(ValueProvider<LightRepository> bridgeRepositoryProvider) {
        this.bridgeRepositoryProvider = bridgeRepositoryProvider;
    }

    @Override
    public Object get() {
        // Builds a new LightFilterProvider around the repository on every call.
        return new LightFilterProvider(this.bridgeRepositoryProvider.get());
    }
}
