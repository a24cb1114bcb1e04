package teldeza;

import java.util.Objects;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.internal.Intrinsics;

public final class SyncStateManager {
    public JobHandle connectJob;
    public JobHandle syncJob;
    public final Logger3 logger;
    public final AppPreferences prefManager;
    public final MutableFilterTypeState<SyncAction> stateFlow = StateStreams.create(SyncAction.Disconnect);
    public final MutableFilterTypeState<SyncAction> pendingStateFlow = StateStreams.create(SyncAction.Disconnect);
    public final MutableEventStream<SyncState> events = EventStreams.create(1, 0, null, 6);
    public final EventStream<SyncState> eventsFlow = new ReadOnlyEventStream<>(this.events, null);
    public final MutableEventStream<SyncState> commands = EventStreams.create(1, 0, null, 6);
    public final EventStream<SyncState> commandsFlow = new ReadOnlyEventStream<>(this.commands, null);
    /**
     * 120000 ms is two minutes.
     */
    public final long timeoutMillis = 120000L;
    public final ScopeHandle scope;
    public final HueConnectionTriggers connectionTriggers;

    public SyncStateManager(Logger3 logger, AppPreferences prefManager, CoroutineDispatchers dispatchers, HueConnectionTriggers connectionTriggers) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(prefManager, "prefManager");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        Intrinsics.checkNotNullParameter(connectionTriggers, "connectionTriggers");
        this.logger = logger;
        this.prefManager = prefManager;
        this.connectionTriggers = connectionTriggers;
        this.scope = CoroutineScopeKt.CoroutineScope(dispatchers.io.plus(JobKt.Job(null)));
    }

    public static final SyncState toState(SyncStateManager manager, SyncAction syncAction) {
        Objects.requireNonNull(manager);
        // Maps by ordinal, so SyncAction must keep its declared order. An added constant throws
        // UnmatchedBranchException.
        int i = syncAction.ordinal();
        if (i == 0 || i == 1) {
            return SyncState.Sync;
        }
        if (i == 2) {
            return SyncState.Disconnect;
        }
        if (i == 3) {
            return SyncState.Pause;
        }
        throw new UnmatchedBranchException();
    }

    public static final SyncAction computeAction(SyncStateManager manager, HueConnectionTriggers.Triggers triggers, boolean timeout) {
        Objects.requireNonNull(manager);
        boolean z = true;
        // Connecting needs Wi-Fi (trigger or current state), the screen on or the enabled flag,
        // and at least one consumer among notification, tile and activity. After a timeout, only
        // an active activity allows it.
        boolean canStartConnect = ((triggers.wifiConnected || manager.connectionTriggers.isWifiConnected()) && (triggers.screenOn || manager.connectionTriggers.isEnabledFlow.getValue().booleanValue()) && (triggers.notificationEnabled || triggers.aTileIsActive || triggers.activityActive) && (!timeout || triggers.activityActive)) ? true : false;
        // Pausing needs Wi-Fi with the screen off and the enabled flag false.
        boolean canStartPause = (triggers.wifiConnected || manager.connectionTriggers.isWifiConnected()) && !triggers.screenOn && !manager.connectionTriggers.isEnabledFlow.getValue().booleanValue();
        // A single sync is enough when only the notification needs fresh state.
        if (!canStartConnect || triggers.activityActive || manager.prefManager.isContinuousSyncEnabled() || !triggers.notificationEnabled || triggers.aTileIsActive) {
            z = false;
        }
        // Example: Wi-Fi and screen on, notification only, continuous sync off gives SyncOnce.
        // With a tile also active, the result is Sync.
        if (canStartConnect && z) {
            return SyncAction.SyncOnce;
        }
        if (canStartConnect) {
            return SyncAction.Sync;
        }
        // With timeout true and no active activity, connecting is ruled out, so only Pause or
        // Disconnect remain.
        if (canStartPause) {
            return SyncAction.Pause;
        }
        return SyncAction.Disconnect;
    }

    /**
     * toState depends on this order through the ordinals.
     */
    public enum SyncAction {
        SyncOnce,
        Sync,
        Disconnect,
        Pause
    }

}
