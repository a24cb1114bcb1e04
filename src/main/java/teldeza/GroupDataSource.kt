package teldeza

import app.fenlalia.hueApi.domain.entities.responses.BridgeDeleteResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePostResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePutResponse

/**
 * The groups of the bridges; BridgeApi is this interface under the name the callers use, and
 * HueGroupDataSource its implementation.
 */
interface GroupDataSource {
    /** Switches the group groupId (a local id) on or off. */
    suspend fun setLightPower(bridgeId: Long, groupId: Long, on: Boolean): ApiResult<List<BridgePutResponse>>

    /** Sets the group's brightness, and its power when on is not null. */
    suspend fun setLightBrightness(bridgeId: Long, groupId: Long, brightness: Int, on: Boolean?): ApiResult<List<BridgePutResponse>>

    /** Ends the entertainment stream of the group. */
    suspend fun setLightEffect(bridgeId: Long, groupId: Long): ApiResult<List<BridgePutResponse>>

    suspend fun deleteResource(bridgeId: Long, hueId: String): ApiResult<List<BridgeDeleteResponse>>

    suspend fun createResources(group: HueGroup2, lightIds: List<String>): ApiResult<List<BridgePostResponse>>

    suspend fun updateResources(group: HueGroup2, lightIds: List<String>): ApiResult<List<BridgePutResponse>>

    /** Recalls the scene sceneId (a local id) on all lights of the bridge. */
    suspend fun setGroupState(bridgeId: Long, sceneId: Long): ApiResult<List<BridgePutResponse>>

    /** The groups of the bridge, each with the bridge's ids of its lights. */
    suspend fun fetchGroups(bridgeId: Long): ApiResult<List<Pair<HueGroup2, List<String>>>>
}
