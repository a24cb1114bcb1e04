package teldeza

import kotlinx.coroutines.delay
import kotlin.math.abs
import dagger.Lazy

class HueSceneWithLightsRepository(
    private val localSceneStore: LocalSceneStore,
    private val localSceneLightStore: LocalSceneLightStore,
    private val lightToSceneLightState: LightToSceneLightStateMapper,
    private val apiResultHandler: ApiResultHandler,
    private val postResponseToHueId: HueIdPoster,
    private val hueSceneDataSource: HueSceneDataSource,
    private val sceneBridgeJoinDao: SceneBridgeJoinDao,
    private val bridgeStore: Lazy<BridgeDiscoverySyncer>,
    private val bridgeEventLogger: Lazy<BridgeEventLogger>,
    private val logger: Logger3
) : SceneWithLightsRepository {
    private suspend fun syncSceneLightsBatch(bridgeId: Long, batch: List<Pair<SceneEntity, HueScene>>): ReturnCode {
        val sceneHandler = ApiResultHandler(logger)
        val scenesWithLights = mutableMapOf<Long, FullScene>()

        // Fetch the scenes one by one, keeping the requests roughly 200 ms apart
        batch.forEach { (dbScene) ->
            val startTime = System.currentTimeMillis()
            val sceneResponse = hueSceneDataSource.getScene(bridgeId, dbScene.hueId)
            sceneHandler.handleResult(sceneResponse) {
                val fullScene = it.data
                scenesWithLights[fullScene.id] = fullScene
            }
            val duration = System.currentTimeMillis() - startTime

            // Keeps requests about 200 ms apart: a 50 ms request waits 150 ms. The absolute value
            // keeps the delay non-negative when a request takes longer than 200 ms.
            val delayTime = abs(200 - duration)
            logger.log("Delaying for $delayTime to get the next scene")
            delay(delayTime)
        }
        logger.log("Got ${scenesWithLights.size} full scenes from the total ${batch.size}")
        // Scenes whose fetch failed never reach the map, so a smaller count means an incomplete
        // sync. It is logged with the bridge's API version, or "Unknown" if the bridge row is
        // missing.
        if (scenesWithLights.size != batch.size) {
            val bridge = bridgeStore.get().bridgeDao.findById(bridgeId)
            bridgeEventLogger.get().logIncompleteSceneSync(bridge?.apiVersion ?: "Unknown")
        }

        // Save all collected scenes once every scene has been fetched
        localSceneStore.transactionRunner.runInTransaction {
            // Every fetched scene is written in one transaction. Scenes that were fetched are
            // still saved when others failed, and the method still returns SUCCESS.
            scenesWithLights.values.forEach { localSceneStore.saveFullScene(bridgeId, it) }
        }
        return ReturnCode.SUCCESS
    }

    override suspend fun syncScenesLights(bridgeId: Long): ReturnCode {
        // Get the scenes with only scene data first
        val scenesResponse = hueSceneDataSource.getScenes(bridgeId)
        return apiResultHandler.handleResult(scenesResponse) {
            syncSceneLightsBatch(bridgeId, (it as Success<List<Pair<SceneEntity, HueScene>>>).data)
        }.returnCode
    }

    override suspend fun save(scene: SceneWithLights): Pair<Long, ReturnCode> {
        val lightIs = mutableSetOf<Long>()
        // Set.add returns false for a repeated id, so only the first entry per light id is kept.
        val uniqueLights = scene.lights.filter { lightIs.add(it.id) }

        // A scene with exactly one distinct light is stored together with that light in a
        // transaction. No lights, or several, takes the plain insert.
        val sceneId = if (uniqueLights.size == 1) {
            val lightId = scene.lights.first().id
            val sceneEntity = scene.scene
            localSceneStore.transactionRunner.runInTransaction {
                localSceneStore.insertSceneWithLight(sceneEntity, lightId)
            }
        } else
            localSceneStore.entityInserter.insert(localSceneStore.sceneDao, scene.scene)

        val sceneLightStates = lightToSceneLightState.toListMapper().map(scene.lights.map {
            LightToSceneLightStateMapper.Input(sceneId, it)
        })

        localSceneLightStore.entityInserter.insertAll(localSceneLightStore.sceneLightStateDao, sceneLightStates)
        return Pair(sceneId, ReturnCode.SUCCESS)
    }

    override suspend fun create(bridgeId: Long, scene: SceneWithLights): Pair<Long?, ReturnCode> {
        var sceneId: Long? = null
        // Get the id
        val request = hueSceneDataSource.createScene(bridgeId, scene)

        val code = apiResultHandler.handleResult(request) {
            val hueId = postResponseToHueId.toHueId((it as Success).data)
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
