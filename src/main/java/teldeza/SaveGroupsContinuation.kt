/*
 * Stores a bridge's groups and their lights: the stored groups of the bridge are first synced
 * against the given groups. Then each group's light joins are synced to the given light ids. The
 * group sync must come first, so that new groups have stored ids to look up.
 */
package teldeza

class SaveGroupsContinuation(
    private val outerStore: LocalGroupStore,
    private val bridgeId: Long,
    private val entries: Map<HueGroup2, List<Long>>,
) {
        suspend operator fun invoke(){
            outerStore.groupSyncer.sync(
                outerStore.groupDao.getGroups(bridgeId), entries.keys
            )
            entries.forEach { (hueGroup, lightIds) ->
                // Groups without a stored id are looked up again after the sync
                val groupId = hueGroup.groupId.takeIf { it != 0L } ?: kotlin.run {
                    // The non-null assertion throws if no stored group for this bridge has this
                    // hueId.
                    outerStore.groupDao.getGroup(bridgeId, hueGroup.hueId)!!.groupId
                }
                val lightGroup = lightIds.map { lightId ->
                    GroupLightEntity(
                        groupId = groupId,
                        lightId = lightId
                    )
                }
                outerStore.groupLightSyncer.syncRelation(
                    outerStore.groupLightJoinDao.getJoinsByGroupId(groupId), lightGroup
                )
            }
        }
}
