/*
 * Implements BridgeApi for groups on a Hue bridge by turning local numeric ids and group records
 * into bridge requests. Each method first loads the stored entry for the bridge id and takes its
 * session. It then builds one request, runs it with executeCall and wraps the outcome with
 * toNetworkResult. Local group ids are resolved through groupIdToHueId and scene ids through
 * sceneIdToHueId, while delete and update use hue ids the caller already holds. No state is kept
 * between calls beyond the injected collaborators.
 */
package teldeza

import app.fenlalia.hueApi.domain.entities.StopStreamingAction
import app.fenlalia.hueApi.domain.entities.group.GroupState
import app.fenlalia.hueApi.domain.entities.group.HueGroup
import app.fenlalia.hueApi.domain.entities.responses.BridgeDeleteResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePostResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePutResponse

class HueGroupDataSource constructor(
    private val groupIdToHueId: HueIdLookup,
    private val sceneIdToHueId: SceneIdLookup,
    private val groupWithLightIdsMapper: GroupWithLightIdsMapper,
    private val connectionManager: LocalDataStore,
) : BridgeApi {

    override suspend fun setLightPower(
        bridgeId: Long,
        lightId: Long,
        on: Boolean,
    ): ApiResult<List<BridgePutResponse>> {
        val session = connectionManager.loadEntry(bridgeId).getSession()
        // The light id is resolved through the group lookup, so the power switch targets a whole
        // group on the bridge.
        val hueId = groupIdToHueId.map(lightId)

        return session.setGroupState(
            hueId,
            GroupState(on = on)
        ).executeCall().toNetworkResult()
    }

    override suspend fun setLightBrightness(
        bridgeId: Long,
        lightId: Long,
        brightness: Int,
        on: Boolean?,
    ): ApiResult<List<BridgePutResponse>> {
        val session = connectionManager.loadEntry(bridgeId).getSession()
        val hueId = groupIdToHueId.map(lightId)

        // The on flag is passed through as given, so a null is not replaced by a default here and
        // only bri is certain to be set.
        return session.setGroupState(
            hueId,
            GroupState(
                on = on,
                bri = brightness
            )
        ).executeCall().toNetworkResult()
    }

    override suspend fun setLightEffect(
        bridgeId: Long,
        lightId: Long,
    ): ApiResult<List<BridgePutResponse>> {
        val session = connectionManager.loadEntry(bridgeId).getSession()
        val hueId = groupIdToHueId.map(lightId)

        // The group's streaming endpoint receives a stop-streaming action instead of a state
        // change.
        return session.setStreaming(
            hueId,
            StopStreamingAction()
        ).executeCall().toNetworkResult()
    }

    override suspend fun deleteResource(
        bridgeId: Long,
        hueId: String,
    ): ApiResult<List<BridgeDeleteResponse>> {
        val session = connectionManager.loadEntry(bridgeId).getSession()
        // The hue id goes to the bridge as given, with no lookup.
        return session.deleteGroup(hueId).executeCall().toNetworkResult()
    }

    override suspend fun createResources(
        group: HueGroup2,
        lightIds: List<String>
    ): ApiResult<List<BridgePostResponse>> {
        val session = connectionManager.loadEntry(group.bridgeId).getSession()
        var hueGroup = HueGroup(
            name = group.name,
            lights = lightIds,
            type = group.groupType.value
        )

        // Light groups carry no room class, while every other type, such as a room, gets
        // groupClass.value as its class.
        if (group.groupType != ResourceType.LIGHT_GROUP) {
            hueGroup = hueGroup.copy(
                roomClass = group.groupClass.value
            )
        }

        return session.createGroup(hueGroup).executeCall().toNetworkResult()
    }

    override suspend fun updateResources(
        group: HueGroup2,
        lightIds: List<String>,
    ): ApiResult<List<BridgePutResponse>> {
        val session = connectionManager.loadEntry(group.bridgeId).getSession()
        val hueId = group.hueId

        // Unlike creation, no type is sent, so the update changes only name, lights and, for
        // groups that are not light groups, the class.
        var hueGroup = HueGroup(
            name = group.name,
            lights = lightIds,
        )

        if (group.groupType != ResourceType.LIGHT_GROUP) {
            hueGroup = hueGroup.copy(
                roomClass = group.groupClass.value
            )
        }

        return session.updateGroup(hueId, hueGroup).executeCall().toNetworkResult()
    }

    override suspend fun setGroupState(
        bridgeId: Long,
        groupId: Long
    ): ApiResult<List<BridgePutResponse>> {
        val session = connectionManager.loadEntry(bridgeId).getSession()
        // The groupId is resolved as a scene id, and that scene is then recalled on group 0 rather
        // than on a group of its own.
        val sceneHueId = sceneIdToHueId.map(groupId)
        //hue id of group 0 is broadcast to all lights
        val broadcastId = "0"

        return session.setGroupState(
            broadcastId,
            GroupState(
                scene = sceneHueId
            )
        ).executeCall().toNetworkResult()
    }

    override suspend fun fetchGroups(
        bridgeId: Long
    ): ApiResult<List<Pair<HueGroup2, List<String>>>> {
        val session = connectionManager.loadEntry(bridgeId).getSession()

        return session.getGroups()
            .executeCall()
            .toNetworkResult(
                groupWithLightIdsMapper.forLists()
                    .withEnrichment { groupWithId: Map<String, HueGroup> ->
                        groupWithId.map { Pair(bridgeId, Pair(it.key, it.value)) }
                    }
            )

    }

}
