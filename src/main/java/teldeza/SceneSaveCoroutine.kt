/*
 * Saves a set of scenes for one bridge and refreshes their default images. The bridge's stored
 * scenes are compared with the incoming ones through the scene syncer, and added scenes get a sync
 * position. Each scene is then walked once: deleted scenes lose their image, while every other
 * scene has its light states resolved to stored lights and compared with the stored states before
 * its image commands are applied when needed. All storage goes through the shared LocalSceneStore.
 */
package teldeza

class SceneSaveCoroutine(
    private val sceneLights: Map<SceneEntity, List<SceneLightState>>,
    private val sceneStore: LocalSceneStore,
    private val bridgeId: Long
) {

    suspend fun save(): Map<SceneEntity, List<SceneLightState>> {
        // Scenes with no light states are removed before syncing, so they are treated as absent
        // and left out of the returned map.
        val sceneLightsFiltered = sceneLights.filter { (_, lightStates) -> lightStates.isNotEmpty() }

        // Sync existing scenes
        val sceneBridgeJoin = sceneStore.sceneDao.getScenesOfBridge(bridgeId)

        val (scenesAdded, scenesDeleted, scenesUpdated, scenesUnchanged) = sceneStore.sceneSyncer.sync(
            sceneBridgeJoin,
            sceneLightsFiltered.keys
        )

        // Added scenes get a sync position unless they already have one
        for ((entity) in scenesAdded) {
            val syncTime = sceneStore.sceneBridgeJoinDao.find(bridgeId, entity)
            if (syncTime != null) continue
            sceneStore.insertSyncPosition(bridgeId, entity)
        }

        val all = run {
            // Added entries are pairs whose first part becomes the copied scene's id, so later
            // lookups by scene.id use it.
            val first = scenesAdded.map { it.second.copy(id = it.first) }
            val list = listOf(
                first,
                scenesUpdated,
                scenesDeleted,
                scenesUnchanged
            )
            list.flatten()
        }

        all.forEach { scene ->
            val isSceneDeleted = scenesDeleted.any { sceneEntity -> sceneEntity.hueId == scene.hueId }
            if (isSceneDeleted) {
                // Removed scenes only drop their image
                sceneStore.sceneImageController.clear(scene)
                return@forEach
            }

            // Light states from every key with the same hueId are merged.
            val sceneLightStateFiltered = sceneLightsFiltered.filterKeys { sce ->
                sce.hueId == scene.hueId
            }
            val allSceneLights = sceneLightStateFiltered.values.flatten()

            val sceneLightState = allSceneLights.map {
                // A missing light throws out of save, leaving images already applied to earlier
                // scenes in place.
                val lightEntity = sceneStore.lightDao.insertWithName(bridgeId, it.hueLightId)
                    ?: throw Exception("Light for scene light ${it.hueLightId} does not exist!")

                it.copy(
                    lightId = lightEntity,
                    sceneId = scene.id
                )
            }

            val dbSceneLights = sceneStore.sceneLightStateDao.getStatesForScene(scene.id)
            // The three change lists are used only to decide whether the image is saved.
            val (sceneLightsAdded, sceneLightsMissing, sceneLightsUpdated) = sceneStore.sceneLightSyncer.sync(
                dbSceneLights,
                sceneLightState
            )

            // && binds tighter than ||. A scene with no stored image is always saved. Otherwise it
            // is saved only if its lights changed and it has no custom image.
            val shouldSave = !sceneStore.sceneImageController.contains(scene)
                    || (sceneLightsUpdated.isNotEmpty() || sceneLightsMissing.isNotEmpty() || sceneLightsAdded.isNotEmpty())
                    && !scene.hasCustomImage
            if (shouldSave) {
                sceneStore.logger.info("Saving default bitmap for scene ${scene.name}")
                sceneStore.sceneImageController.applyCommands(scene, sceneLightState)
            }
        }

        return sceneLightsFiltered
    }
}
