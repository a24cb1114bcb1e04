/*
 * Streams the stored lights of one group. execute hands the group id from ForGroup straight to the
 * join DAO's observing query, so each stored change yields a new list.
 */
package teldeza

import kotlinx.coroutines.flow.Flow

/** The stored lights of a group, while they change. */
class LightObserver(
    private val groupLightJoinRepository: GroupLightJoinRepository,
    dispatchers: CoroutineDispatchers
) : UseCase<LightObserver.ForGroup, List<LightEntity>>() {
    override val dispatcher = dispatchers.io

    override fun execute(params: ForGroup): Flow<List<LightEntity>> =
        groupLightJoinRepository.groupLightJoinDao.observeLightsByGroupId(params.groupId)

    data class ForGroup(val groupId: Long)
}
