package teldeza

class LocalGroupStore(
    val groupDao: GroupDao,
    val transactionRunner: TransactionRunner,
    val entityInserter: EntityWriter,
    val groupLightJoinDao: AppContext,
    logger: Logger3
) {

    val groupSyncer = localSyncHandler(groupDao, ::groupIdSelector, ::syncGroup, logger)

    private suspend fun syncGroup(new: HueGroup2, old: HueGroup2?): HueGroup2 {
        // 0L marks a group with no stored row yet.
        val groupId = old?.groupId ?: 0L
        // New groups go after the last one: nextPosition 4 gives 5, and an empty table gives 1.
        val position = old?.position ?: (groupDao.nextPosition() ?: 0) + 1

        // Set only locally, so remote data never changes it.
        val showInNotification = old?.showInNotification ?: false

        // An unknown class keeps the one already stored
        val groupClass = if (new.groupClass == GroupClass.UNKNOWN) {
            old?.groupClass ?: new.groupClass
        } else {
            new.groupClass
        }

        return HueGroup2(groupId, new.hueId, new.bridgeId, new.name, new.groupType, groupClass, position, new.streaming, showInNotification)
    }

    val groupLightSyncer = localSyncHandler(groupLightJoinDao, ::groupLightPairMapper, ::syncGroupLight, logger)

    private fun groupIdSelector(group: HueGroup2) = group.hueId

    /**
     * Join rows are matched by their group and light pair, not by row id.
     */
    private fun groupLightPairMapper(group: GroupLightEntity) = Pair(group.groupId, group.lightId)

    private fun syncGroupLight(new: GroupLightEntity, old: GroupLightEntity?): GroupLightEntity {
        // Keeping the stored id updates the existing row instead of adding one.
        val id = old?.id ?: 0L
        return new.copy(id = id)
    }

    suspend fun insertGroup(group: HueGroup2): Long = entityInserter.insert(groupDao, group)

    suspend fun getGroup(groupId: Long): HueGroup2? = groupDao.getGroup(groupId)

    /** Deletes the group; its light links go with it. */
    suspend fun delete(group: HueGroup2) = groupDao.delete(group)

    /** Stores the changed group and the lights it now has. */
    suspend fun updateGroup(group: HueGroup2, lightIds: List<Long>) = transactionRunner.runInTransaction {
        groupDao.update(group)
        groupLightSyncer.syncRelation(groupLightJoinDao.getJoinsByGroupId(group.groupId),
            lightIds.map { GroupLightEntity(groupId = group.groupId, lightId = it) })
    }

    /** Stores the groups a sync read from the bridge, each with its lights, in one transaction. */
    suspend fun saveGroupLights(bridgeId: Long, groups: Map<HueGroup2, List<Long>>) = transactionRunner.runInTransaction {
        SaveGroupsContinuation(this, bridgeId, groups)()
    }
}
