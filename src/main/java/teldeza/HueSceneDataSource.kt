/*
 * Implements SceneDataSource against a bridge. Each call loads the stored entry for the bridge id
 * from connectionManager, goes through its getScenes() API, runs the request with executeCall()
 * and converts the response with toNetworkResult, optionally through a mapper. Reads map the
 * bridge's scene map or a single scene into app entities. Writes first parse a version from
 * getToken() and return an ErrorResult below 1.1. Create and update then build their payload with
 * fetchSceneForVersion, which switches shape at version 1.29.
 */
package teldeza

import app.fenlalia.hueApi.domain.entities.Version
import app.fenlalia.hueApi.domain.entities.responses.BridgeDeleteResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePostResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePutResponse
import app.fenlalia.hueApi.domain.entities.scene.HueScene

class HueSceneDataSource(
    private val sceneMapper: SceneMapper,
    private val sceneWithLightStatesMapper: SceneWithLightStatesMapper,
    private val sceneToHueSceneWithLightStates: SceneToHueSceneWithLightStates,
    private val sceneToHueSceneWithLightIds: SceneToHueSceneWithLightIds,
    private val sceneIdToHueSceneIdMapper: SceneIdLookup,
    private val connectionManager: LocalDataStore
) : SceneDataSource {
    /**
     * get scene list for given bridge, don't get scene status
     */
    override suspend fun getScenes(bridgeId: Long): ApiResult<List<Pair<SceneEntity, List<String>>>> {
        // The loaded entry supplies the scene API used for the request.
        val bridgeAuth = connectionManager.loadEntry(bridgeId)

        // The map keyed by scene id is turned into a list of (id, scene) pairs before the list
        // mapper runs.
        return bridgeAuth.getScenes().getScenes().executeCall()
            .toNetworkResult(sceneMapper.forLists().withEnrichment { scenes: Map<String, HueScene> -> scenes.toList() })
    }

    /**
     * get status for individual scene
     */
    override suspend fun getSceneWithLightStates(bridgeId: Long, sceneId: String): ApiResult<FullScene> {
        val bridgeAuth = connectionManager.loadEntry(bridgeId)
        // The ref pairs the bridge id with the requested scene id, so the mapper receives both
        // alongside the returned scene.
        val ref = SceneRef(bridgeId, sceneId)
        return bridgeAuth.getScenes().getScene(sceneId).executeCall()
            .toNetworkResult(sceneWithLightStatesMapper.withEnrichment { scene: HueScene -> ref to scene })
    }

    override suspend fun updateScene(bridgeId: Long, scene: SceneWithLights): ApiResult<List<BridgePutResponse>> {
        val authRecord = connectionManager.loadEntry(bridgeId)
        // Versions below 1.1 get an ErrorResult without any network call: "1.0" is rejected, while
        // "1.1" passes.
        if (Version(authRecord.getToken()) < Version("1.1")) {
            return ErrorResult(Exception("Api version not supported"))
        }
        // The built payload has its group cleared before sending, so an update never carries a
        // group; useIds is false here and true on create.
        return authRecord.getScenes().updateScene(
            scene.scene.hueId,
            fetchSceneForVersion(false, authRecord.getToken(), scene).copy(group = null)
        ).executeCall().toNetworkResult()
    }

    override suspend fun createScene(bridgeId: Long, scene: SceneWithLights): ApiResult<List<BridgePostResponse>> {
        val authRecord = connectionManager.loadEntry(bridgeId)
        if (Version(authRecord.getToken()) < Version("1.1")) {
            return ErrorResult(Exception("Api version not supported"))
        }
        return authRecord.getScenes().createScene(
            fetchSceneForVersion(true, authRecord.getToken(), scene)
        ).executeCall().toNetworkResult()
    }

    override suspend fun deleteScene(bridgeId: Long, sceneId: Long): ApiResult<List<BridgeDeleteResponse>> {
        val authRecord = connectionManager.loadEntry(bridgeId)
        if (Version(authRecord.getToken()) < Version("1.1")) {
            return ErrorResult(Exception("Api version not supported"))
        }
        // The local numeric id is translated to the bridge's scene id, and a null lookup makes !!
        // throw instead of returning an ErrorResult.
        return authRecord.getScenes().deleteScene(
            sceneIdToHueSceneIdMapper.map(sceneId)!!
        ).executeCall().toNetworkResult()
    }

    /**
     * scene with light states for api 1.29 and above,
     * scene with light ids for lower api versions
     */
    suspend fun fetchSceneForVersion(
        useIds: Boolean,
        apiVersion: String,
        scene: SceneWithLights
    ): HueScene {
        // At 1.29 and above the payload carries per-light states and useIds is ignored; below it,
        // as with 1.28, the light-ids mapper receives useIds together with the scene.
        return if (Version(apiVersion) >= Version("1.29")) {
            sceneToHueSceneWithLightStates.map(scene)
        } else {
            sceneToHueSceneWithLightIds.map(
                SceneToHueSceneWithLightIds.Request(useIds, scene)
            )
        }
    }
}
