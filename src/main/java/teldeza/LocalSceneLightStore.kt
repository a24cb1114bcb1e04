package teldeza

class LocalSceneLightStore(
    val entityInserter: EntityWriter,
    val sceneLightStateDao: SceneLightStateDao,
    private val sceneLightStateToLight: SceneLightStateToLight,
    logger: Logger3,
) {

    init {
        // States are matched by their scene and light. The id, bridgeId and sceneId always
        // come from the stored row, never from the incoming entity.
        localSyncHandler(
            sceneLightStateDao,
            { Pair(it.sceneId, it.lightId) },
            { entity, existing ->
                // takes the ids of the stored row over, or 0 when there is none
                entity.copy(
                    id = existing?.id ?: 0L,
                    bridgeId = existing?.bridgeId ?: 0L,
                    sceneId = existing?.sceneId ?: 0L,
                )
            },
            logger
        )
    }

    suspend fun getLightsForScene(sceneId: Long): List<Light> {
        // Maps the stored states of one scene to the lights they set; states of lights no longer stored are left out.
        return sceneLightStateToLight.forLists().map(sceneLightStateDao.getStatesForScene(sceneId)).filterNotNull()
    }
}
