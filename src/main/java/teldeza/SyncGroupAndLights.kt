/*
 * Brings a stored group and its light memberships in line with fresh data by syncing old rows
 * against new ones.
 */
package teldeza

suspend fun LocalGroupStore.syncGroupAndLights(group: HueGroup2, lights: List<Long>) {
    // A group missing from the DAO makes the !! below throw.
    val oldGroup = groupDao.getGroup(group.groupId)

    groupSyncer.sync(
        listOf(oldGroup!!),
        listOf(group)
    )

    val oldGroupLightJoins = groupLightJoinDao.getJoinsByGroupId(group.groupId)

    val newGroupLightJoins = lights.map {
        GroupLightEntity(0L, group.groupId, it)
    }

    groupLightSyncer.syncRelation(
        oldGroupLightJoins,
        newGroupLightJoins
    )
}
