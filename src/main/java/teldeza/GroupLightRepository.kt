/*
 * Declares suspend operations on groups. Results come back as ReturnCode values: a list of them
 * for the power and brightness calls, a pair with the new id when creating, or an ApiResult for a
 * sync.
 */
package teldeza

/** The groups: synced from their bridges, created, changed and deleted there, and switched. */
interface GroupLightRepository {
    suspend fun setPowerState(bridgeId: Long, groupId: Long, on: Boolean, source: EventSource): List<ReturnCode?>

    suspend fun createGroup(group: GroupWithLights): Pair<Long?, ReturnCode>

    /**
     * Each pair is a group to store together with the bridge's ids of its lights, the same shape
     * that GroupWithLightIdsMapper produces.
     */
    suspend fun syncGroups(bridgeId: Long): ApiResult<List<Pair<HueGroup2, List<String>>>>

    suspend fun deleteGroup(groupId: Long): ReturnCode

    suspend fun applyScene(groupId: Long, scene: SceneState): ReturnCode

    suspend fun setBrightness(bridgeId: Long, groupId: Long, newBrightness: Int, currentOn: Boolean?, source: EventSource, animate: Boolean): List<ReturnCode?>

    suspend fun updateGroup(group: GroupWithLights): ReturnCode
}
