/*
 * Turns each pair of an editable flag and groups-with-lights into the groups screen result and
 * forwards it downstream. When the flag is false, the result is non-editable and empty. Otherwise
 * the lights are narrowed to those used by some group, stored on the view model, and used to
 * update its busy and light-control state. Current group models are reused with refreshed lights
 * when their ids match the new groups in order. In every other case, fresh models are built by the
 * factory.
 */
package teldeza

import kotlinx.coroutines.flow.FlowCollector

class GroupsMapCollector(
    private val downstream: FlowCollector<GroupsViewModel.CombinedResult>,
    private val viewModel: GroupsViewModel
) : FlowCollector<Pair<Boolean, GroupLightUseCase.GroupsAndAllLights>> {
    override suspend fun emit(value: Pair<Boolean, GroupLightUseCase.GroupsAndAllLights>) {

        val (isEditable, groupsAndAllLights) = value
        val groups = groupsAndAllLights.groups
        // Collects the light ids of every group, with duplicates kept; for groups A(1,2) and
        // B(2,3) the list is [1,2,2,3].
        val groupLightIds = groups.map { it.lightIds }.flatten()
        // This is set before the editable check, so it also changes when the emitted result is
        // non-editable.
        viewModel.isSyncing.set(groups.isNotEmpty())

        val result = if (!isEditable) {
            GroupsViewModel.CombinedResult(
                false,
                emptyList()
            )
        } else {
            viewModel.logger.log("Mapping results")
            // Only lights that belong to some group are kept: with group lights [1,2,2,3] and
            // lights 1 to 4, light 4 is dropped.
            val lights = groupsAndAllLights.lights.filter { light ->
                groupLightIds.contains(light.id)
            }

            viewModel.lightRefs = lights
            viewModel.lightControl.updateParseOfState(lights)
            viewModel.isBusy.set(groups.any { it.group?.streaming == true })

            val existingGroups = viewModel.groups.value
            existingGroups?.let {
                val itemCount = viewModel.groups.value?.size

                // The sync runs only when the old and new lists have the same length; a null
                // current value skips it entirely.
                if (itemCount == groups.size) {
                    viewModel.groupItemSyncer.sync(
                        existingGroups = it,
                        newGroups = groups
                    )
                }
            }

            // True when the existing items hold the same groups in the same order
            val changed =
                existingGroups?.let {
                    val existingIds = it.map { groupItemModel -> groupItemModel.id }
                    // A group entry whose group object is missing puts a null id into this list.
                    val newIds = groups.map { groupLightship -> groupLightship.group?.groupId }
                    newIds == existingIds
                } ?: false

            if (changed) {
                // Existing models are kept and only their lights refreshed; a model with no
                // matching light keeps its old state.
                // They are posted again, so the cards show the names and states changed in them.
                existingGroups!!.forEach { groupItemModel ->
                    val groupedlights = lights.filter {
                        it.id in groupItemModel.lightIds
                    }
                    groupedlights.takeIf { it.isNotEmpty() }?.let {
                        groupItemModel.state.updateLights(it.map { light -> light.toLight() })
                    }
                }
                GroupsViewModel.CombinedResult(
                    true,
                    existingGroups
                )
            } else {
                val resultGroups = groups.mapNotNull { groupLightship ->
                    val group = groupLightship.group ?: return@mapNotNull null

                    val groupLights = lights.filter {
                        groupLightship.lightIds.contains(it.id)
                    }

                    val model = viewModel.groupWithLightsFactory.create(
                        group = group,
                        hueLights = groupLights
                    )

                    model
                }
                GroupsViewModel.CombinedResult(
                    true,
                    resultGroups
                )
            }
        }

        downstream.emit(result)
    }
}
