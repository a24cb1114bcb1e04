/*
 * Builds a syncer that reconciles bridges found by network discovery with bridges already stored,
 * using the bridge DAO, a logger and two suspend lambdas. BridgeIdFlow supplies the matching key,
 * which is each bridge's hueId. DiscoveryResultMerger decides what a matched pair becomes. A
 * discovered bridge with no stored counterpart passes through unchanged. Otherwise the stored
 * bridge is kept, and only its ip and name are replaced when discovery reports non-blank values.
 */
package teldeza;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Keeps its collaborators in public final fields that are set once in the constructor.
 */
public final class BridgeDiscoverySyncer {
    public final BaseDao bridgeDao;
    /**
     * Created in the constructor by HueExtensionsKt.localSyncHandler from bridgeDao, the hueId key
     * selector, the merge lambda and the logger.
     */
    public final ItemSyncer<Bridge, Bridge, String> bridgeDiscoveryResultSyncer;
    public final EntityWriter entityInserter;
    public final TransactionRunner transactionRunner;

    /**
     * Three-argument suspend lambda: the discovered bridge, the stored bridge or null, and a
     * continuation. It returns the bridge to keep.
     */
    @DebugMetadata(c = "app.fenlalia.data.repositories.bridges.LocalBridgeStore$bridgeDiscoveryResultSyncer$2", f = "LocalBridgeStore.kt", l = {}, m = "invokeSuspend")
    final class DiscoveryResultMerger extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        // Both fields are set by invoke just before invokeSuspend runs, and they belong to that
        // single call.
        public Object discoveredBridge;
        public Object storedBridge;

        public DiscoveryResultMerger(Continuation<? super DiscoveryResultMerger> continuation) {
            super(3, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            try {
                // This call only rethrows if the lambda was resumed with a failure result; invoke
                // always passes Unit, so that never happens here.
                ResultKt.throwOnFailure(obj);
                Bridge discoveredBridge = (Bridge) this.discoveredBridge;
                Bridge storedBridge = (Bridge) this.storedBridge;

                // With no stored bridge, the discovered bridge is returned exactly as it arrived.
                if (storedBridge != null) {
                    // A merged bridge needs at least one usable ip. When both are blank, the
                    // checked Exception goes through the catch and is rethrown unwrapped.
                    if (StringsKt.isBlank(storedBridge.ip) && StringsKt.isBlank(discoveredBridge.ip)) {
                        throw new Exception("Local and network ip is blank!");
                    }

                    // Discovery wins unless its ip is blank. For example, stored "a" and
                    // discovered " " keep "a", while stored "a" and discovered "b" give "b".
                    String ip = StringsKt.isBlank(discoveredBridge.ip) ? storedBridge.ip : discoveredBridge.ip;
                    // A null or blank discovered name falls back to the stored name in the copy
                    // below.
                    String name = discoveredBridge.name;

                    // the mask keeps every stored value except ip and name
                    discoveredBridge = Bridge.copy(storedBridge,
                            0L,
                            null,
                            ip,
                            (name == null || StringsKt.isBlank(name)) ? storedBridge.name : discoveredBridge.name,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            0,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            false,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            2147483635);
                }

                // This is either the untouched discovered bridge or the stored bridge carrying the
                // merged ip and name.
                return discoveredBridge;
            } catch (Throwable thrown) {
                // Every throwable, checked ones included, leaves this method as it was thrown,
                // because sneakyThrow itself throws.
                throw sneakyThrow(thrown);
            }
        }

        // A new merger is created on each call, so two concurrent merges never share the bridge
        // fields.
        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            DiscoveryResultMerger merger = new DiscoveryResultMerger((Continuation) obj3);
            merger.discoveredBridge = (Bridge) obj;
            merger.storedBridge = (Bridge) obj2;
            return merger.invokeSuspend(Unit.INSTANCE);
        }

        // rethrows a checked exception without declaring it
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable propagates with its
            // own type, and the method never returns normally.
            throw (T) thrown;
        }
    }

    /**
     * Each argument is checked for null first, and the check throws naming the parameter. The
     * logger is only handed on to the sync handler.
     */
    public BridgeDiscoverySyncer(EntityWriter entityInserter, BaseDao bridgeDao, TransactionRunner transactionRunner, Logger3 logger) {
        Intrinsics.checkNotNullParameter(entityInserter, "entityInserter");
        Intrinsics.checkNotNullParameter(bridgeDao, "bridgeDao");
        Intrinsics.checkNotNullParameter(transactionRunner, "transactionRunner");
        Intrinsics.checkNotNullParameter(logger, "logger");

        this.entityInserter = entityInserter;
        this.bridgeDao = bridgeDao;
        this.transactionRunner = transactionRunner;
        // Passing null continuations yields template lambdas; invoke and create make per-call
        // instances from them.
        this.bridgeDiscoveryResultSyncer = HueExtensionsKt.localSyncHandler(bridgeDao, new BridgeIdFlow(null), new DiscoveryResultMerger(null), logger);
    }
}
