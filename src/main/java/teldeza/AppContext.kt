package teldeza

import kotlinx.coroutines.flow.Flow

/**
 * DAO of the group_light_join table, and of the reads that go through it. Its Room
 * implementation is GroupLightJoinDao.
 */
abstract class AppContext : Fetcher<GroupLightEntity> {
    abstract suspend fun deleteByGroupId(groupId: Long)

    abstract suspend fun getJoinsByGroupId(groupId: Long): List<GroupLightEntity>

    abstract suspend fun getLightsByGroupId(groupId: Long): List<LightEntity>

    abstract fun getAllGroups(): Flow<List<GroupItem>>

    abstract fun getGroupsByTypes(groupType: Array<ResourceType>): Flow<List<GroupItem>>

    abstract fun observeLightsByGroupId(groupId: Long): Flow<List<LightEntity>>

    abstract fun observeGroupsByBridgeIds(bridgeIds: List<Long>): Flow<List<GroupItem>>

    abstract fun observeLightsByGroupIds(groupIds: List<Long>): Flow<List<LightEntity>>
}
