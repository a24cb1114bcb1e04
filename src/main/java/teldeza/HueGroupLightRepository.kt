/*
 * Sends group commands (power, brightness, scenes, create, update, delete, sync) to the bridge
 * through hueGroupDataSource and turns each response into return codes. Only when a result counts
 * as successful does it write the change into the local group and light stores and log a bridge
 * event. Power and brightness go through runSyncForId, which receives the request, a mapper, a
 * success check and a per-light local update. syncGroups saves fetched groups only when no put has
 * reached the bridge recently.
 */
package teldeza

import kotlinx.coroutines.delay

internal class HueGroupLightRepository(
    private val localStore: LocalGroupStore,
    private val connectionMonitor: ConnectionMonitor,
    private val returnCodeHandler: ReturnCodeHandler,
    private val postResponseToHueId: HueIdPoster,
    private val logger: Logger3,
    private val apiResultHandler: ApiResultHandler,
    private val groupLightJoinRepository: GroupLightJoinRepository,
    private val localLightStore: LocalLightStore,
    private val hueGroupDataSource: BridgeApi,
    private val toActionReturnCode: ActionResultMapper,
    private val bridgeEventLogger: BridgeEventLogger,
    private val dispatchers: CoroutineDispatchers,
) : GroupLightRepository {

    /**
     * One Debouncer is shared by every setBrightness call on this repository, so a pending
     * brightness log can be replaced by a later call.
     */
    private val debouncer = Debouncer()

    override suspend fun setPowerState(bridgeId: Long, groupId: Long, on: Boolean, source: EventSource): List<ReturnCode?> {
        return runSyncForId(groupId,
            { hueGroupDataSource.setLightPower(bridgeId, this, on) },
            { toActionReturnCode.map(it) },
            { postIds ->
                val success = returnCodeHandler.isSuccessful(postIds)
                // The power event is logged only when returnCodeHandler accepts the whole list of
                // codes, not when a single light succeeds.
                if (success) {
                    bridgeEventLogger.logPowerEvent(on, source)
                }
                success
            }, { lightId ->
                localLightStore.updatePower(lightId, on)
            }, logger)
    }

    override suspend fun createGroup(group: GroupWithLights): Pair<Long?, ReturnCode> {
        // id stays null unless onSuccess reaches the insert, so a null or blank hueId yields ERROR
        // even when the bridge call itself succeeded.
        var id: Long? = null
        return apiResultHandler.handleResult(
            hueGroupDataSource.createResources(group.group, group.lights.map { it.hueId }),
            onSuccess = {
                val hueId = postResponseToHueId.postIds(it.data)?.takeIf { it.isNotBlank() } ?: return@handleResult
                val newGroupId = localStore.insertGroup(
                    // Mask 509 keeps every field of the group but its hueId.
                    HueGroup2.copy(group.group, 0, hueId, 0, null, null, null, 0, false, false, 509))
                group.lights.forEach { groupLightJoinRepository.groupLightJoinDao.insert(GroupLightEntity(groupId = newGroupId, lightId = it.id)) }
                id = newGroupId
                bridgeEventLogger.logGroupCreated()
            }
        ).run { Pair(id, if (id != null) returnCode else ReturnCode.ERROR) }
    }

    override suspend fun syncGroups(bridgeId: Long): ApiResult<List<Pair<HueGroup2, List<String>>>> {
        return apiResultHandler.handleResult(hueGroupDataSource.fetchGroups(bridgeId),
            onSuccess = {
                val start = connectionMonitor.millisSinceLastPut(bridgeId)
                delay(100)
                val end = connectionMonitor.millisSinceLastPut(bridgeId)
                if (start > 2000 && end > 2000) {
                    logger.info("Saving because last put diff is $start")
                    val lights = localLightStore.getLightsForBridge(bridgeId)
                    // Each group's hue ids become local light ids, and hue ids with no matching
                    // local light on this bridge are dropped; if two pairs carry equal groups,
                    // toMap keeps the last.
                    localStore.saveGroupLights(bridgeId, it.data.map { (group, hueIds) ->
                        group to lights.filter { hueIds.contains(it.hueId) }.map { it.id }
                        }.toMap())
                } else {
                    logger.info("Not saving sync results because last put diff is $start")
                }
            }
        ).result
    }

    override suspend fun deleteGroup(groupId: Long): ReturnCode {
        // An unknown local group returns ERROR without any bridge call.
        val groupEntity = localStore.getGroup(groupId) ?: return ReturnCode.ERROR
        return apiResultHandler.handleResult(
            hueGroupDataSource.deleteResource(groupEntity.bridgeId, groupEntity.hueId),
            onSuccess = {
                localStore.delete(groupEntity)
                bridgeEventLogger.logGroupDeleted()
            }
        ).returnCode
    }

    override suspend fun applyScene(bridgeId: Long, scene: SceneState): ReturnCode {
        val returnCodes = toActionReturnCode.map(hueGroupDataSource.setGroupState(bridgeId, scene.scene.id))
        return when (returnCodeHandler.isSuccessful(returnCodes)) {
            true -> {
                // Scene light states are written locally only after the bridge reports success.
                scene.items.forEach { light ->
                    localLightStore.updateSceneLight(light.lightId, light)
                }
                bridgeEventLogger.logSceneActivate(scene.scene.name ?: "Unnamed scene")
                ReturnCode.SUCCESS
            }
            false -> returnCodes.first()
        }
    }

    override suspend fun setBrightness(bridgeId: Long, groupId: Long, newBrightness: Int, currentOn: Boolean?, source: EventSource, animate: Boolean):  List<ReturnCode?> {
        // The results are copied into a new mutable list rather than returned as runSyncForId
        // produced them.
        return mutableListOf<ReturnCode?>().apply { addAll(runSyncForId(groupId,
            { hueGroupDataSource.setLightBrightness(bridgeId, this, newBrightness, currentOn) },
            { toActionReturnCode.map(it) },
            { returnCodes ->
                val success = returnCodeHandler.isSuccessful(returnCodes)
                if (success) {
                    // Animated changes wait 1000 ms, so a burst of slider updates logs only the
                    // brightness that is still current when the wait ends.
                    val throttleTime = if (animate) 1000L else 0L
                    debouncer.debounce(throttleTime, dispatchers.io) { bridgeEventLogger.logBrightnessEvent(newBrightness, source) }
                }
                success
            },
            { id ->
                localLightStore.updateBrightness(id, newBrightness, true)
            },
            logger)) }
    }

    override suspend fun updateGroup(group: GroupWithLights): ReturnCode {
        // The local group and its light ids are replaced only if the bridge update succeeds;
        // otherwise the bridge's return code is passed back unchanged.
        return apiResultHandler.handleResult(
            hueGroupDataSource.updateResources(group.group, group.lights.map { it.hueId }),
            onSuccess = {
                localStore.updateGroup(group.group, group.lights.map { it.id })
                bridgeEventLogger.logGroupUpdated()
            }).returnCode
    }
}
