/*
 * Provider that builds a new LocalBridgeListUseCase on each get() from the discovery syncer and
 * coroutine dispatchers, both fetched from their providers at that moment.
 */
package teldeza;

import javax.inject.Provider;

public final class LocalBridgeListUseCaseFactory implements Provider {

    public final Provider<BridgeDiscoverySyncer> syncer;
    public final Provider<CoroutineDispatchers> config;

    public LocalBridgeListUseCaseFactory(Provider<BridgeDiscoverySyncer> syncer,
                                         Provider<CoroutineDispatchers> config) {
        this.syncer = syncer;
        this.config = config;
    }

    @Override
    public Object get() {
        return new LocalBridgeListUseCase(
                syncer.get(),
                config.get()
        );
    }
}
