package teldeza;

import kotlinx.coroutines.CoroutineScope;
import okhttp3.Dispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.ParentJob;
import android.content.Context;

import java.util.Objects;

/**
 * Starts or stops network monitoring from the screen, activity and notification state reported by
 * HueConnectionTriggers.
 */
public final class NetworkReceiverManager {
	public final Context appContext;
	public final ScreenStateReceiverRegistrar broadcastStarter;
	public final NetworkMonitor networkStateHolder;
	public final HueConnectionTriggers connectionTriggers;
	public final NotificationSettings notificationSettingsManager;
	public final Logger3 logger;
	public final CoroutineScope coroutineScope;

	public NetworkReceiverManager(Context context, ScreenStateReceiverRegistrar broadcastStarter, NetworkMonitor networkStateHolder,
			HueConnectionTriggers connectionTriggers, NotificationSettings notificationSettingsManager,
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
		// The scope runs on the default dispatcher under a fresh job owned by this manager.
		ParentJob job = CoroutineBuilders.newJob(null, 1, null);
		Dispatcher dispatcher = dispatchers.defaultDispatcher;
		this.coroutineScope = CoroutineBuilders.newScope(
				CoroutineContextOps.Combiner.INSTANCE.combine((ContextElement) job, dispatcher));
	}

	// Registers or unregisters the network receiver depending on screen, activity and notification state.
	public static final void handleTriggerState(NetworkReceiverManager manager, HueConnectionTriggers.State state) {
		Objects.requireNonNull(manager);
		// Screen off is checked first and always unregisters, whatever the activity or
		// notification state.
		if (!state.screenOn) {
			manager.logger.log("Unregistering NetworkReceiver because screen is off");
			NetworkMonitor monitor = manager.networkStateHolder;
			// Registering and unregistering always go through the application context.
			Context applicationContext = manager.appContext.getApplicationContext();
			Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
			monitor.unregister(applicationContext);
		} else if (!state.activityActive) {
			manager.logger.log("No activity is active");
			// With no active activity, monitoring continues only when notifications are enabled,
			// and the screen-state receiver is started before the network receiver registers.
			if (manager.notificationSettingsManager.isNotificationEnabled()) {
				manager.logger.log("Notification enabled so start screen and network receiver");
				manager.broadcastStarter.start();
				NetworkMonitor monitor = manager.networkStateHolder;
				Context applicationContext = manager.appContext.getApplicationContext();
				Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
				monitor.register(applicationContext);
			} else {
				manager.logger.log("Notification not enabled, stopping NetworkReceiver");
				NetworkMonitor monitor = manager.networkStateHolder;
				Context applicationContext = manager.appContext.getApplicationContext();
				Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
				monitor.unregister(applicationContext);
			}
		} else {
			// An active activity registers the receiver regardless of the notification setting.
			manager.logger.log("Activity is active, starting NetworkReceiver");
			NetworkMonitor monitor = manager.networkStateHolder;
			Context applicationContext = manager.appContext.getApplicationContext();
			Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
			monitor.register(applicationContext);
		}
	}
}
