package teldeza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class GroupsChangeCollector(private val watcher: NotificationWatcher) : FlowCollector<List<Any>?> {

    override suspend fun emit(value: List<Any>?) {
        /**
         * As soon as we get a value submitted, we cancel the previously launched stop job
         */
        watcher.stopJob?.cancel()
        /**
         * Read the notification and automation settings
         */
        val bNotification = watcher.settings.isNotificationEnabled()
        val bAutomation = watcher.settings.isAutomationEnabled()
        /**
         * Log the current state
         */
        watcher.logger.log(
            "onConnectedGroupsChanged with ${value?.size} groups," +
                "Notification Enabled: $bNotification, " +
                "automation enabled: $bAutomation")
        /**
         * Start the notification service when groups are connected and both settings are enabled,
         * otherwise launch the stop job
         */
        if (value != null && value.isNotEmpty() &&
            watcher.settings.isNotificationEnabled() && watcher.settings.isAutomationEnabled()) {
            watcher.logger.log("We have a connection, starting notificationservice")
            watcher.notificationService.start()
        } else {
            //Launch the stop job, replacing the existing one
            watcher.stopJob = watcher.scope.launch(watcher.dispatchers.io) {
                watcher.notificationService.stop()
                watcher.stopJob = null
            }
        }
    }

}
