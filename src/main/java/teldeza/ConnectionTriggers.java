/*
 * Keeps connection conditions in mutable state flows and an activity counter, and combines them
 * into one flow of immutable Triggers values. Callers change inputs through setWifiConnected,
 * updateActivityState or the public flows. Each change reaches allowedToConnectFlow, which folds
 * the inputs in five stages using the AllowedToConnectFlow1 to 5 lambdas. Stage 4 also reads the
 * notification setting from settingsManager on each emission. Stage 5 stores the latest result in
 * the triggers field, so that field changes only while something collects the flow.
 */
package teldeza;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Tracks the conditions under which a connection to the bridge may be made,
 * and exposes them combined as a flow of {@link Triggers}.
 */
public final class ConnectionTriggers {

    /**
     * Read by AllowedToConnectFlow4 on every combined emission to fill notificationEnabled.
     */
    public final NotificationSettings settingsManager;
    public final ObserveQuickTileIsAdded quickTileObserver;
    /**
     * Gets a line on every setWifiConnected call and every activity count change.
     */
    public final Logger3 logger;

    public final CoroutineScope scope;

    /**
     * screenOnFlow and wifiConnectedFlow both start true, so the first combined value reports both
     * conditions as met until a caller says otherwise.
     */
    public final MutableStateFlow<Boolean> screenOnFlow = StateFlowKt.MutableStateFlow(true);
    public final MutableStateFlow<Boolean> wifiConnectedFlow = StateFlowKt.MutableStateFlow(true);
    public final AtomicInteger pendingCount = new AtomicInteger(0);

    /**
     * Both start false, so the first combined value has aTileIsActive and aTileIsEnabled false.
     */
    public final MutableStateFlow<Boolean> aTileIsActiveFlow = StateFlowKt.MutableStateFlow(false);
    public final MutableStateFlow<Boolean> notificationFlow = StateFlowKt.MutableStateFlow(false);

    /**
     * updateActivityState moves this by one per call and does not clamp it, so more inactive than
     * active reports push it below zero.
     */
    public final AtomicInteger activitiesActive = new AtomicInteger(0);
    /**
     * Starts true while the count starts at 0. The first updateActivityState call replaces it with
     * the count-based value.
     */
    public final MutableStateFlow<Boolean> activityActiveFlow = StateFlowKt.MutableStateFlow(true);

    /**
     * This class represents the triggers for the connection to the bridge.
     *
     * @property wifiConnected whether the device is connected to WIFI
     * @property activityActive whether an activity is active
     * @property screenOn whether the screen is on
     * @property notificationEnabled whether the notification is enabled
     * @property aTileIsEnabled whether the quicktile is enabled
     * @property aTileIsActive whether the quicktile is active
     */
    public static final class Triggers {

        public final boolean wifiConnected;
        public final boolean activityActive;
        public final boolean screenOn;
        public final boolean notificationEnabled;
        public final boolean aTileIsEnabled;
        public final boolean aTileIsActive;

        /**
         * Stores each argument as given. copy builds through this constructor, so no mask is
         * applied a second time.
         */
        public Triggers(boolean wifiConnected, boolean activityActive, boolean screenOn, boolean notificationEnabled, boolean aTileIsEnabled, boolean aTileIsActive) {
            this.wifiConnected = wifiConnected;
            this.activityActive = activityActive;
            this.screenOn = screenOn;
            this.notificationEnabled = notificationEnabled;
            this.aTileIsEnabled = aTileIsEnabled;
            this.aTileIsActive = aTileIsActive;
        }

        /**
         * Every value whose bit is set in mask is false instead of the given argument.
         */
        public Triggers(boolean wifiConnected, boolean activityActive, boolean screenOn, boolean notificationEnabled, boolean aTileIsEnabled, boolean aTileIsActive, int mask) {
            // Mask bits in order: 1 wifiConnected, 2 activityActive, 4 screenOn, 8
            // notificationEnabled, 16 aTileIsEnabled, 32 aTileIsActive. For example, mask 6 forces
            // activityActive and screenOn to false and keeps the other four as given.
            wifiConnected = (mask & 1) != 0 ? false : wifiConnected;
            activityActive = (mask & 2) != 0 ? false : activityActive;
            screenOn = (mask & 4) != 0 ? false : screenOn;
            notificationEnabled = (mask & 8) != 0 ? false : notificationEnabled;
            aTileIsEnabled = (mask & 16) != 0 ? false : aTileIsEnabled;
            aTileIsActive = (mask & 32) != 0 ? false : aTileIsActive;

            this.wifiConnected = wifiConnected;
            this.activityActive = activityActive;
            this.screenOn = screenOn;
            this.notificationEnabled = notificationEnabled;
            this.aTileIsEnabled = aTileIsEnabled;
            this.aTileIsActive = aTileIsActive;
        }

