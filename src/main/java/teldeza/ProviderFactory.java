package teldeza;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class ProviderFactory implements Provider {

    public final Provider<CoroutineDispatchers> config;
    public final Provider<BridgeAuthDao> provider;
    public final Provider<DeleteBridges> deleteBridges;

    public ProviderFactory(Provider<CoroutineDispatchers> config,
                           Provider<BridgeAuthDao> provider,
                           Provider<DeleteBridges> deleteBridges) {
        this.config = config;
        this.provider = provider;
        this.deleteBridges = deleteBridges;
    }

    @Override
    public Object get() {
        // The BridgeAuthDao provider is passed through DoubleCheck.lazy rather than fetched
        // here. Config and deleteBridges are resolved on every get().
        return new BridgeCleanup(
                config.get(),
                DoubleCheck.lazy(provider),
                deleteBridges.get()
        );
    }
}
