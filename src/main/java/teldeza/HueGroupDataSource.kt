package teldeza

import app.fenlalia.hueApi.domain.entities.StopStreamingAction
import app.fenlalia.hueApi.domain.entities.group.GroupState
import app.fenlalia.hueApi.domain.entities.group.HueGroup
import app.fenlalia.hueApi.domain.entities.responses.BridgeDeleteResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePostResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePutResponse

/**
 * Group operations against a bridge. Each call first loads the session for the bridge id, then
 * wraps the reply with toResponseResult().toApiResult().
 */
class HueGroupDataSource constructor(
    private val groupIdToHueId: HueIdLookup,
    private val sceneIdToHueId: SceneIdLookup,
    private val groupWithLightIdsMapper: GroupWithLightIdsMapper,
    private val groupToCreateHueGroup: GroupToCreateMapper,
    private val groupToUpdateHueGroup: GroupToUpdateMapper,
    private val connectionManager: LocalDataStore,
) : BridgeApi {

    override suspend fun setPowerState(
        bridgeId: Long,
        lightId: Long,
        on: Boolean,
    ): ApiResult<List<BridgePutResponse>> {
        val session = connectionManager.loadEntry(bridgeId).session
        // lightId goes through the group lookup, so it must be a local group id.
        val hueId = groupIdToHueId.findHueId(lightId)

        return session.setGroupState(
            groupId = hueId,
            bridgeGroup = GroupState(on = on)
        ).toResponseResult().toApiResult()
    }

    override suspend fun setBrightness(
        bridgeId: Long,
        lightId: Long,
        brightness: Int,
        on: Boolean?,
    ): ApiResult<List<BridgePutResponse>> {
        val session = connectionManager.loadEntry(bridgeId).session
        val hueId = groupIdToHueId.findHueId(lightId)

        // on may be null and is passed with brightness as is.
        return session.setGroupState(
            groupId = hueId,
            bridgeGroup = GroupState(
                on = on,
                brightness = brightness
            )
        ).toResponseResult().toApiResult()
    }

    override suspend fun stopStreaming(
        bridgeId: Long,
        lightId: Long,
    ): ApiResult<List<BridgePutResponse>> {
        val session = connectionManager.loadEntry(bridgeId).session
        val hueId = groupIdToHueId.findHueId(lightId)

        return session.setStreaming(
            groupId = hueId,
            action = StopStreamingAction()
        ).toResponseResult().toApiResult()
    }

    override suspend fun deleteGroup(
        bridgeId: Long,
        hueId: String,
    ): ApiResult<List<BridgeDeleteResponse>> {
        val session = connectionManager.loadEntry(bridgeId).session
        // hueId is already the bridge's id, so no lookup is done.
        return session.deleteGroup(hueId).toResponseResult().toApiResult()
    }

    override suspend fun createGroup(
        group: HueGroup2,
        lightIds: List<String>
    ): ApiResult<List<BridgePostResponse>> {
        val session = connectionManager.loadEntry(group.bridgeId).session
        var hueGroup = HueGroup(
            name = group.name,
            lights = lightIds,
            type = group.groupType.value
        )

        // Only non light-group types get a group class; a LIGHT_GROUP is sent without one.
        if (group.groupType != ResourceType.LIGHT_GROUP) {
            hueGroup = hueGroup.copy(
                groupClass = group.groupClass.value
            )
        }

        return session.createGroup(hueGroup).toResponseResult().toApiResult()
    }

    override suspend fun updateGroup(
        group: HueGroup2,
        lightIds: List<String>,
    ): ApiResult<List<BridgePutResponse>> {
        val session = connectionManager.loadEntry(group.bridgeId).session
        val hueId = group.hueId

        // Unlike createGroup, no type is sent here, so an update changes only name, lights and
        // class.
        var hueGroup = HueGroup(
            name = group.name,
            lights = lightIds,
        )

        if (group.groupType != ResourceType.LIGHT_GROUP) {
            hueGroup = hueGroup.copy(
                groupClass = group.groupClass.value
            )
        }

        return session.updateGroup(hueId, hueGroup).toResponseResult().toApiResult()
    }

    override suspend fun applyScene(
        bridgeId: Long,
        groupId: Long
    ): ApiResult<List<BridgePutResponse>> {
        val session = connectionManager.loadEntry(bridgeId).session
        // groupId is only used to look up a scene's hue id; the scene is then set on group "0"
        // rather than on a group derived from it.
        val sceneHueId = sceneIdToHueId.findHueId(groupId)
        //hue id of group 0 is broadcast to all lights
        val broadcastId = "0"

        return session.setGroupState(
            groupId = broadcastId,
            bridgeGroup = GroupState(
                scene = sceneHueId
            )
        ).toResponseResult().toApiResult()
    }

    override suspend fun getGroups(
        bridgeId: Long
    ): ApiResult<List<Pair<HueGroup2, List<String>>>> {
        val session = connectionManager.loadEntry(bridgeId).session

        return session.getGroups()
            .toResponseResult()
            .toMappedApiResult(
                groupWithLightIdsMapper.toListMapper()
                    .enrichMapper { groupWithId ->
                        groupWithId.map { Pair(bridgeId, Pair(it.key, it.value)) }
                    }
            )

    }

}
