package teldeza

import android.content.SharedPreferences

/** The notification settings the user sets on the notification preference screen. */
open class NotificationSettings(private val preferences: SharedPreferences) {
    /** The last state (TileState.value) shown by the quick tile of serviceId. */
    fun getTileState(serviceId: String): Int = preferences.getInt("tile_state_$serviceId", TileState.UNAVAILABLE.value)

    fun setTileState(serviceId: String, state: Int) = preferences.edit().putInt("tile_state_$serviceId", state).apply()

    open fun isNotificationEnabled(): Boolean = preferences.getBoolean("enable_notification", false)
}
