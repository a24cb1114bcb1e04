package teldeza

/**
 * Generic over the local entity type ET, the remote type NT and the shared id type NID. All
 * storage and mapping is delegated to the suspend lambdas, so the syncer keeps no state between
 * calls.
 */
class ItemSyncer<ET : Identifiable, NT, NID>(
    @JvmField val entryInsertFunc: suspend (ET) -> Long,
    @JvmField val entryUpdateFunc: suspend (ET) -> Unit,
    @JvmField val entryDeleteFunc: suspend (ET) -> Int,
    @JvmField val localEntityToIdFunc : suspend (ET) -> NID,
    @JvmField val networkEntityToIdFunc: suspend (NT) -> NID,
    @JvmField val networkEntityToLocalEntityMapperFunc: suspend(NT, ET?) -> ET,
    @JvmField val logger: Logger3,
) {

    /**
     * Matches each remote item by id to a still-unmatched local item. It inserts when there is no
     * match, updates when the mapper's output differs by equals, and otherwise keeps the item.
     * Local items left unmatched at the end are deleted.
     */
    suspend fun sync(
        localEntities: Collection<ET>,
        remoteEntities: Collection<NT>
    ) : ItemSyncerResult<ET> {

        val deleted = mutableListOf<ET>()
        val added = mutableListOf<Pair<Long, ET>>()
        val updated = mutableListOf<ET>()
        val present = mutableListOf<ET>()
        // Working copy of the local entities. Matched items are removed, so each local item can
        // match at most one remote item, and whatever remains after the loop is deleted.
        val unsynced = ArrayList(localEntities)

        for (networkEntity in remoteEntities){
            logger.log("Syncing item from network: %s", networkEntity)
            val remoteId = networkEntityToIdFunc(networkEntity)
            logger.log("Mapped to remote ID: %s", remoteId)
            // Linear scan that calls localEntityToIdFunc on every candidate, costing about
            // remote-count times local-count id lookups. If two remote items share an id, the
            // second finds no local item left and is inserted.
            val databaseEntity= unsynced.firstOrNull {
                val id =  localEntityToIdFunc(it)
                id == remoteId
            }
            logger.log("Matched database entity for remote ID %s : %s", remoteId, databaseEntity)
            val mappedEntity : ET
            if (databaseEntity == null) {
                // Passing null tells the mapper there is no existing local entity to merge into.
                mappedEntity = networkEntityToLocalEntityMapperFunc(networkEntity, null)
                val id = entryInsertFunc(mappedEntity)
                logger.log("Inserted entry with remote id: %s", remoteId)
                // Keeps the id returned by entryInsertFunc alongside the inserted entity.
                added.add(id to mappedEntity)
            } else {
                mappedEntity = networkEntityToLocalEntityMapperFunc(networkEntity,databaseEntity)
                logger.log("Mapped network entity to local entity: %s", mappedEntity)
                // Relies on ET's equals, so a mapper that returns a value equal to the existing
                // entity lands in present and causes no write.
                if (databaseEntity != mappedEntity) {
                    entryUpdateFunc(mappedEntity)
                    updated.add(mappedEntity)
                    logger.log("Updated entry with remote id: %s", remoteId)
                } else {
                    present.add(databaseEntity)
                }
                // Runs for both updated and unchanged matches. The removal is by equals, so it
                // takes out the first element equal to databaseEntity.
                unsynced.remove(databaseEntity)
            }
        }

        // Deletions happen only after every insert and update has run.
        for (deletedItem in unsynced) {
            logger.log("Deleted entry: %s", deletedItem)
            entryDeleteFunc(deletedItem)
            deleted.add(deletedItem)
        }

        return ItemSyncerResult(added, deleted, updated, present)
    }
    /**
     * Same matching as sync, but a matched local entity is never remapped or updated. Only
     * insertions and deletions occur.
     */
    suspend fun syncRelation(
        localEntities: Collection<ET>,
        remoteEntities: Collection<NT>
    ) : ItemSyncerResult<ET> {

        val deleted = mutableListOf<ET>()
        val added = mutableListOf<Pair<Long, ET>>()
        val unsynced = ArrayList(localEntities)

        for (networkEntity in remoteEntities){
            logger.log("Syncing item from network: %s", networkEntity)
            val remoteId = networkEntityToIdFunc(networkEntity)
            logger.log("Mapped to remote ID: %s", remoteId)
            val databaseEntity= unsynced.firstOrNull {
                val id =  localEntityToIdFunc(it)
                id == remoteId
            }
            logger.log("Matched database entity for remote ID %s : %s", remoteId, databaseEntity)
            if (databaseEntity == null) {
                val mappedEntity = networkEntityToLocalEntityMapperFunc(networkEntity, null)
                logger.log("Matched database entity for remote ID %s : %s", remoteId, databaseEntity)

                val id = entryInsertFunc(mappedEntity)
                logger.log("Inserted entry with remote id: %s", remoteId)
                added.add(id to mappedEntity)
            } else {
                logger.log("Doing nothing for entry with remote id: $remoteId")
                unsynced.remove(databaseEntity)
            }
        }

        for (deletedItem in unsynced) {
            logger.log("Deleted entry: %s", deletedItem)
            entryDeleteFunc(deletedItem)
            deleted.add(deletedItem)
        }

        // Both updated and entitiesWithId are always empty here.
        return ItemSyncerResult(added, deleted, mutableListOf(), mutableListOf())
    }

    /**
     * Holds each insert's returned id with its entity. entitiesWithId receives the unchanged
     * matches from sync.
     */
    data class ItemSyncerResult<ET: Identifiable>(
        val added: List<Pair<Long, ET>>,
        val deleted: List<ET>,
        val updated: List<ET>,
        val entitiesWithId: List<ET>
    )
}
