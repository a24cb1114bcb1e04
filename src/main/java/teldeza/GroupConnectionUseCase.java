/*
 * Use case that reacts to Wi-Fi connection triggers by running a group connection handler on the
 * I/O dispatcher taken from the injected dispatchers. launchFlow takes Unit parameters and builds
 * a flow that starts a GroupConnectionTriggerHandler, given this use case, for each value from the
 * Wi-Fi connected flow. The fields are public, so that handler can reach the group and connection
 * stores, the logger and the supported states.
 */
package teldeza;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.List;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;

public final class GroupConnectionUseCase extends UseCase {
    public final EntryDao groupRepository;
    public final LocalDataStore connectionManager;
    public final HueConnectionTriggers connectionTriggers;
    public final Logger3 logger;
    public final CoroutineDispatcher coroutineContext;
    public final List<ConnectionState2> supportedStates;

    public GroupConnectionUseCase(final EntryDao groupRepository, final LocalDataStore connectionManager, final HueConnectionTriggers connectionTriggers, final Logger3 logger, final CoroutineDispatchers coroutineDispatchers) {
        super();
        Intrinsics.checkNotNullParameter(groupRepository, "groupRepository");
        Intrinsics.checkNotNullParameter(connectionManager, "connectionManager");
        Intrinsics.checkNotNullParameter(connectionTriggers, "connectionTriggers");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(coroutineDispatchers, "dispatchers");
        this.groupRepository = groupRepository;
        this.connectionManager = connectionManager;
        this.connectionTriggers = connectionTriggers;
        this.logger = logger;
        this.coroutineContext = coroutineDispatchers.io;
        // Connected, connected remotely and paused are the only states kept here as supported; any
        // other ConnectionState2 value is left out.
        this.supportedStates = CollectionsKt.listOf(new ConnectionState2[] { ConnectionState2.CONNECTED, ConnectionState2.CONNECTED_REMOTE, ConnectionState2.CONNECTION_PAUSED });
    }

    @Override
    public CoroutineDispatcher getDispatcher() {
        return this.coroutineContext;
    }

    @Override
    public Flow launchFlow(Object o) {
        // The cast makes a non-Unit argument fail with ClassCastException, while a null argument
        // passes the cast and then fails the null check.
        Intrinsics.checkNotNullParameter((Unit)o, "params");
        // transformLatest cancels the running handler block whenever wifiConnectedFlow emits
        // again, so only the newest trigger's run is allowed to finish.
        return FlowKt.transformLatest(this.connectionTriggers.wifiConnectedFlow, new GroupConnectionTriggerHandler(null, this));
    }
}
