/*
 * Syncs lights and groups on top of the base syncer. The base syncer is given the interval, the
 * GROUPS_AND_LIGHTS sync type, the bridge search and the logger. Overridden getters expose the
 * connection state flow, the status callback and a fixed limit of 10 attempts. attemptSync
 * performs a single try.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import dagger.Lazy;
import kotlinx.coroutines.flow.StateFlow;

public final class SyncTask extends BaseHueSyncer {
    public final StateFlow<ConnectionState2> connectionState;
    public final AppPreferences prefManager;
    public final boolean forceSync;
    public final long interval;
    public final Lazy<SyncLightsAndGroups> syncLightsAndGroups;
    public final Function1<ConnectionState2, Unit> setConnectionState;

    /**
     * Creates a task from its per-run values: interval, force flag, connection state and state
     * setter. The remaining constructor arguments are not part of this signature.
     */
    public interface Factory {
        SyncTask create(long j, boolean z, StateFlow<? extends ConnectionState2> valueFlow, Function1<? super ConnectionState2, Unit> function1);
    }

    public SyncTask(Lazy<SyncLightsAndGroups> syncLightsAndGroups, long interval, boolean forceSync, StateFlow<? extends ConnectionState2> connectionState, Function1<? super ConnectionState2, Unit> setConnectionState, AppPreferences prefManager, Lazy<? extends BridgeSearch> syncBridges, Logger3 logger) {
        super(interval, SyncType.GROUPS_AND_LIGHTS, syncBridges, logger);
        Intrinsics.checkNotNullParameter(syncLightsAndGroups, "syncLightsAndGroups");
        Intrinsics.checkNotNullParameter(connectionState, "connectionState");
        Intrinsics.checkNotNullParameter(setConnectionState, "setConnectionState");
        Intrinsics.checkNotNullParameter(prefManager, "prefManger");
        Intrinsics.checkNotNullParameter(syncBridges, "syncBridges");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.syncLightsAndGroups = syncLightsAndGroups;
        this.interval = interval;
        this.forceSync = forceSync;
        // These casts only narrow the generic types; because of erasure they add no runtime check.
        this.connectionState = (StateFlow<ConnectionState2>) connectionState;
        this.setConnectionState = (Function1<ConnectionState2, Unit>) setConnectionState;
        this.prefManager = prefManager;
    }

    @Override
    public Object attemptSync(Continuation<? super ReturnCode> continuation) {
        // With forceSync set, the attempt reports success at once and no lights or groups are
        // synced.
        if (this.forceSync) {
            return ReturnCode.SUCCESS;
        }
        if (this.forceSync) {
            throw new NoWhenBranchMatchedException();
        }
        // Otherwise the use case is fetched from the Lazy, resolved on first use, and run with
        // this task's interval. Its suspending result, or the suspension marker, is returned as
        // is.
        return this.syncLightsAndGroups.get().execute(new SyncLightsAndGroups.Params(this.interval), continuation);
    }

    @Override
    public StateFlow<ConnectionState2> getConnectionState() {
        return this.connectionState;
    }

    @Override
    public Function1<ConnectionState2, Unit> getStatusCallback() {
        return this.setConnectionState;
    }

    @Override
    public int getMaxAttempts() {
        return 10;
    }
}
