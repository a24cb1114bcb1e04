package teldeza

class LocalSceneLightStore(
    private val entityInserter: EntityWriter,
    private val sceneLightStateDao: SceneLightStateDao,
    private val sceneLightStateToLight: SceneLightStateToLight,
    logger: Logger3,
) {

    init {
        // States are matched by SceneLightStateEntity.key. The id, bridgeId and sceneId always
        // come from the stored row, never from the incoming entity.
        createSyncRepository(
            dao = sceneLightStateDao,
            getKey = SceneLightStateEntity::key,
            setBridgeId = { entity, existing ->
                // takes the ids of the stored row over, or 0 when there is none
                entity.copy(
                    id = existing?.id ?: 0L,
                    bridgeId = existing?.bridgeId ?: 0L,
                    sceneId = existing?.sceneId ?: 0L,
                )
            },
            logger = logger
        )
    }

    suspend fun getLightsForScene(sceneId: Long): List<LightEntity> {
        // Maps the stored states of one scene to LightEntity values.
        return sceneLightStateToLight.toListMapper().map(sceneLightStateDao.getStatesForScene(sceneId))
    }
}
