package teldeza

/** The scenes with their light states: synced from their bridges, created, changed and deleted there. */
interface SceneWithLightsRepository {
    suspend fun syncScenesLights(bridgeId: Long): ReturnCode

    suspend fun save(scene: SceneWithLights): Pair<Long, ReturnCode>

    suspend fun create(bridgeId: Long, scene: SceneWithLights): Pair<Long?, ReturnCode>

    suspend fun update(bridgeId: Long, scene: SceneWithLights): ReturnCode

    suspend fun delete(sceneId: Long): ReturnCode
}
