package teldeza

class LocalGroupStore(
    val groupDao: GroupDao,
    val transactionRunner: TransactionRunner,
    val entityInserter: EntityWriter,
    val groupLightJoinDao: GroupLightJoinDao,
    logger: Logger3
) {

    val groupSyncer = createSyncRepository(
        localStore = groupDao,
        idSelector = ::groupIdSelector,
        merger = ::syncGroup,
        logger = logger
    )

    private suspend fun syncGroup(new: HueGroup, old: HueGroup?): HueGroup {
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

        return new.copy(groupId = groupId, groupClass = groupClass, position = position, showInNotification = showInNotification)
    }

    val groupLightSyncer = createSyncRepository(
        localStore = groupLightJoinDao,
        idSelector = ::groupLightPairMapper,
        merger = ::syncGroupLight,
        logger = logger
    )

    private fun groupIdSelector(group: HueGroup) = group.remoteId

    /**
     * Join rows are matched by their group and light pair, not by row id.
     */
    private fun groupLightPairMapper(group: GroupLightEntity) = Pair(group.groupId, group.lightId)

    private fun syncGroupLight(new: GroupLightEntity, old: GroupLightEntity?): GroupLightEntity {
        // Keeping the stored id updates the existing row instead of adding one.
        val id = old?.id ?: 0L
        return new.copy(id = id)
    }
}
