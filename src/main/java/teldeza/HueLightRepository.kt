package teldeza

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

class HueLightRepository(
    private val localStore: SceneDaoHolder,
    private val connectionMonitor: ConnectionMonitor,
    private val returnCodeHandler: ReturnCodeHandler,
    private val toActionReturnCode: ActionResultMapper,
    private val hueLightDataSource: LightDataSource,
    private val apiResultHandler: ApiResultHandler,
    private val logger: Logger3,
) : SceneRepository {
    override suspend fun syncLights(hueId: Long): ApiResult<List<LightEntity>> {
        // The fetched lights are saved only when both readings of time since the last put are over
        // 2000 ms, taken 100 ms apart. A put within the last two seconds, or one made during the
        // wait, leaves the local store unchanged. The API result is returned either way.
        val result = apiResultHandler.handleResult(hueLightDataSource.getLights(hueId), success = {
            val sinceTime = connectionMonitor.millisSinceLastPut(hueId)
            delay(100)
            val afterTime = connectionMonitor.millisSinceLastPut(hueId)

            if ((sinceTime > 2000) && (afterTime > 2000)) {
                logger.info("Saving because last put diff is $sinceTime")

                // Each light is stamped with the bridge id it was fetched for, so saved rows
                // belong to the requested bridge.
                val lightEntities = this.data.map { hueLight ->
                    hueLight.copy(hueId = hueId)
                }

                // The fetched list is saved inside one transaction.
                localStore.transactions.runInTransaction(
                    LightStoreSave(
                        scene = localStore,
                        bridgeId = hueId,
                        data = lightEntities
                    )
                )
            } else {
                logger.info("Not saving sync results because last put diff is $sinceTime")
            }
        }).result

        return result
    }

    override fun observeAllLights(): Flow<List<LightEntity>> {
        return localStore.dao.observeAll()
    }

    override fun observeLights(sceneId: Long): Flow<List<LightEntity>> {
        return localStore.dao.observe(sceneId = sceneId)
    }

    override suspend fun getAllLights(): List<LightEntity> {
        return localStore.dao.getAll()
    }

    override suspend fun getLightsByIds(lightIds: List<Long>): List<LightEntity> {
        return localStore.dao.getByIds(lightIds)
    }

    /**
     * Only lights reported successful are written to the local store; failed ones keep their
     * stored state.
     */
    override suspend fun setLightState(lights: List<Light>): List<ReturnCode> {
        return lights.runSyncCollection(
            action = { light ->
                hueLightDataSource.setState(
                    ip = light.hueId,
                    lightId = light.id,
                    state = light.toHueLightState()
                )
            },
            mapResult = { toActionReturnCode(it) },
            handleResult = { returnCodeHandler(it) },
            onItemSuccess = { successfulLights ->
                successfulLights.forEach { light -> localStore.updateLight(light.id, light) }
            },
            logger = logger
        )
    }

    @Synchronized
    override suspend fun setBrightness(
        lights: List<Light>,
        brightness: Int,
        saveState: Boolean,
        eventSource: LightStateEventSource,
    ): List<ReturnCode> {
        val results: MutableList<ReturnCode> = mutableListOf()

        // Brightness is stored only for lights whose call succeeded.
        lights.runSyncCollection(
            action = { light ->
                hueLightDataSource.setBrightness(
                    ip = light.hueId,
                    lightId = light.id,
                    brightness = brightness
                )
            },
            mapResult = { toActionReturnCode(it) },
            handleResult = { returnCodeHandler(it) },
            onItemSuccess = { localStore.dao.updateBrightness(it.map { light -> light.id }, brightness) },
            logger = logger
        ).let { results.addAll(it) }

        return results
    }

    @Synchronized
    override suspend fun setColor(
        lights: List<Light>,
        color: Int,
        saveState: Boolean,
        allowFail: Boolean,
    ): List<ReturnCode> {
        // Lights that took the new colour get it stored. With saveState they are also stored as
        // on.
        return lights.runSyncCollection(
            onItemSuccess = { successfulLights ->
                val ids = successfulLights.map { it.id }
                localStore.dao.updateColor(lightIds = ids, color = color)
                if (saveState) saveLights(ids, true)
            },
            handleResult = {
                returnCodeHandler(it)
            },
            mapResult = { toActionReturnCode(it) },
            action = {
                hueLightDataSource.setColor(it, color)
            },
            logger = logger,
        )
    }

    override suspend fun setLightPowerState(
        lights: List<Light>,
        state: Boolean,
        eventSource: LightStateEventSource,
    ): List<ReturnCode> {
        // The stored power flag changes only for lights whose call succeeded.
        return lights.runSyncCollection(
            onItemSuccess = { successfulLights ->
                val ids = successfulLights.map { it.id }
                saveLights(ids, state)
            },
            handleResult = { returnCodeHandler(it) },
            mapResult = { toActionReturnCode(it) },
            action = {
                hueLightDataSource.setPower(
                    ip = it.hueId,
                    id = it.id,
                    power = state
                )
            },
            logger = logger,
        )
    }

    suspend fun saveLights(lightIds: List<Long>, isOn: Boolean) {
        localStore.dao.saveLights(lightIds, isOn)
    }
}
