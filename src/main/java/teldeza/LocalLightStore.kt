package teldeza

/**
 * The stored lights: the result of a light sync and the state the app set on lights, groups and
 * scenes. SceneDaoHolder is another name of this store.
 */
class LocalLightStore(
    val lightDao: LightDao,
    val transactionRunner: TransactionRunner,
    logger: Logger3
) {
    /** Lights are matched by their id on the bridge; a matched light keeps its stored row id. */
    val itemSyncer = localSyncHandler(lightDao, { it.hueId }, { new: LightEntity, old: LightEntity? -> new.copy(id = old?.id ?: 0L) }, logger)

    suspend fun getLightsForBridge(bridgeId: Long): List<LightEntity> = lightDao.getAllByParentId(bridgeId)

    /** Power of every light of the group. */
    suspend fun updatePower(groupId: Long, on: Boolean) = lightDao.updateOnOff(groupId, on)

    /** Brightness and power of every light of the group. */
    suspend fun updateBrightness(groupId: Long, brightness: Int, on: Boolean) = lightDao.updateValue(groupId, brightness, on)

    suspend fun updateLight(lightId: Long, light: Light) =
        lightDao.updateColorTemperature(lightId, light.color, light.brightness, light.isOn)

    suspend fun updateSceneLight(lightId: Long, state: BridgeAuthRecord) =
        lightDao.updateColorTemperature(lightId, state.color, state.brightness, state.isOn)
}
