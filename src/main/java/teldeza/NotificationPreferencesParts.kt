package teldeza

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import app.fenlalia.ui.NumberPickerPreferenceCompat
import com.jalbenix.fenlalia.home.preferences.NotificationPreferencesFragment
import kotlinx.coroutines.launch

/** The room choice entry opens the room choice (NotificationPreferenceClickListener does it). */
typealias GroupSelectionClickListener = NotificationPreferenceClickListener

/** The settings' back arrow: up to where they were opened from. */
typealias ToolbarNavigationClickListener = NavigationClickListener

/** The notification switch: starts the notification, or sends the user to choose rooms first (OnEnableNotificationChangedContinuation). */
class EnableNotificationClickListener(private val fragment: NotificationPreferencesFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        fragment.lifecycleScope.launch { OnEnableNotificationChangedContinuation(fragment).invoke() }
        return true
    }
}

/** Opens the system's battery optimisation list, where the user can exempt the app. */
class BatteryOptimizationClickListener(private val fragment: NotificationPreferencesFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        fragment.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        return true
    }
}

/** Opens the system settings of the room notification's channel (API 26+, where the priority lives there). */
class NotificationSettingsClickListener(private val fragment: NotificationPreferencesFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        fragment.startActivity(Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)
            .putExtra(Settings.EXTRA_CHANNEL_ID, "teldeza_notification_channel"))
        return true
    }
}

/** The notification's sync delay: its summary follows the picked value, which is then stored. */
class SyncDelayChangeListener(
    private val fragment: NotificationPreferencesFragment,
    private val preference: NumberPickerPreferenceCompat
) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        fragment.updateSyncDelaySummary(this.preference, newValue as Int)
        return true
    }
}

/** Events of the settings' view model for the notification settings; the view model sends none in this code. */
class PreferencesEventObserver(@Suppress("unused") private val fragment: NotificationPreferencesFragment) : Observer<Any> {
    override fun onChanged(value: Any) {}
}

/**
 * The localization copy translates through the app's wrapped resources (FenlaLiaApplication.getResources), so
 * preference screens come out translated and no screen handler is registered here.
 */
object TranslationRegistry {
    val handler: Any? = null
}

class DefaultTranslationHandler(val options: Any?)

class PreferenceScreenHolder(val screen: PreferenceScreen)

object PreferenceTranslator {
    /** Screens inflated from the wrapped resources are translated already; nothing is left to do. */
    @Suppress("UNUSED_PARAMETER")
    fun translate(activity: Activity, holder: PreferenceScreenHolder, resId: Int, key: String?, options: Any?) {}
}
