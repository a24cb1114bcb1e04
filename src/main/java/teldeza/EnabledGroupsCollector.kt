/*
 * Stores each emitted group list (null counts as empty) on the view model, then re-selects the
 * saved group if it is still listed, else the first group, else none.
 */
package teldeza

import kotlinx.coroutines.flow.FlowCollector

class EnabledGroupsCollector(private val viewModel: NotificationViewModel) : FlowCollector<List<GroupWithLights>?> {

    override suspend fun emit(value: List<GroupWithLights>?) {
        val groups = value.orEmpty()
        viewModel.logger.log("onEnabledGroupsChanged (${groups.size})")
        // Must come before the lookup below, since findGroup and selectGroup read this list.
        viewModel.enabledGroups.value = groups

        var newGroup = viewModel.findGroup(viewModel.preferences.getLong("selected_group_notification", viewModel.noGroupId))
        if (newGroup == null) {
            newGroup = groups.firstOrNull()
        }
        if (newGroup == null) {
            viewModel.logger.log("Current Group is null, clearing selected group")
            viewModel.selectGroup(viewModel.noGroupId)
        } else {
            viewModel.logger.log("Got a group (${newGroup.group.name}, setting it now")
            viewModel.selectGroup(newGroup.group.groupId)
        }
    }
}