        /**
         * Mask 63 sets all six bits, so every field is false whatever the arguments. This gives
         * the all-false start value of the triggers field.
         */
        public Triggers() {
            this(false, false, false, false, false, false, 63);
        }

        /**
         * Copies t; every value whose bit is set in mask is taken from t, the others from the arguments.
         */
        public static Triggers copy(Triggers t, boolean wifiConnected, boolean activityActive, boolean screenOn, boolean notificationEnabled, boolean aTileIsEnabled, boolean aTileIsActive, int mask) {
            // Same bit order as the mask constructor. Mask 51 is 1+2+16+32, so wifiConnected,
            // activityActive, aTileIsEnabled and aTileIsActive come from t, while screenOn and
            // notificationEnabled come from the arguments. Any set bit reads a field of t, so t
            // must be non-null unless mask is 0.
            wifiConnected = (mask & 1) != 0 ? t.wifiConnected : wifiConnected;
            activityActive = (mask & 2) != 0 ? t.activityActive : activityActive;
            screenOn = (mask & 4) != 0 ? t.screenOn : screenOn;
            notificationEnabled = (mask & 8) != 0 ? t.notificationEnabled : notificationEnabled;
            aTileIsEnabled = (mask & 16) != 0 ? t.aTileIsEnabled : aTileIsEnabled;
            aTileIsActive = (mask & 32) != 0 ? t.aTileIsActive : aTileIsActive;

            return new Triggers(wifiConnected, activityActive, screenOn, notificationEnabled, aTileIsEnabled, aTileIsActive);
        }

        /**
         * Equal when all six fields match. hashCode uses the same six fields, so the two stay
         * consistent.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Triggers)) return false;
            Triggers triggers = (Triggers) other;
            if (wifiConnected != triggers.wifiConnected) return false;
            if (activityActive != triggers.activityActive) return false;
            if (screenOn != triggers.screenOn) return false;
            if (notificationEnabled != triggers.notificationEnabled) return false;
            if (aTileIsEnabled != triggers.aTileIsEnabled) return false;
            return aTileIsActive == triggers.aTileIsActive;
        }

        @Override
        public int hashCode() {
            // Each boolean counts as 0 or 1 in a base-31 sum. All false gives 0. All true steps
            // through 1, 32, 993, 30784 and 954305 to 29583456.
            int result = (wifiConnected ? 1 : 0);
            result = 31 * result + (activityActive ? 1 : 0);
            result = 31 * result + (screenOn ? 1 : 0);
            result = 31 * result + (notificationEnabled ? 1 : 0);
            result = 31 * result + (aTileIsEnabled ? 1 : 0);
            result = 31 * result + (aTileIsActive ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Triggers(" +
                    "wifiConnected=" + wifiConnected +
                    ", activityActive=" + activityActive +
                    ", screenOn=" + screenOn +
                    ", notificationEnabled=" + notificationEnabled +
                    ", aTileIsEnabled=" + aTileIsEnabled +
                    ", aTileIsActive=" + aTileIsActive +
                    ')';
        }
    }

    /**
     * Replaced by stage 5 on each emission of allowedToConnectFlow. That flow is cold, so this
     * field keeps its all-false start until something collects it.
     */
    public Triggers triggers = new Triggers();

    /**
     * Reads the state flow, not the triggers field, so it reflects a setWifiConnected call even
     * before the combined flow emits.
     */
    public final boolean isWifiConnected() {
        return wifiConnectedFlow.getValue();
    }

    public final void setWifiConnected(boolean value) {
        // Logged on every call, even when the value is unchanged and the state flow therefore
        // emits nothing new.
        logger.log("WiFi connected: " + value);
        wifiConnectedFlow.setValue(value);
    }

    /**
     * Updates the count of active activities, and changes the activity trigger accordingly.
     */
    public final void updateActivityState(boolean activityActive) {
        // Example: with the count at 1, a false call brings it to 0 and sets the flow to false. A
        // true call from 0 brings it to 1 and sets it to true. The flow is true only while the
        // count is above zero.
        if (!activityActive) {
            activitiesActive.getAndDecrement();
            activityActiveFlow.setValue(!(activitiesActive.get() <= 0));
            logger.log("Decremented ActivitiesActive, total activities active: " + activitiesActive.get());
        } else {
            activitiesActive.getAndIncrement();
            activityActiveFlow.setValue(!(activitiesActive.get() <= 0));
            logger.log("Incremented ActivitiesActive, total activities active: " + activitiesActive.get());
        }
    }

