/*
 * Decides how the app keeps bridges in sync, turning Wi-Fi, screen, notification, tile and
 * activity triggers into one of four actions: sync once, sync continuously, pause or disconnect.
 * computeAction makes that choice from the triggers plus the current connection state, and toState
 * maps an action onto the package-level SyncAction that the shared flows carry. Both state flows
 * start at Disconnect. The events and commands flows are handed out read-only, and coroutines run
 * in an I/O scope this object owns.
 */
package teldeza;

import java.util.Objects;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SyncStateManager implements SyncTriggers {
    public Job connectJob;
    public Job syncJob;
    public final Logger3 logger;
    public final AppPreferences prefManager;
    public final MutableStateFlow<SyncAction> stateFlow = StateFlowKt.MutableStateFlow(SyncAction.Disconnect);
    public final MutableStateFlow<SyncAction> pendingStateFlow = StateFlowKt.MutableStateFlow(SyncAction.Disconnect);
    /**
     * Replay 1, no extra buffer, SUSPEND: a new collector gets the most recent value, and emit
     * suspends while a collector has yet to take the previous one.
     */
    public final MutableSharedFlow<teldeza.SyncAction> events = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    /**
     * Read-only view returned by getEventsFlow, so outside code cannot emit.
     */
    public final SharedFlow<teldeza.SyncAction> eventsFlow = FlowKt.asSharedFlow(this.events);
    public final MutableSharedFlow<teldeza.SyncAction> commands = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    public final SharedFlow<teldeza.SyncAction> commandsFlow = FlowKt.asSharedFlow(this.commands);
    /**
     * 120000 ms is two minutes.
     */
    public final long timeoutMillis = 120000L;
    public final CoroutineScope scope;
    public final ConnectionTriggers connectionTriggers;

    public SyncStateManager(Logger3 logger, AppPreferences prefManager, CoroutineDispatchers dispatchers, ConnectionTriggers connectionTriggers) {
        NullChecks.checkParameter(logger, "logger");
        NullChecks.checkParameter(prefManager, "prefManager");
        NullChecks.checkParameter(dispatchers, "dispatchers");
        NullChecks.checkParameter(connectionTriggers, "connectionTriggers");
        this.logger = logger;
        this.prefManager = prefManager;
        this.connectionTriggers = connectionTriggers;
        // Job(null) makes a root job with no parent, so the scope's coroutines run on the io
        // dispatcher until this scope itself is cancelled.
        this.scope = CoroutineScopeKt.CoroutineScope(dispatchers.io.plus(JobKt.Job(null)));
    }

    @Override
    public CoroutineScope getScope() {
        return scope;
    }

    @Override
    public SharedFlow<teldeza.SyncAction> getEventsFlow() {
        return eventsFlow;
    }

    @Override
    public SharedFlow<teldeza.SyncAction> getCommandsFlow() {
        return commandsFlow;
    }

    public static final teldeza.SyncAction toState(SyncStateManager manager, SyncAction syncAction) {
        Objects.requireNonNull(manager);
        // Switches on ordinal, so reordering the nested constants changes the mapping: 0 SyncOnce
        // and 1 Sync both become Sync, 2 Disconnect becomes Disconnect, 3 Pause becomes Pause.
        int i = syncAction.ordinal();
        if (i == 0 || i == 1) {
            return teldeza.SyncAction.Sync;
        }
        if (i == 2) {
            return teldeza.SyncAction.Disconnect;
        }
        if (i == 3) {
            return teldeza.SyncAction.Pause;
        }
        // Unreachable with the four current constants; a fifth constant would end up here.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Checks the outcomes in priority order: SyncOnce, then Sync, then Pause, with Disconnect when
     * none applies.
     */
    public static final SyncAction computeAction(SyncStateManager manager, ConnectionTriggers.Triggers triggers, boolean timeout) {
        Objects.requireNonNull(manager);
        // z starts true and is cleared whenever a one-off sync is not warranted.
        boolean z = true;
        // Connecting needs Wi-Fi and the screen on (each by trigger or current state),
        // and at least one consumer among notification, tile and activity. After a timeout, only
        // an active activity allows it.
        boolean canStartConnect = ((triggers.wifiConnected || manager.connectionTriggers.isWifiConnected()) && (triggers.screenOn || manager.connectionTriggers.screenOnFlow.getValue().booleanValue()) && (triggers.notificationEnabled || triggers.aTileIsActive || triggers.activityActive) && (!timeout || triggers.activityActive)) ? true : false;
        // Pausing needs Wi-Fi with the screen off, by trigger and by current state.
        boolean canStartPause = (triggers.wifiConnected || manager.connectionTriggers.isWifiConnected()) && !triggers.screenOn && !manager.connectionTriggers.screenOnFlow.getValue().booleanValue();
        // A single sync is enough when only the notification needs fresh state.
        if (!canStartConnect || triggers.activityActive || manager.prefManager.isNotificationSyncGroupsLights() || !triggers.notificationEnabled || triggers.aTileIsActive) {
            z = false;
        }
        // Example: Wi-Fi on, screen on, notification enabled, no tile, no activity,
        // sync-groups-lights preference off, no timeout: canStartConnect is true, no clearing
        // condition holds, so SyncOnce.
        if (canStartConnect && z) {
            return SyncAction.SyncOnce;
        }
        // Same case with the preference on, or with a tile or activity active, clears z and gives
        // Sync.
        if (canStartConnect) {
            return SyncAction.Sync;
        }
        // Example: Wi-Fi on, screen off by trigger and current state: the screen check fails
        // canStartConnect, canStartPause holds, so Pause.
        if (canStartPause) {
            return SyncAction.Pause;
        }
        // Reached with no Wi-Fi by either measure, or with Wi-Fi and the screen on by either
        // measure while connecting is not allowed, such as no consumer or a timeout without an
        // active activity.
        return SyncAction.Disconnect;
    }

    /**
     * Constant order matters, because toState switches on ordinals.
     */
    public enum SyncAction {
        SyncOnce,
        Sync,
        Disconnect,
        Pause
    }

}
