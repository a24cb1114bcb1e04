/*
 * Runs a foreground service that registers a screen-state receiver when it is created and
 * unregisters it when it is destroyed. On API 26 and above, onCreate builds the notification from
 * the injected provider and promotes the service with id 501. onStartCommand repeats that
 * promotion with the same stored notification, so it relies on onCreate having set it first. A
 * start intent with the action "Open_NetworkWatcherSettings" closes system dialogs and opens the
 * notification settings for this app.
 */
package app.fenlalia.services.notification.automation

import android.app.Notification
import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.fenlalia.services.FenlaLiaService
import teldeza.Logger3
import teldeza.NetworkWatcherNotifier
import javax.inject.Provider
import teldeza.ScreenStateReceiverRegistrar
import javax.inject.Inject

class MonitorService : FenlaLiaService() {

    /**
     * Set only in onCreate on API 26 and above; below that it stays uninitialized, and
     * onStartCommand reads it only behind the same version check.
     */
    lateinit var notification: Notification

    @Inject lateinit var builder: Provider<NetworkWatcherNotifier>
    @Inject lateinit var broadcastStarter: ScreenStateReceiverRegistrar
    @Inject lateinit var logger: Logger3

    override fun onCreate() {
        super.onCreate()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            logger.log("onCreate starting in foreground")
            notification = builder.get().buildNotification()
            startForeground(501, notification)
            logger.log("onCreate started in foreground")
        }
        broadcastStarter.register()
    }

    override fun onDestroy() {
        super.onDestroy()
        // No receiver means nothing to undo; an unregister failure, such as for a receiver that is
        // not registered, is logged so teardown still completes.
        broadcastStarter.screenReceiver?.run {
            try {
                broadcastStarter.context.unregisterReceiver(this)
            } catch (e : Exception) {
                broadcastStarter.logger.logError(e)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            logger.log("onStartCommand starting in foreground")
            startForeground(501, notification)
            logger.log("onStartCommand started in foreground")
        }
        if (!intent?.action.isNullOrBlank()) {
            if (intent!!.action == "Open_NetworkWatcherSettings") {
                // Closes the notification shade and other system dialogs so the settings screen is
                // not hidden behind them.
                sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                Intent().apply {
                    // API 26 and above can open the page of a single notification channel; older
                    // versions fall back to the app-wide page, identified by package and uid
                    // extras.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        putExtra(Settings.EXTRA_CHANNEL_ID, "teldeza_connection_watcher_channel")
                    } else {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        putExtra("app_package", packageName)
                        putExtra("app_uid", applicationInfo?.uid)
                    }
                }.also {
                    // A service has no task of its own, so starting an activity from it needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(it)
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
