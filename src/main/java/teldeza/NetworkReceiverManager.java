/*
 * Turns each reported trigger state into a start or a stop of the network monitor, and in one case
 * also registers the screen-state receiver. The screen flag is checked first: with the screen off,
 * the monitor is stopped whatever else holds. With the screen on, an active activity starts the
 * monitor. Without an active activity, the notification setting chooses between registering the
 * screen receiver and starting the monitor, or stopping it. Every branch passes the monitor the
 * application context, not the context the manager was built with.
 */
package teldeza;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import android.content.Context;

import java.util.Objects;

/**
 * Starts or stops network monitoring from the screen, activity and notification state reported by
 * ConnectionTriggers.
 */
public final class NetworkReceiverManager {
	public final Context appContext;
	public final ScreenStateReceiverRegistrar broadcastStarter;
	public final NetworkMonitor networkStateHolder;
	public final ConnectionTriggers connectionTriggers;
	public final NotificationSettings notificationSettingsManager;
	public final Logger3 logger;
	/**
	 * Built on its own Job(null), which has no parent job, so a cancellation elsewhere does not
	 * reach it.
	 */
	public final CoroutineScope coroutineScope;

	public NetworkReceiverManager(Context context, ScreenStateReceiverRegistrar broadcastStarter, NetworkMonitor networkStateHolder,
			ConnectionTriggers connectionTriggers, NotificationSettings notificationSettingsManager,
			CoroutineDispatchers dispatchers, Logger3 logger) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(broadcastStarter, "broadcastStarter");
		Intrinsics.checkNotNullParameter(networkStateHolder, "networkStateHolder");
		Intrinsics.checkNotNullParameter(connectionTriggers, "connectionTriggers");
		Intrinsics.checkNotNullParameter(notificationSettingsManager, "notificationSettingsManager");
		Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
		Intrinsics.checkNotNullParameter(logger, "logger");
		this.appContext = context;
		this.broadcastStarter = broadcastStarter;
		this.networkStateHolder = networkStateHolder;
		this.connectionTriggers = connectionTriggers;
		this.notificationSettingsManager = notificationSettingsManager;
		this.logger = logger;
		this.coroutineScope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(dispatchers.defaultDispatcher));
	}

	// Registers or unregisters the network receiver depending on screen, activity and notification state.
	public static final void handleTriggerState(NetworkReceiverManager manager, ConnectionTriggers.Triggers state) {
		// Only the manager is checked; a null state throws at the first field read.
		Objects.requireNonNull(manager);
		// Screen off wins over everything else; for example, screenOn=false with
		// activityActive=true still stops the monitor.
		if (!state.screenOn) {
			manager.logger.log("Unregistering NetworkReceiver because screen is off");
			NetworkMonitor monitor = manager.networkStateHolder;
			Context applicationContext = manager.appContext.getApplicationContext();
			Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
			monitor.stop(applicationContext);
		} else if (!state.activityActive) {
			manager.logger.log("No activity is active");
			if (manager.notificationSettingsManager.isNotificationEnabled()) {
				manager.logger.log("Notification enabled so start screen and network receiver");
				// The screen-state receiver is registered only on this path, before the monitor
				// starts; no branch here unregisters it.
				manager.broadcastStarter.register();
				NetworkMonitor monitor = manager.networkStateHolder;
				Context applicationContext = manager.appContext.getApplicationContext();
				Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
				monitor.start(applicationContext);
			} else {
				manager.logger.log("Notification not enabled, stopping NetworkReceiver");
				NetworkMonitor monitor = manager.networkStateHolder;
				Context applicationContext = manager.appContext.getApplicationContext();
				Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
				monitor.stop(applicationContext);
			}
		} else {
			// Screen on with an active activity starts the monitor without looking at the
			// notification setting.
			manager.logger.log("Activity is active, starting NetworkReceiver");
			NetworkMonitor monitor = manager.networkStateHolder;
			Context applicationContext = manager.appContext.getApplicationContext();
			Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
			monitor.start(applicationContext);
		}
	}
}
