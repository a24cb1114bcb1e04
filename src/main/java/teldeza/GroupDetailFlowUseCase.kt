/*
 * Emits one stored group with its lights, found by id in the join DAO's full group list every time
 * that list emits, on the io dispatcher.
 */
package teldeza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** A stored group with its lights, for the editor, while the group is stored. */
class GroupDetailFlowUseCase(
    private val groupLightJoinDao: AppContext,
    dispatchers: CoroutineDispatchers
) : UseCase<GroupLoadRequest, GroupWithLights>() {
    override val dispatcher = dispatchers.io

    /**
     * mapNotNull skips emissions in which no group has the requested id, so collectors get nothing
     * rather than null. The when has only the ById branch.
     */
    override fun execute(params: GroupLoadRequest): Flow<GroupWithLights> = when (params) {
        is GroupLoadRequest.ById -> groupLightJoinDao.getAllGroups().mapNotNull { groups ->
            groups.firstOrNull { it.group?.groupId == params.groupId }?.group?.let { group ->
                GroupWithLights(group, groupLightJoinDao.getLightsByGroupId(group.groupId).map { it.toLightItem() })
            }
        }
    }
}
