/*
 * A Provider that builds a new ConnectNewBridgeUseCase on each get call. It passes the repository
 * provider wrapped by DoubleCheck.lazy, so the repository is obtained only when that Lazy is first
 * read, together with the dispatchers fetched right away.
 */
package teldeza;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;

public final class LazyRepositoryProvider implements Provider {
    public final Provider<BridgeRepository> lazyRepository;

    public final Provider<CoroutineDispatchers> lazyDispatchers;

    public LazyRepositoryProvider(Provider<BridgeRepository> moduleRepository, Provider<CoroutineDispatchers> moduleDispatcher) {
        super();
        lazyRepository = moduleRepository;
        lazyDispatchers = moduleDispatcher;
    }

    @Override
    public ConnectNewBridgeUseCase get() {
        // The repository is passed on as a Lazy, while the dispatchers are resolved now.
        Lazy lazyRef = DoubleCheck.lazy(lazyRepository);
        CoroutineDispatchers dispatchers = lazyDispatchers.get();
        
        return new ConnectNewBridgeUseCase(lazyRef, dispatchers);
    }
}
