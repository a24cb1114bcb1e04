/*
 * Creates a BridgeService per call, joining the per-bridge arguments with dependencies read from
 * QueryDependencies providers at that moment.
 */
package teldeza;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class QueryFactory implements BridgeService.BridgeServiceFactory {
    public final QueryDependencies dependencies;

    public QueryFactory(QueryDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public BridgeService create(boolean useHttps, long bridgeId, String deviceId, String bridgeUrl, String username, Function2<? super Long, ? super ConnectionState2, Unit> statusChanged) {
        QueryDependencies arg = this.dependencies;
        // Arguments must follow BridgeService's constructor order.
        return new BridgeService(arg.dispatchers.get(), arg.connectionMonitor.get(), useHttps, arg.clientFactory.get(), arg.syncManagerFactory.get(), bridgeId, deviceId, bridgeUrl, username, statusChanged, arg.logger.get());
    }
}
