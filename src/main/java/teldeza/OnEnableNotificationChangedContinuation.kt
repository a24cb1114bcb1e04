package teldeza

import com.jalbenix.fenlalia.home.preferences.NotificationPreferencesFragment

class OnEnableNotificationChangedContinuation(
    private val fragment: NotificationPreferencesFragment
) {


    suspend fun invoke() {
        // With no enabled groups, the user is sent to choose groups and nothing is started.
        if (fragment.viewModel.value.enabledGroupCount == 0) {
            fragment.openNotificationGroups()
        } else {
            val notificationChanged = teldeza.NotificationSync()
            // A reported change starts the service; otherwise the stored automation mode is
            // reapplied.
            if (notificationChanged) {
                fragment.getServiceManager().startNotificationService()
            } else {
                val serviceManager = fragment.getServiceManager()
                serviceManager.setAutomationMode(
                    serviceManager.notificationSettingsManager.getAutomationMode()
                )
            }
        }
    }

}
