/*
 * Use case that produces the list of groups with their lights for connected bridges, running its
 * work on the io dispatcher. The dispatcher, the data store provider, the join repository and the
 * triggers are held for the collector function that execute delegates to.
 */
package teldeza;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import kotlin.Unit;
import java.util.List;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.collections.CollectionsKt;

public final class ConnectionStateMonitor extends UseCase<Unit, List<GroupWithLights>> {
    public final List<ConnectionState2> connectedStates;

    /**
     * Despite its name this is a dispatcher, the io one passed in, and getDispatcher returns it.
     */
    public final CoroutineDispatcher scope;

    public final Provider<LocalDataStore> connectionManager;

    public final Logger3 logger;

    public final GroupLightJoinRepository groupLightJoinRepository;

    public final ConnectionTriggers connectionTriggers;

    public ConnectionStateMonitor(Provider<LocalDataStore> connectionManager, GroupLightJoinRepository groupLightJoinRepository, ConnectionTriggers connectionTriggers, CoroutineDispatchers coroutineDispatchers, Logger3 logger) {
        this.connectionManager = connectionManager;
        this.groupLightJoinRepository = groupLightJoinRepository;
        this.connectionTriggers = connectionTriggers;
        this.logger = logger;
        this.scope = coroutineDispatchers.io;
        // Counts a paused connection as connected, alongside local and remote connections.
        this.connectedStates = CollectionsKt.listOf(new ConnectionState2[]{ConnectionState2.CONNECTED, ConnectionState2.CONNECTED_REMOTE, ConnectionState2.CONNECTION_PAUSED});
    }

    @Override
    public CoroutineDispatcher getDispatcher() {
        return scope;
    }

    @Override
    protected Flow<List<GroupWithLights>> execute(Unit params) {
        // params is always Unit; the check only rejects null.
        Intrinsics.checkNotNullParameter(params, "params");
        // The rooms shown in the notification of the connected bridges, while wifi is connected.
        return EnabledConnectedGroupsCollectorKt.observeEnabledConnectedGroups(this);
    }

}
