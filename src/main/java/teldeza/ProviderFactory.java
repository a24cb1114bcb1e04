package teldeza;

public final class ProviderFactory implements Provider2 {

    public final ValueProvider<CoroutineDispatchers> config;
    public final ValueProvider<BridgeAuthDao> provider;
    public final ValueProvider<DeleteBridges> deleteBridges;

    public ProviderFactory(ValueProvider<CoroutineDispatchers> config,
                           ValueProvider<BridgeAuthDao> provider,
                           ValueProvider<DeleteBridges> deleteBridges) {
        this.config = config;
        this.provider = provider;
        this.deleteBridges = deleteBridges;
    }

    @Override
    public Object get() {
        // The BridgeAuthDao provider is passed through ProviderUtils.lazy rather than fetched
        // here. Config and deleteBridges are resolved on every get().
        return new BridgeCleanup(
                config.get(),
                ProviderUtils.lazy(provider),
                deleteBridges.get()
        );
    }
}
