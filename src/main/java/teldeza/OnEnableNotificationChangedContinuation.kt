/*
 * Runs after the notification toggle changes. With no enabled groups it opens the notification
 * groups screen. Otherwise it syncs the notification settings, then either starts the notification
 * service or reapplies the stored automation mode and rechecks the services.
 */
package teldeza

import com.jalbenix.fenlalia.home.preferences.NotificationPreferencesFragment

class OnEnableNotificationChangedContinuation(
    private val fragment: NotificationPreferencesFragment
) {


    suspend fun invoke() {
        if (fragment.viewModel.enabledGroupCount == 0) {
            fragment.openNotificationGroups()
        } else {
            // A true result starts the service, and false falls through to reapplying the
            // automation mode.
            val notificationChanged = teldeza.NotificationSync(fragment.settingsManager)
            if (notificationChanged) {
                fragment.serviceManager.startNotificationService()
            } else {
                val serviceManager = fragment.serviceManager
                serviceManager.setAutomationMode(
                    serviceManager.notificationSettingsManager.getAutomationMode()
                )
                // Turned off: the notification stops.
                serviceManager.checkServices()
            }
        }
    }

}
