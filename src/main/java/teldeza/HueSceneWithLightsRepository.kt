package teldeza

import kotlinx.coroutines.delay
import dagger.Lazy

class HueSceneWithLightsRepository(
    private val localSceneStore: LocalSceneStore,
    private val localSceneLightStore: LocalSceneLightStore,
    private val lightToSceneLightState: LightToSceneLightState,
    private val apiResultHandler: ApiResultHandler,
    private val postResponseToHueId: HueIdPoster,
    private val hueSceneDataSource: HueSceneDataSource,
    private val sceneBridgeJoinDao: SceneBridgeJoinDao,
    private val bridgeStore: Lazy<BridgeDiscoverySyncer>,
    private val bridgeEventLogger: Lazy<BridgeEventLogger>,
    private val logger: Logger3
) : SceneWithLightsRepository {
    private suspend fun syncSceneLightsBatch(bridgeId: Long, batch: List<Pair<SceneEntity, List<String>>>): ReturnCode {
        val sceneHandler = ApiResultHandler(logger)
        val scenesWithLights = mutableMapOf<String, FullScene>()

        // Fetch the scenes one by one, keeping the requests roughly 200 ms apart
        batch.forEach { (dbScene) ->
            val startTime = System.currentTimeMillis()
            val sceneResponse = hueSceneDataSource.getSceneWithLightStates(bridgeId, dbScene.hueId)
            sceneHandler.handleResult(sceneResponse) {
                val fullScene = it.data
                scenesWithLights[fullScene.id] = fullScene
            }
            val duration = System.currentTimeMillis() - startTime

            // Keeps requests about 200 ms apart: a 50 ms request waits 150 ms. A request that
            // takes longer than 200 ms waits no further.
            val delayTime = (200 - duration).coerceAtLeast(0)
            logger.log("Delaying for $delayTime to get the next scene")
            delay(delayTime)
        }
        logger.log("Got ${scenesWithLights.size} full scenes from the total ${batch.size}")
        // Scenes whose fetch failed never reach the map, so a smaller count means an incomplete
        // sync. It is logged with the bridge's API version, or "Unknown" if the bridge row is
        // missing.
        if (scenesWithLights.size != batch.size) {
            val bridge = bridgeStore.get().bridgeDao.getById(bridgeId)
            bridgeEventLogger.get().logNotAllScenesRetrieved(bridge?.apiVersion ?: "Unknown")
        }

        // Save all collected scenes once every scene has been fetched
        localSceneStore.transactionRunner.runInTransaction {
            // Every fetched scene is written in one transaction. Scenes that were fetched are
            // still saved when others failed, and the method still returns SUCCESS.
            localSceneStore.saveFullScene(bridgeId, scenesWithLights.values.associate { it.scene to it.lightStates })
        }
        return ReturnCode.SUCCESS
    }

    override suspend fun syncScenesLights(bridgeId: Long): ReturnCode {
        // Get the scenes with only scene data first
        val scenesResponse = hueSceneDataSource.getScenes(bridgeId)
        return apiResultHandler.handleResult(scenesResponse) {
            syncSceneLightsBatch(bridgeId, it.data)
        }.returnCode
    }

    override suspend fun save(scene: SceneWithLights): Pair<Long, ReturnCode> {
        val bridgeIds = mutableSetOf<Long>()
        // Set.add returns false for a repeated id, so only the first light per bridge id is kept.
        val uniqueBridges = scene.lights.filter { bridgeIds.add(it.bridgeIdentifier) }

        // A scene whose lights are all on one bridge is stored together with its link to that
        // bridge in a transaction. No lights, or several bridges, takes the plain insert.
        val sceneId = if (uniqueBridges.size == 1) {
            val bridgeId = scene.lights.first().bridgeIdentifier
            val sceneEntity = scene.scene
            localSceneStore.transactionRunner.runInTransaction {
                localSceneStore.insertSceneWithLight(sceneEntity, bridgeId)
            }
        } else
            localSceneStore.entityInserter.insert(localSceneStore.sceneDao, scene.scene)

        val sceneLightStates = lightToSceneLightState.forLists().map(scene.lights.map {
            LightToSceneLightState.Input(sceneId, it)
        })

        localSceneLightStore.entityInserter.insertAll(localSceneLightStore.sceneLightStateDao, sceneLightStates)
        return Pair(sceneId, ReturnCode.SUCCESS)
    }

    override suspend fun create(bridgeId: Long, scene: SceneWithLights): Pair<Long?, ReturnCode> {
        var sceneId: Long? = null
        // Get the id
        val request = hueSceneDataSource.createScene(bridgeId, scene)

        val code = apiResultHandler.handleResult(request) {
            val hueId = postResponseToHueId.postIds(it.data)
            // A null or blank hueId skips the local save, so sceneId stays null while the returned
            // code comes from the handler.
            if (hueId == null || hueId.isBlank())
                return@handleResult

            scene.scene.hueId = hueId

            // Only save if a successful hueId was obtained
            val saveCode = save(scene)
            sceneId = saveCode.first
        }.returnCode

        return Pair(sceneId, code)
    }

    override suspend fun update(bridgeId: Long, scene: SceneWithLights): ReturnCode {
        val request = hueSceneDataSource.updateScene(bridgeId, scene)

        return apiResultHandler.handleResult(request) {
            save(scene)
        }.returnCode
    }

    override suspend fun delete(sceneId: Long): ReturnCode {
        // Without a scene-to-bridge row there is no bridge to address, so nothing is sent.
        val bridge = sceneBridgeJoinDao.findBySceneId(sceneId) ?: return ReturnCode.ERROR
        val request = hueSceneDataSource.deleteScene(bridge.bridgeId, sceneId)

        return apiResultHandler.handleResult(request) {
            localSceneStore.sceneDao.deleteById(sceneId)
        }.returnCode
    }
}
