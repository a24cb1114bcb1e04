/*
 * Pairs the stored group with the given id with its lights, emitting again when either the group
 * list or that group's lights change.
 */
package teldeza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull

/** A stored group with its lights, as they change. */
class ObserveGroupDetail(
    private val groupLightJoinDao: AppContext,
    dispatchers: CoroutineDispatchers
) : UseCase<Long, Pair<HueGroup2, List<LightEntity>>>() {
    override val dispatcher = dispatchers.io

    /**
     * mapNotNull skips group lists without the id, so nothing is emitted until that group exists.
     */
    override fun execute(params: Long): Flow<Pair<HueGroup2, List<LightEntity>>> =
        groupLightJoinDao.getAllGroups().mapNotNull { groups -> groups.firstOrNull { it.group?.groupId == params }?.group }
            .combine(groupLightJoinDao.observeLightsByGroupId(params)) { group, lights -> group to lights }
}
