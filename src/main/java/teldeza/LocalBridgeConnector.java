/*
 * Use case that starts a connection to one bridge unless that bridge is already under way, and
 * fetches its BridgeRepository lazily. doWork checks the bridge's connection entry against the
 * repository's disconnected states, stamps the start time and launches the connect coroutine, then
 * returns at once. The scope built in the constructor, an io dispatcher with its own parentless
 * Job, is used in this class only by being returned from getScope.
 */
package teldeza;

import kotlinx.coroutines.CompletableJob;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import dagger.Lazy;

public class LocalBridgeConnector extends SaveUseCase {
    /**
     * dagger.Lazy creates the repository on the first get in doWork and returns that same instance
     * afterwards.
     */
    public final Lazy<BridgeRepository> localBridgeStore;
    public final CoroutineScope scope;

    public static final class Params {
        public final long bridgeId;
        public final boolean doPushLink;
        public final int maxRetries;

        /** Bits 2 and 4 of defaultsMask select the defaults for doPushLink and maxRetries. */
        public Params(long bridgeId, boolean doPushLink, int maxRetries, int defaultsMask) {
            // Worked example: Params(7, true, 5, 6) has both bits set and ends as bridgeId 7,
            // doPushLink false, maxRetries 30; a mask of 0 keeps the values passed in.
            doPushLink = (defaultsMask & 2) != 0 ? false : doPushLink;
            maxRetries = (defaultsMask & 4) != 0 ? 30 : maxRetries;
            this.bridgeId = bridgeId;
            this.doPushLink = doPushLink;
            this.maxRetries = maxRetries;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params params = (Params) obj;
            return this.bridgeId == params.bridgeId && this.doPushLink == params.doPushLink && this.maxRetries == params.maxRetries;
        }

        @Override // java.lang.Object
        public int hashCode() {
            int hashCode = Long.hashCode(this.bridgeId) * 31;
            boolean z = this.doPushLink;
            int i = 0;
            if (z) {
                i = 1;
            }
            return this.maxRetries + ((hashCode + i) * 31);
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder builder = DataBindingStrings.startBuilder("Params(bridgeId=");
            builder.append(this.bridgeId);
            builder.append(", doPushLink=");
            builder.append(this.doPushLink);
            builder.append(", maxRetries=");
            return DataBindingStrings.closeWith(builder, this.maxRetries, ')');
        }
    }

    @Override
    public CoroutineScope getScope() {
        return this.scope;
    }

    public LocalBridgeConnector(Lazy<BridgeRepository> localBridgeStore, CoroutineDispatchers dispatchers) {
        Intrinsics.checkNotNullParameter(localBridgeStore, "localBridgeStore");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        this.localBridgeStore = localBridgeStore;
        CompletableJob job = JobKt.Job(null);
        CoroutineDispatcher io = dispatchers.io;
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(io));
    }

    @Override
    public Object doWork(Object obj, Continuation continuation) {
        Params params = (Params) obj;
        BridgeRepository bridgeRepository = this.localBridgeStore.get();
        long bridgeId = params.bridgeId;
        boolean doPushLink = params.doPushLink;
        int maxRetries = params.maxRetries;
        // A bridge is free to connect only if its current connection entry is one of the
        // disconnected states; any other entry, such as one already connecting, is logged and
        // nothing is started.
        if (!bridgeRepository.getDisconnectedStates().contains(bridgeRepository.getConnectionManager().getEntry(bridgeId))) {
            bridgeRepository.getLogger().log("Not connecting to bridge " + bridgeId + ", it's already connecting");
        } else {
            bridgeRepository.getLogger().log(Intrinsics.stringPlus("Connecting to bridge ", bridgeId));
            // Records when this attempt began, keyed by bridge id; it is written before the
            // launch, so the entry already exists by the time the coroutine runs.
            bridgeRepository.getConnectTimestamps().put(bridgeId, System.currentTimeMillis());
            // The coroutine runs in the repository's scope rather than the one built here, and
            // doWork does not wait for it: it returns Unit as soon as the launch is issued.
            BuildersKt.launch(bridgeRepository.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, task) -> ConnectToBridgeCoroutineKt.connectToBridgeCoroutine(bridgeRepository, bridgeId, doPushLink, maxRetries, task));
        }
        return Unit.INSTANCE;
    }
}
