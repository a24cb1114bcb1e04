package teldeza

import app.fenlalia.hueApi.domain.entities.responses.BridgeDeleteResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePostResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePutResponse
import app.fenlalia.hueApi.domain.entities.scene.HueScene

/** Scene calls against a bridge; HueSceneDataSource is the app's one. */
interface SceneDataSource {
    suspend fun getScenes(bridgeId: Long): ApiResult<List<Pair<SceneEntity, List<String>>>>

    suspend fun getSceneWithLightStates(bridgeId: Long, sceneId: String): ApiResult<FullScene>

    suspend fun updateScene(bridgeId: Long, scene: SceneWithLights): ApiResult<List<BridgePutResponse>>

    suspend fun createScene(bridgeId: Long, scene: SceneWithLights): ApiResult<List<BridgePostResponse>>

    suspend fun deleteScene(bridgeId: Long, sceneId: Long): ApiResult<List<BridgeDeleteResponse>>
}

/** A scene asked for by its bridge and its id on that bridge. */
data class SceneRef(val bridgeId: Long, val hueId: String)

/** A scene read from its bridge with the states its lights take in it. */
data class FullScene(val scene: SceneEntity, val lightStates: List<SceneLightState>) {
    val id get() = scene.hueId
}

/** A stored light with the state a scene gives it. */
data class SceneLight(
    val light: LightEntity,
    override val isOn: Boolean = light.isOn,
    override val brightness: Int = light.brightness,
    override val color: Int = light.color
) : Light, LightItem {
    override val id get() = light.id
    override val hueId get() = light.hueId
    override val bridgeIdentifier get() = light.bridgeId
    override val modelId get() = light.modelId
    override val lightTypeId get() = light.lightType
}

/** A scene of the bridge's scene list, (its id, scene), to the scene to store and the ids of its lights. */
class SceneMapper : BridgeMapper<Pair<String, HueScene>, Pair<SceneEntity, List<String>>> {
    override suspend fun map(input: Pair<String, HueScene>): Pair<SceneEntity, List<String>> {
        val (hueId, scene) = input
        return SceneEntity(0, hueId, scene.name, 0, false, false, 0, null) to (scene.lights ?: emptyList())
    }
}

/** One scene of a bridge with its light states; the light ids are filled in when it is stored. */
class SceneWithLightStatesMapper : BridgeMapper<Pair<SceneRef, HueScene>, FullScene> {
    override suspend fun map(input: Pair<SceneRef, HueScene>): FullScene {
        val (ref, scene) = input
        val states = scene.lightStates.orEmpty().map { (hueLightId, state) ->
            SceneLightState(0, ref.bridgeId, 0, hueLightId, 0, state.bri ?: 0, state.on ?: false,
                LightColorConverter.toColorInt(state, ""))
        }
        return FullScene(SceneEntity(0, ref.hueId, scene.name, 0, false, false, 0, null), states)
    }
}

/** A scene as sent to bridges from api 1.29 on: its lights with the state each takes. */
class SceneToHueSceneWithLightStates : BridgeMapper<SceneWithLights, HueScene> {
    override suspend fun map(input: SceneWithLights): HueScene = HueScene(
        name = input.scene.name,
        lights = input.lights.map { it.hueId },
        recycle = false,
        lightStates = input.lights.associate { it.hueId to it.toHueLightState() }
    )
}

/** A scene as sent to older bridges: they store the current states of the lights. */
class SceneToHueSceneWithLightIds : BridgeMapper<SceneToHueSceneWithLightIds.Request, HueScene> {
    override suspend fun map(input: Request): HueScene = HueScene(
        name = input.scene.scene.name,
        lights = if (input.useIds) input.scene.lights.map { it.hueId } else null,
        recycle = if (input.useIds) false else null,
        storeLightState = true
    )

    data class Request(val useIds: Boolean, val scene: SceneWithLights)
}

/** A stored scene light state as the light it sets, for sending light by light. */
class SceneLightStateToLight(private val lightDao: LightDao) : BridgeMapper<SceneLightState, Light?> {
    override suspend fun map(input: SceneLightState): Light? =
        lightDao.getById(input.lightId)?.let { SceneLight(it, input.isOn, input.brightness, input.color) }
}
