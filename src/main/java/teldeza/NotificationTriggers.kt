package teldeza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Asks the notification to be built again (after an appearance setting changed); one instance is
 * shared by the settings screen that sends and the notification's view model that listens.
 */
class NotificationTriggers {
    /** reset: update even while the notification setting is off. */
    data class Trigger(val reset: Boolean)

    val events = MutableSharedFlow<Trigger>(extraBufferCapacity = 8)
}

/** Builds the notification for each selected room; no room stops it. */
class EnabledGroupsHandler(private val viewModel: NotificationViewModel) : FlowCollector<NotificationModel?> {
    override suspend fun emit(value: NotificationModel?) {
        viewModel.updateNotification(value, false)
    }
}

/** Builds the notification of the selected room again on each trigger. */
class TriggersHandler(private val viewModel: NotificationViewModel) : FlowCollector<NotificationTriggers.Trigger> {
    override suspend fun emit(value: NotificationTriggers.Trigger) {
        viewModel.updateNotification(viewModel.selectedNotification.value, value.reset)
    }
}

/** The notification is turned off: it is removed and its service stopped. */
private suspend fun NotificationViewModel.updateNotification(model: NotificationModel?, reset: Boolean) {
    if (notificationController.updateNotification(model, reset) == NotificationResult.NoConnection) {
        notificationController.resetNotification(true)
    }
}
