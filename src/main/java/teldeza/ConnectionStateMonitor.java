package teldeza;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import kotlin.Unit;
import java.util.List;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;

public final class ConnectionStateMonitor extends FlowUseCase {
    public final List<ConnectionState2> connectedStates;

    public final CoroutineDispatcher scope;

    public final Provider<LocalDataStore> connectionManager;

    public final Logger3 logger;

    public final GroupLightJoinRepository groupLightJoinRepository;

    public final HueConnectionTriggers connectionTriggers;

    public ConnectionStateMonitor(Provider<LocalDataStore> connectionManager, GroupLightJoinRepository groupLightJoinRepository, HueConnectionTriggers connectionTriggers, CoroutineDispatchers coroutineDispatchers, Logger3 logger) {
        this.connectionManager = connectionManager;
        this.groupLightJoinRepository = groupLightJoinRepository;
        this.connectionTriggers = connectionTriggers;
        this.logger = logger;
        // Work runs on the io dispatcher.
        this.scope = coroutineDispatchers.io;
        // CONNECTION_PAUSED is listed along with the two connected states.
        this.connectedStates = CollectionsKt.listOf(new ConnectionState2[]{ConnectionState2.CONNECTED, ConnectionState2.CONNECTED_REMOTE, ConnectionState2.CONNECTION_PAUSED});
    }

    @Override
    public CoroutineDispatcher getScope() {
        return scope;
    }

    @Override
    public Flow observeConnection(Object params) {
        // Params must be Unit; any other type fails the cast with ClassCastException.
        Intrinsics.checkNotNullParameter((Unit) params, "params");
        // flatMapLatest drops the inner flow of the previous wifi emission whenever a new one
        // arrives, so only the latest one is followed.
        return FlowKt.flatMapLatest(this.connectionTriggers.wifiConnectedFlow, new ObserveGroupsFlatMapContinuation(null, this));
    }

}
