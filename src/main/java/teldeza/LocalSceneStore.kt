package teldeza

class LocalSceneStore(
    private val sceneDao: SceneDao2,
    private val transactionRunner: TransactionRunner,
    private val sceneBridgeJoinDao: SceneBridgeJoinDao,
    private val sceneLightStateDao: SceneLightStateDao,
    private val lightDao: LightDao,
    private val entityInserter: EntityWriter,
    private val sceneImageController: HueTargetCommands,
    private val logger: Logger3)
{
    suspend fun insertSyncPosition(bridgeId: Long, sceneId: Long) {
        entityInserter.insert(sceneBridgeJoinDao, SceneBridgeJoin(bridgeId = bridgeId, sceneId = sceneId))
    }

    suspend fun getLastPosition(): Int {
        // Returns 0 when there are no scenes, so the first new scene gets position 1.
        return sceneDao.getMaxPosition() ?: 0
    }

    /**
     * Scenes are matched on networkId.
     */
    private val sceneSyncer = createSyncRepository(sceneDao, {it.networkId}, { local, remote -> syncScene(remote, local) }, logger)

    //Associates each duplicate light state (same lightid and same sceneid) with the lightstate from the sync network so that the states get overwritten (and not duplicated)
    private val sceneLightSyncer = createSyncRepository(sceneLightStateDao, { Pair(it.sceneId, it.lightId) }, { local, remote -> local.copy(id = remote?.id ?: 0) }, logger)

    /**
     * Stored fields come from the existing row when there is a match. With no match, id is 0, the
     * scene is disabled, and it is placed after the current last position.
     */
    private suspend fun syncScene(remote: SceneEntity?, local: SceneEntity): SceneEntity {
        return local.copy(
            id = remote?.id ?: 0,
            enabled = remote?.enabled ?: false,
            position = remote?.position ?: (getLastPosition() + 1),
            picture = remote?.picture,
            lastUpdated = remote?.lastUpdated ?: 0,
            recalled = remote?.recalled ?: false
        )
    }
}
