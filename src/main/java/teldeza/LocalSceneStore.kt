package teldeza

class LocalSceneStore(
    val sceneDao: SceneDao2,
    val transactionRunner: TransactionRunner,
    val sceneBridgeJoinDao: SceneBridgeJoinDao,
    val sceneLightStateDao: SceneLightStateDao,
    val lightDao: LightDao,
    val entityInserter: EntityWriter,
    val sceneImageController: HueTargetCommands,
    val logger: Logger3)
{
    suspend fun insertSyncPosition(bridgeId: Long, sceneId: Long) {
        entityInserter.insert(sceneBridgeJoinDao, SceneBridgeJoin(0, bridgeId, sceneId))
    }

    suspend fun getLastPosition(): Int {
        // Returns 0 when there are no scenes, so the first new scene gets position 1.
        return sceneDao.getMaxPosition() ?: 0
    }

    /** Stores the scenes a sync read from the bridge, with their light states. */
    suspend fun saveFullScene(bridgeId: Long, scenes: Map<SceneEntity, List<SceneLightState>>) =
        SceneSaveCoroutine(scenes, this, bridgeId).save()

    /** Inserts a new scene linked to the bridge and returns its id. */
    suspend fun insertSceneWithLight(scene: SceneEntity, bridgeId: Long) = SceneSaveCoroutine2(this, scene, bridgeId).invokeSuspend()

    /**
     * Scenes are matched on their id on the bridge (hueId).
     */
    val sceneSyncer = localSyncHandler(sceneDao, {it.hueId}, { local, remote -> syncScene(remote, local) }, logger)

    //Associates each duplicate light state (same lightid and same sceneid) with the lightstate from the sync network so that the states get overwritten (and not duplicated)
    val sceneLightSyncer = localSyncHandler(sceneLightStateDao, { Pair(it.sceneId, it.lightId) }, { local, remote -> local.copy(id = remote?.id ?: 0) }, logger)

    /**
     * Stored fields come from the existing row when there is a match. With no match, id is 0, the
     * scene is disabled, and it is placed after the current last position.
     */
    private suspend fun syncScene(remote: SceneEntity?, local: SceneEntity): SceneEntity {
        return local.copy(
            id = remote?.id ?: 0,
            showInNotification = remote?.showInNotification ?: false,
            position = remote?.position ?: (getLastPosition() + 1),
            pictureRect = remote?.pictureRect,
            sceneImageVersion = remote?.sceneImageVersion ?: 0,
            hasCustomImage = remote?.hasCustomImage ?: false
        )
    }
}
