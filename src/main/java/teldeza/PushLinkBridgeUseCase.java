package teldeza;

import dagger.Lazy;

/** LocalBridgeConnector under the name its push-link callers use; they pass doPushLink = true. */
public final class PushLinkBridgeUseCase extends LocalBridgeConnector {
    public PushLinkBridgeUseCase(Lazy<BridgeRepository> bridgeRepository, CoroutineDispatchers dispatchers) {
        super(bridgeRepository, dispatchers);
    }
}
