/*
 * Turns each stored group into a Target with its id and name and no icon. Entries whose group is
 * null are dropped, and the list is rebuilt whenever getAllGroups emits.
 */
package teldeza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** What a tile can control: the stored groups (rooms). */
class QuickTileTargets(
    private val groupLightJoinRepository: GroupLightJoinRepository,
    dispatchers: CoroutineDispatchers
) : UseCase<Unit, List<QuickTileTargets.Target>>() {
    override val dispatcher = dispatchers.io

    override fun execute(params: Unit): Flow<List<Target>> =
        groupLightJoinRepository.groupLightJoinDao.getAllGroups().map { groups ->
            groups.mapNotNull { it.group }.map { Target(it.groupId, it.name, null) }
        }

    data class Target(val id: Long, val title: String, val icon: Int?)
}