    /**
     * Flow of the combined connection triggers; each emitted value is also kept in {@link #triggers}.
     */
    public final Flow<Triggers> allowedToConnectFlow;

    public ConnectionTriggers(NotificationSettings settingsManager, ObserveQuickTileIsAdded observeQuickTileIsAdded, CoroutineDispatchers dispatchers, Logger3 logger) {
        this.settingsManager = settingsManager;
        this.quickTileObserver = observeQuickTileIsAdded;
        this.logger = logger;
        // The scope gets its own Job with no parent, and work launched in it runs on the io
        // dispatcher.
        this.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(dispatchers.io));
        // Stages run inside out. Stage 1 builds Triggers from wifi and activity. Stage 2 writes
        // aTileIsActiveFlow into aTileIsActive. Stage 3 writes notificationFlow into aTileIsEnabled.
        // Stage 4 writes screenOnFlow into screenOn. Stage 5 stores the result.
        this.allowedToConnectFlow = FlowKt.onEach(FlowKt.combine(FlowKt.combine(FlowKt.combine(FlowKt.combine(wifiConnectedFlow, activityActiveFlow, new AllowedToConnectFlow1(null)), aTileIsActiveFlow, new AllowedToConnectFlow2(null)), notificationFlow, new AllowedToConnectFlow3(null)), screenOnFlow, new AllowedToConnectFlow4(null)), new AllowedToConnectFlow5(null));
    }

    /**
     * Sets the screen state and the notification setting on the combined triggers.
     */
    @DebugMetadata(c = "app.fenlalia.base.util.ConnectionTriggers$allowedToConnectFlow$4", f = "ConnectionTriggers.kt", l = {}, m = "invokeSuspend")
    final class AllowedToConnectFlow4 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            Triggers.copy(null, false, false, false, settingsManager.isNotificationEnabled(), false, false, 51);
            throw null;
        }

        // Mask 51 keeps the wifi, activity and quick-tile fields filled by earlier stages and
        // replaces only screenOn and notificationEnabled.
        @Override
        public Object invoke(Object current, Object screenOn, Object continuation) {
            // state is the Triggers from stages 1 to 3. settingsManager belongs to the enclosing
            // ConnectionTriggers, so this class needs an outer instance.
            Triggers state = (Triggers) current;
            boolean isScreenOn = (Boolean) screenOn;
            Continuation completion = (Continuation) continuation;
            if (completion != null) {
                completion.getContext();
            }
            ResultKt.throwOnFailure(Unit.INSTANCE);
            // The Boolean from screenOnFlow lands in screenOn. notificationEnabled is read from
            // settingsManager again on every call, not taken from a flow.
            return Triggers.copy(state, false, false, isScreenOn, settingsManager.isNotificationEnabled(), false, false, 51);
        }

        // Arity 3 covers the two combined values plus the continuation that combine passes.
        public AllowedToConnectFlow4(Continuation<? super AllowedToConnectFlow4> continuation) {
            super(3, null);
        }
    }

    /**
     * Stores every emitted value in {@link #triggers}.
     */
    @DebugMetadata(c = "app.fenlalia.base.util.ConnectionTriggers$allowedToConnectFlow$5", f = "ConnectionTriggers.kt", l = {}, m = "invokeSuspend")
    final class AllowedToConnectFlow5 extends SuspendLambda implements Function2<Object, Object, Object> {
        // Set only by create and read by invokeSuspend. invoke uses its argument directly instead.
        public Object emitted;

        // Runs on an instance made by create and writes the value that create put in emitted into
        // the outer triggers field.
        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            Triggers state = (Triggers) this.emitted;
            triggers = state;
            return Unit.INSTANCE;
        }

        // Writes the outer triggers field straight from its argument, without going through create
        // or emitted.
        @Override
        public Object invoke(Object value, Object continuation) {
            Triggers state = (Triggers) value;
            Continuation completion = (Continuation) continuation;
            if (completion != null) {
                completion.getContext();
            }
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            triggers = state;
            return unit;
        }

        // Arity 2 covers the emitted value plus the continuation.
        public AllowedToConnectFlow5(Continuation<? super AllowedToConnectFlow5> continuation) {
            super(2, (Continuation) continuation);
        }

        // Each call makes a fresh instance, so the value held in emitted belongs to that one
        // emission only.
        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            AllowedToConnectFlow5 lambda = new AllowedToConnectFlow5((Continuation) continuation);
            lambda.emitted = value;
            return (Continuation<Unit>) (Continuation) lambda;
        }
    }

}
