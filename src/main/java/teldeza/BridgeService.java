/*
 * Holds the connection settings and observable connection state for one bridge, and ties a
 * HueBridgeSyncManager to them. The constructor validates its arguments, derives the first state
 * from whether a key is present, creates an IO-dispatcher scope and starts syncing only when the
 * key is non-blank. updateSettings replaces ip, key or scheme and launches restartService on that
 * scope, which pauses syncs, rebuilds the inherited retrofit and resumes syncing when a key
 * exists. States reported by the sync manager pass through setStateValue into connectionState and
 * the onConnectionStateChanged callback, and refresh interrupts syncs and cancels the scope.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Unit;
import java.security.InvalidParameterException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.JobKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.NoWhenBranchMatchedException;

/**
 * To change state and read state for one bridge.
 */
public final class BridgeService extends HueBridgeClient implements HueRepository {
    /**
     * Shared tracker whose lastRequestTimes map onPutRequest updates under this bridge's id.
     */
    public final ConnectionMonitor connectionMonitor;
    /**
     * useHttps, ip and key are replaced together by updateSettings and read by restartService to
     * rebuild retrofit; apiVersion is updated on its own.
     */
    public boolean useHttps;
    public final long bridgeId;
    public String ip;
    public String apiVersion;
    /**
     * A null or blank key means no authorization yet: the state starts at PUSH_LINK_REQUIRED, sync
     * is not started, and sync() forces that state back.
     */
    public String key;
    /**
     * Receives the bridge id and the requested state on every setStateValue call, even when the
     * stored state does not change.
     */
    public final Function2<Long, ConnectionState2, Unit> onConnectionStateChanged;
    public final Logger3 logger3;
    public final CoroutineScope scope;
    /**
     * True only when the constructor's key equals the fixed demo key string; it is passed on to
     * the sync manager factory.
     */
    public final boolean isDemoKey;
    /**
     * Its value can differ from the last requested state, because setStateValue stores CONNECTED
     * as CONNECTED_REMOTE while remoteConnected is set.
     */
    public final MutableStateFlow<ConnectionState2> connectionState;
    public AtomicBoolean remoteConnected;
    /**
     * Created once in the constructor with connectionState and a listener that feeds
     * setStateValue; it is never replaced, only interrupted and started.
     */
    public final HueBridgeSyncManager syncManager;

    /**
     * Creates a service from per-bridge settings and a state callback, matching the
     * bridge-specific constructor parameters.
     */
    public interface BridgeServiceFactory {
        BridgeService create(boolean useHttps, long bridgeId, String ip, String apiVersion, String token,
                             Function2<? super Long, ? super ConnectionState2, Unit> onConnectionStateChanged);
    }

    /**
     * Must run after useHttps, ip and key hold their new values, as updateSettings ensures before
     * launching it. Syncs are interrupted first so none runs against the old retrofit while it is
     * replaced.
     */
    public static final void restartService(final BridgeService service) {
        String key;

        service.logger3.debug("Pausing sync since we're rebuilding the service for Bridge " + service.bridgeId);
        service.syncManager.interruptAllSyncs(true);
        // Cleared before getRetrofitBuilderInstance is asked for a builder with the current
        // scheme, ip and key.
        service.retrofitBuilder = null;
        service.retrofit = service.getRetrofitBuilderInstance(service.useHttps, service.ip, service.key).build();

        key = service.key;
        // With no usable key the syncs stay interrupted; for example, updateSettings with a new ip
        // and a null token arrives here with key null and leaves sync stopped.
        if (key != null && !StringsKt.isBlank(key)) {
            service.logger3.debug("Starting sync since we got an auth key for Bridge " + service.bridgeId);
            service.syncManager.start();
        }
    }

