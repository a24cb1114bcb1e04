package teldeza

import android.content.SharedPreferences

/** The notification settings the user sets on the notification preference screen. */
open class NotificationSettings(private val preferences: SharedPreferences) {
    /** The last state (TileState.value) shown by the quick tile of serviceId. */
    fun getTileState(serviceId: String): Int = preferences.getInt("tile_state_$serviceId", TileState.UNAVAILABLE.value)

    fun setTileState(serviceId: String, state: Int) = preferences.edit().putInt("tile_state_$serviceId", state).apply()

    open fun isNotificationEnabled(): Boolean = preferences.getBoolean("enable_notification", false)

    /** Whether the notification shows by itself while a bridge is reachable (notificationAutoMode). */
    open fun isAutomationEnabled(): Boolean = preferences.getBoolean("notificationAutoMode", false)

    fun isNotificationsEnabled(): Boolean = isNotificationEnabled()
    fun isServiceEnabled(): Boolean = isNotificationEnabled()
    fun isNotificationAutoModeEnabled(): Boolean = isAutomationEnabled()
    fun automationMode(): Boolean = isAutomationEnabled()
    fun getAutomationMode(): Boolean = isAutomationEnabled()
}

/** The same settings under the name the injection and the notification code give them. */
class SettingsStore(preferences: SharedPreferences) : NotificationSettings(preferences)

typealias SettingsManager = NotificationSettings
