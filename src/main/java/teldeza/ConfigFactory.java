package teldeza;

public final class ConfigFactory implements Provider2 {
    public final ValueProvider<BridgeRepository> provider;

    public ConfigFactory(final ValueProvider<BridgeRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        final BridgeRepository bridgeRepository = this.provider.get();
        return new BridgeConfig(bridgeRepository);
    }
}
