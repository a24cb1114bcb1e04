/*
 * Mirrors each non-null group emission into the view model's state and ignores null emissions. The
 * collect call suspends until the flow finishes.
 */
package teldeza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class GroupDetailObserver(private val viewModel: EditGroupViewModel) {
    suspend fun observe(flow: Flow<GroupWithLights?>) {
        flow.collect { groupData ->
            groupData?.let {
                viewModel.group.value = groupData.group
                // The set is cleared before it is refilled, so the selection holds exactly the
                // latest group's light ids.
                viewModel.selectedIds.clear()
                viewModel.selectedIds.addAll(groupData.lights.map { it.id })
                viewModel.selectedLightId.value = groupData.group.bridgeId
                viewModel.groupDetail.value =
                    viewModel.groupClassFactory.create(groupData.group.groupClass)
            }
        }
    }
}
