/*
 * Deletes bridges and the data tied to them inside one database transaction, returning DELETED or
 * ERROR instead of throwing. For each id it first stops connecting and clears the stored entry. It
 * then removes that bridge's scenes and their light states, the rows, filters and quick tiles for
 * its groups, and the filters for its lights. After the loop it removes the bridge filters and the
 * bridge rows for all ids. Each DAO is fetched from its provider at each use.
 */
package teldeza

import javax.inject.Provider

class DeleteBridges(
    private val bridgeDao: Provider<BaseDao>,
    private val sceneBridgeJoinDao: Provider<SceneBridgeJoinDao>,
    private val sceneDao: Provider<SceneDao2>,
    private val groupDao: Provider<GroupDao>,
    private val lightDao: Provider<LightDao>,
    private val bridgeRepository: Provider<BridgeRepository>,
    private val groupLightJoinDao: Provider<AppContext>,
    private val sceneLightStateDao: Provider<SceneLightStateDao>,
    private val filterDao: Provider<BridgeElementFilterDao>,
    private val connectionManager: Provider<LocalDataStore>,
    private val databaseTransactionRunner: TransactionRunner,
    private val quickTileStore: Provider<QuickTileDao>,
    private val logger: Logger3,
    dispatchers: CoroutineDispatchers
) : UseCase<DeleteBridges.Params, DeleteBridges.Result>(true) {

    /**
     * Database work runs on the IO dispatcher.
     */
    override val dispatcher = dispatchers.io

    enum class Result {
        DELETED, ERROR
    }

    override suspend fun doWork(params: Params): Result {
        return try {
            databaseTransactionRunner.runInTransaction {
                for (id in params.ids) {
                    logger.log("Removing bridge with id $id")
                    bridgeRepository.get().stopConnecting(id)
                    connectionManager.get().clearEntry(id)

                    // Scenes are found through the join table by bridge id, and each scene's light
                    // states are removed along with it.
                    sceneBridgeJoinDao.get().getByBridgeId(id).forEach {
                        sceneLightStateDao.get().deleteBySceneId(it.sceneId)
                        sceneDao.get().deleteById(it.sceneId)
                    }

                    groupDao.get().getGroups(id).forEach {
                        groupLightJoinDao.get().deleteByGroupId(it.id)
                        filterDao.get().deleteByElementIdsAndType(listOf(it.id), FilterType.Groups)
                        quickTileStore.get().deleteByTargets(
                            listOf(it.id),
                            TargetType.Group
                        )
                    }

                    lightDao.get().getAllByParentId(id).forEach {
                        filterDao.get().deleteByElementIdsAndType(listOf(it.id), FilterType.Lights)
                    }
                }
                // These bulk deletes run once for all ids, after the per-bridge cleanup has
                // finished.
                filterDao.get().deleteByElementIdsAndType(params.ids, FilterType.Bridges)
                bridgeDao.get().deleteByIds(params.ids)
            }
            Result.DELETED
        } catch (e: Exception) {
            logger.logError(e)
            Result.ERROR
        }
    }

    /**
     * With an empty list the loop does nothing, and only the two bulk deletes run.
     */
    data class Params(val ids: List<Long>)

}