    public BridgeService(CoroutineDispatchers dispatchers, ConnectionMonitor connectionMonitor, boolean useHttps,
                         HttpLoggingInterceptor httpLoggingInterceptor, HueBridgeSyncManager.BridgeSyncManagerFactory bridgeSyncManagerFactory,
                         long bridgeId, String ip, String apiVersion, String key,
                         Function2<? super Long, ? super ConnectionState2, Unit> onConnectionStateChanged, Logger3 logger) {
        // 448 lets the three trailing values fall back to their defaults
        super(httpLoggingInterceptor, logger, useHttps, Intrinsics.areEqual(key, "this-is-a-demo-bridge-key"), ip, key,
                0L, 0L, 0L, 448);
        boolean isDemoKey;
        ConnectionState2 connectionState2;
        // These checks run after the super call, so a null ip already reaches the parent
        // constructor before this method throws.
        if (dispatchers == null) {
            throw new NullPointerException("Parameter dispatchers specified as non-null is null");
        }
        if (connectionMonitor == null) {
            throw new NullPointerException("Parameter connectionMonitor specified as non-null is null");
        }
        if (httpLoggingInterceptor == null) {
            throw new NullPointerException("Parameter httpLoggingInterceptor specified as non-null is null");
        }
        if (bridgeSyncManagerFactory == null) {
            throw new NullPointerException("Parameter bridgeSyncManagerFactory specified as non-null is null");
        }
        if (ip == null) {
            throw new NullPointerException("Parameter ip specified as non-null is null");
        }
        if (apiVersion == null) {
            throw new NullPointerException("Parameter apiVersion specified as non-null is null");
        }
        if (onConnectionStateChanged == null) {
            throw new NullPointerException("Parameter onConnectionStateChanged specified as non-null is null");
        }
        if (logger == null) {
            throw new NullPointerException("Parameter logger specified as non-null is null");
        }
        this.connectionMonitor = connectionMonitor;
        this.useHttps = useHttps;
        this.bridgeId = bridgeId;
        this.ip = ip;
        this.apiVersion = apiVersion;
        this.key = key;
        this.onConnectionStateChanged = (Function2<Long, ConnectionState2, Unit>) onConnectionStateChanged;
        this.logger3 = logger;
        this.isDemoKey = Intrinsics.areEqual(key, "this-is-a-demo-bridge-key");
        this.remoteConnected = new AtomicBoolean(false);
        String str = this.key;
        // A null or blank key gives PUSH_LINK_REQUIRED and any other key DISCONNECTED, so the
        // state never starts out connected.
        if (str == null || StringsKt.isBlank(str)) {
            connectionState2 = ConnectionState2.PUSH_LINK_REQUIRED;
        } else if (!StringsKt.isBlank(this.key)) {
            connectionState2 = ConnectionState2.DISCONNECTED;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.connectionState = StateFlowKt.MutableStateFlow(connectionState2);
        // Only a positive bridgeId builds the scope and sync manager; zero or a negative id falls
        // through to InvalidParameterException, so the constructor does not return.
        if (bridgeId > 0) {
            CoroutineDispatcher coroutineDispatcherBase = dispatchers.io;
            // A fresh Job gives the scope no parent, so refresh can cancel this bridge's work
            // alone.
            this.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(coroutineDispatcherBase));
            isDemoKey = this.isDemoKey;
            // Forwards each state the sync manager reports into setStateValue, so remapping,
            // logging and the callback happen in one place.
            final class StateListener extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    ConnectionState2 connectionState2 = (ConnectionState2) o;
                    Intrinsics.checkNotNullParameter(connectionState2, "it");
                    BridgeService.this.setStateValue(connectionState2);
                    return Unit.INSTANCE;
                }

                public StateListener() {
                    super(1);
                }
            }
            this.syncManager = bridgeSyncManagerFactory.create(bridgeId, isDemoKey, connectionState, new StateListener());
            String str2 = this.key;
            // Sync starts at once only when a key exists; otherwise it stays off until
            // restartService sees one.
            if (str2 != null && !StringsKt.isBlank(str2)) {
                this.syncManager.start();
                return;
            }
            return;
        }
        throw new InvalidParameterException(Intrinsics.stringPlus("Parameter bridgeId invalid! Expected to be > 0 but is ", Long.valueOf(bridgeId)));
    }

    @Override
    public StateFlow<ConnectionState2> stateFlow() {
        return this.connectionState;
    }

    /**
     * Does nothing beyond an apiVersion update unless the scheme, the ip or a different non-blank
     * token changed. For example, with key "abc" stored, the same scheme and ip with token "xyz"
     * rebuilds; the same call with token "" returns early and keeps "abc", but a new ip with token
     * "" sets the key to "" and leaves sync stopped.
     */
    @Override
    public void updateSettings(boolean newUseHttps, String newIp, String newApiVersion, String newToken) {
        Intrinsics.checkNotNullParameter(newIp, "newIp");
        Intrinsics.checkNotNullParameter(newApiVersion, "newApiVersion");
        // A changed apiVersion never triggers a rebuild; only the field is replaced.
        if (!Intrinsics.areEqual(this.apiVersion, newApiVersion)) {
            this.logger3.debug("Changed api version for bridge " + this.bridgeId + " with ip " + this.ip + " from " + this.apiVersion + " to " + newApiVersion);
            Intrinsics.checkNotNullParameter(newApiVersion, "<set-?>");
            this.apiVersion = newApiVersion;
        }
        // a changed key only forces a rebuild when it is not blank
        if (this.useHttps == newUseHttps && Intrinsics.areEqual(this.ip, newIp) && (Intrinsics.areEqual(this.key, newToken) || (newToken == null || StringsKt.isBlank(newToken)))) {
            return;
        }
        this.logger3.debug("Rebuilding service with values: " + newIp + ", " + newToken + ", useHttps: " + newUseHttps);
        // The settings are assigned before the rebuild is launched, so restartService reads the
        // new values even though it runs later on the IO dispatcher.
        this.key = newToken;
        Intrinsics.checkNotNullParameter(newIp, "<set-?>");
        this.ip = newIp;
        this.useHttps = newUseHttps;
        // Runs restartService and logs any Exception instead of letting it escape the launched
        // coroutine, so a failed rebuild does not cancel the shared scope.
        @DebugMetadata(c = "app.fenlalia.hueAndroid.service.HueBridgeService$updateConnectionInfo$1", f = "HueBridgeService.kt", l = {}, m = "invokeSuspend")
        final class RebuildTask extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object o) {
                ResultKt.throwOnFailure(o);
                try {
                    BridgeService.restartService(BridgeService.this);
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    BridgeService.this.logger3.error(Intrinsics.stringPlus("Exception in rebuilding service: ", e.getMessage()), e);
                    return Unit.INSTANCE;
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                Continuation continuation = (Continuation) o1;
                BridgeService service = BridgeService.this;
                if (continuation != null) {
                    continuation.getContext();
                }
                ResultKt.throwOnFailure(Unit.INSTANCE);
                try {
                    BridgeService.restartService(service);
                } catch (Exception e) {
                    service.logger3.error(Intrinsics.stringPlus("Exception in rebuilding service: ", e.getMessage()), e);
                }
                return Unit.INSTANCE;
            }

            public RebuildTask(Continuation<? super RebuildTask> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new RebuildTask((Continuation) continuation);
            }
        }

        // Launched asynchronously, so updateSettings returns before the retrofit is rebuilt; once
        // refresh has cancelled the scope, this launch no longer runs the rebuild.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RebuildTask(null));
    }

    /**
     * The triggers are only logged and never start a sync. Action is taken only when the key is
     * null or blank: syncs are interrupted and the state is forced to PUSH_LINK_REQUIRED. The
     * method returns without suspending.
     */
    @Override
    public Object sync(ConnectionTriggers.Triggers triggers, Continuation<? super Unit> continuation) {
        this.logger3.debug("Handling new triggers for bridge " + this.bridgeId + ": " + triggers);
        String str = this.key;
        if (!(str != null && !StringsKt.isBlank(str))) {
            this.logger3.debug(Intrinsics.stringPlus("Key is null stopping sync if started for bridge ", new Long(this.bridgeId)));
            this.syncManager.interruptAllSyncs(false);
            setStateValue(ConnectionState2.PUSH_LINK_REQUIRED);
        }
        return Unit.INSTANCE;
    }

    /**
     * Syncs are interrupted before the scope is cancelled with a named cancellation. A
     * CancellationException thrown here is only logged at debug level; any other exception is
     * reported.
     */
    @Override
    public Object refresh(Continuation<? super Unit> continuation) {
        this.logger3.debug(Intrinsics.stringPlus("Disposing BridgeService for bridgeId ", new Long(this.bridgeId)));
        this.syncManager.interruptAllSyncs(false);
        try {
            CoroutineScope coroutineScope = this.scope;
            CoroutineScopeKt.cancel(coroutineScope, ExceptionsKt.CancellationException(Intrinsics.stringPlus("Disposing HueBridgeService for bridge ", new Long(this.bridgeId)), null));
        } catch (Exception e) {
            if (!(e instanceof CancellationException)) {
                this.logger3.report(e);
            } else {
                this.logger3.debug(Intrinsics.stringPlus("Catched CancellationException for bridge ", new Long(this.bridgeId)));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Equal states skip storage and logging, but the callback still fires. Example: stored
     * DISCONNECTED, newState CONNECTED and remoteConnected true stores CONNECTED_REMOTE and passes
     * CONNECTED to the callback; a second CONNECTED call differs from the stored CONNECTED_REMOTE
     * and stores it again, which the state flow treats as no change.
     */
    @Override
    public void setStateValue(ConnectionState2 newState) {
        ConnectionState2 connectionState2;
        Intrinsics.checkNotNullParameter(newState, "newState");
        ConnectionState2 connectionState = this.connectionState.getValue();
        if (connectionState != newState) {
            ConnectionState2 connectionState22 = ConnectionState2.CONNECTED;
            if (newState == connectionState22 && this.remoteConnected.get()) {
                connectionState2 = ConnectionState2.CONNECTED_REMOTE;
            } else {
                connectionState2 = newState;
            }
            this.connectionState.setValue(connectionState2);
            // The log line and the callback report the requested state, not the possibly remapped
            // stored one.
            this.logger3.debug("Changed connection state for bridge " + this.ip + " from " + connectionState + " to " + newState);
        }
        this.onConnectionStateChanged.invoke(this.bridgeId, newState);
    }

    /**
     * Each API getter asks the current retrofit for a proxy, so calls made after restartService
     * use the rebuilt connection while proxies obtained earlier keep the old one.
     */
    @Override
    public GroupApi getSession() {
        GroupApi create = this.retrofit.create(GroupApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(Groups::class.java)");
        return create;
    }

    @Override
    public SceneApi getScenes() {
        SceneApi create = this.retrofit.create(SceneApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(Scenes::class.java)");
        return create;
    }

    @Override
    public HueLightApi getStatus() {
        HueLightApi create = this.retrofit.create(HueLightApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(Lights::class.java)");
        return create;
    }

    @Override
    public String getToken() {
        return this.apiVersion;
    }

    @Override
    public HueBridgeApi getBridgeConfigs() {
        HueBridgeApi create = this.retrofit.create(HueBridgeApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(BridgeConfigs::class.java)");
        return create;
    }

    @Override
    public boolean setActive(boolean active) {
        return HueExtensionsKt.isConnected(this.connectionState.getValue(), active);
    }

    @Override
    public ConnectionState2 getState() {
        return this.connectionState.getValue();
    }

    /**
     * Stores the clock's current time under this bridge id, replacing any earlier entry.
     */
    @Override
    public void onPutRequest() {
        ConnectionMonitor connectionMonitor2 = this.connectionMonitor;
        long id = this.bridgeId;
        connectionMonitor2.lastRequestTimes.put(id, connectionMonitor2.clock.now());
    }
}
