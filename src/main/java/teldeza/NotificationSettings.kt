package teldeza

import android.content.SharedPreferences

/** The notification settings the user sets on the notification preference screen. */
open class NotificationSettings(private val preferences: SharedPreferences) {
    open fun isNotificationEnabled(): Boolean = preferences.getBoolean("enable_notification", false)
}
