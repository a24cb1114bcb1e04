package teldeza

class LocalSceneLightStore(
    val entityInserter: EntityWriter,
    val sceneLightStateDao: SceneLightStateDao,
    private val sceneLightStateToLight: SceneLightStateToLight,
    logger: Logger3,
) {

    // States are matched by their scene and light. The id, bridgeId and sceneId come
    // from the stored row when one exists.
    val sceneLightSyncer = localSyncHandler(
        sceneLightStateDao,
        { Pair(it.sceneId, it.lightId) },
        { entity, existing ->
            // takes the ids of the stored row over; with none, a new id and the entity's own bridge and scene
            entity.copy(
                id = existing?.id ?: 0L,
                bridgeId = existing?.bridgeId ?: entity.bridgeId,
                sceneId = existing?.sceneId ?: entity.sceneId,
            )
        },
        logger
    )

    suspend fun getLightsForScene(sceneId: Long): List<Light> {
        // Maps the stored states of one scene to the lights they set; states of lights no longer stored are left out.
        return sceneLightStateToLight.forLists().map(sceneLightStateDao.getStatesForScene(sceneId)).filterNotNull()
    }
}
