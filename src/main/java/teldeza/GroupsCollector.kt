/*
 * Handles each group list emitted for a PreferencesViewModel. It publishes the list as given, a
 * name-sorted list of GroupItem entries with each group's notification flag, and the number of
 * groups shown in the notification. It then runs NotificationSync on the IO dispatcher and starts
 * the notification service only when that returns true.
 */
package teldeza

import teldeza.GroupItem2 as GroupItem

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class GroupsCollector(
    private val viewModel: PreferencesViewModel
) : FlowCollector<List<HueGroup>> {
    override suspend fun emit(value: List<HueGroup>) {
        viewModel.groups.value = value

        viewModel.groupItems.value = value
            .sortedWith(GroupNameComparator())
            .map { GroupItem(it, it.showInNotification) }

        viewModel.enabledGroupCount = value.count { it.showInNotification }

        val controller = viewModel.notificationController

        val shouldStartService = withContext(controller.dispatchers.io) {
            teldeza.NotificationSync(viewModel.serviceManager.notificationSettings)
        }

        if (shouldStartService) {
            viewModel.serviceManager.startNotificationService()
        }
    }
}
