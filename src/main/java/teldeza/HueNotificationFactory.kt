package teldeza

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import app.fenlalia.services.notification.NotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Builds and posts the room notification (ShowNotificationCoroutine, createCollapsedView); the
 * view being filled and the power state of the last build are kept here.
 */
class HueNotificationFactory(
    val notificationManager: NotificationManager,
    val preferences: SharedPreferences,
    val dispatchers: CoroutineDispatchers,
    val app: Application,
    val environment: AppEnvironment,
    val logger: Logger3,
) {
    val context: Context get() = app
    val prefs: SharedPreferences? get() = preferences
    var collapsedView: RemoteViews? = null
    /** "power_state_on" / "power_state_off" / "power_state_no_connection". */
    var powerState: String? = null
    var powerButtonId: Int = 0
    /** The small icon: the power button's bulb. */
    val icon: Int get() = powerButtonId

    @Suppress("UNCHECKED_CAST")
    suspend fun getNotification(model: NotificationModel): Notification? =
        withContext(dispatchers.io, ShowNotificationCoroutine(this, model, null) as suspend CoroutineScope.() -> Notification?)

    /** Shows the shortcut button [viewId] when its setting [prefKey] is on, opening [action]. */
    fun addAction(@StringRes prefKey: Int, action: String, @IdRes viewId: Int) {
        val show = preferences.getBoolean(app.getString(prefKey), true)
        collapsedView!!.setViewVisibility(viewId, if (show) View.VISIBLE else View.GONE)
        if (show) {
            val intent = Intent(app, NotificationService::class.java).setAction(action)
            collapsedView!!.setOnClickPendingIntent(viewId,
                PendingIntent.getService(app, 50, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
    }
}

typealias NotificationFactory = HueNotificationFactory

/** Fills the collapsed view of the notification (ShowNotificationCoroutine runs it on io). */
class NotificationContentCoroutine(
    private val factory: HueNotificationFactory,
    private val data: NotificationModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = factory.createCollapsedView(scope, factory, data)
}
