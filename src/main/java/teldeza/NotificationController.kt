/*
 * Keeps the current room notification and a flag that records whether one is shown.
 * updateNotification cancels the service's pending notification job, checks the notification
 * setting and builds a notification through the factory on its io dispatcher. resetNotification
 * removes the posted notification and rebuilds the default one. It can also stop the notification
 * service.
 */
package teldeza

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import dagger.Lazy

class NotificationController(
    private val context: Application,
    private val notificationBuilder: NetworkWatcherNotifier,
    private val notificationFactory: Lazy<NotificationFactory>,
    private val notificationSettingsManager: SettingsManager,
    private val connectionManager: LocalDataStore,
    private val serviceManager: Lazy<ServiceManager>,
    val dispatchers: CoroutineDispatchers,
    private val groupStore: LocalGroupStore,
    private val logger: Logger3,
) {
    /**
     * Only updateNotification writes this. It holds whether the last build produced a
     * notification, and visible exposes this same instance.
     */
    private val notificationShown: AtomicBoolean = AtomicBoolean(false)
    /** Whether the room notification is shown. */
    val visible: AtomicBoolean get() = notificationShown

    /** enable(false) removes the shown notification, leaving the service to its owner. */
    fun enable(enabled: Boolean) {
        // enable(true) does nothing.
        if (!enabled) resetNotification(false)
    }

    /**
     * Starts as the builder's default notification. Every reset rebuilds it.
     */
    var notification: Notification = notificationBuilder.buildNotification()
        private set

    fun resetNotification(cancel: Boolean) {
        val notificationService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes the notification posted under id 50, whether or not one is shown.
        notificationService.cancel(50)
        // Only a true cancel also stops the service. enable(false) passes false.
        if (cancel) {
            serviceManager.get().stopNotificationService()
        }
        notification = notificationBuilder.buildNotification()
    }

    suspend fun updateNotification(g: NotificationModel?, resetCounter: Boolean): NotificationResult {
        logger.log("updateNotification called")
        if (g == null) {
            logger.log("groupWithLights in NotificationViewModel is not complete.")
            resetNotification(true)
            return NotificationResult.NoGroupEnabled
        }

        // The job is cancelled before the settings check, so it stays stopped even when the method
        // returns NoConnection.
        serviceManager.get().cancelNotificationJob()

        // A true resetCounter skips the stored setting.
        val canUpdate = resetCounter || notificationSettingsManager.isNotificationsEnabled()

        logger.debug("PrefsAllowNotification: $canUpdate")

        if (canUpdate.not()) {
            return NotificationResult.NoConnection
        }
        val enabled = g.enabledGroups
        logger.debug("Updating notification, nr groups enabled: $enabled")
        val factory = notificationFactory.get()
        // the notification is built on the factory's background dispatcher
        val notification = withContext(factory.dispatchers.io) { factory.getNotification(g) }

        // A null result keeps the previous notification, but the shown flag becomes false.
        if (notification != null) {
            this.notification = notification
        }
        val success = notification != null

        notificationShown.set(success)

        return NotificationResult.Success
    }

}
