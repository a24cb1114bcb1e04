/*
 * Keeps a local light store in step with a light bridge. syncLights pulls the bridge's lights and
 * writes them locally. The set methods send commands for each light and then update local rows.
 * Each command method hands runSyncCollection the lights, a bridge call run with each Light as
 * receiver, a mapping to ReturnCode, a success test built on returnCodeHandler, a local update and
 * the logger. Reads and Flows come straight from lightDao, so they show whatever the last sync or
 * command wrote.
 */
package teldeza

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

class HueLightRepository(
    private val localStore: LocalLightStore,
    private val connectionMonitor: ConnectionMonitor,
    private val returnCodeHandler: ReturnCodeHandler,
    private val toActionReturnCode: ActionResultMapper,
    private val hueLightDataSource: LightDataSource,
    private val apiResultHandler: ApiResultHandler,
    private val logger: Logger3,
) : LightRepository {
    override suspend fun syncLights(bridgeId: Long): ApiResult<List<LightEntity>> {
        // Samples millisSinceLastPut twice, 100 ms apart, and saves only if both readings exceed
        // 2000 ms. For example, 2500 then 2600 saves, while 1900 then 2000 skips the save. A put
        // that starts during the delay therefore also blocks the write.
        val result = apiResultHandler.handleResult(hueLightDataSource.getLights(bridgeId), onSuccess = {
            val sinceTime = connectionMonitor.millisSinceLastPut(bridgeId)
            delay(100)
            val afterTime = connectionMonitor.millisSinceLastPut(bridgeId)

            if ((sinceTime > 2000) && (afterTime > 2000)) {
                logger.info("Saving because last put diff is $sinceTime")

                // Each fetched light is stamped with the requested bridgeId before saving, and the
                // save runs inside one store transaction.
                val lightEntities = it.data.map { hueLight ->
                    hueLight.copy(bridgeId = bridgeId)
                }

                localStore.transactionRunner.runInTransaction {
                    localStore.saveLights(bridgeId, lightEntities)
                }
            } else {
                logger.info("Not saving sync results because last put diff is $sinceTime")
            }
        }).result

        // Returns the result field of what apiResultHandler produced, whether or not the local
        // save happened.
        return result
    }

    override fun observeAllLights(): Flow<List<LightEntity>> {
        return localStore.lightDao.observeAll()
    }

    override fun observeLights(bridgeId: Long): Flow<List<LightEntity>> {
        // Lights for a single bridge are observed through observeByGroupId, keyed by the bridge
        // id.
        return localStore.lightDao.observeByGroupId(bridgeId)
    }

    override suspend fun getAllLights(): List<LightEntity> {
        return localStore.lightDao.getAll()
    }

    override suspend fun getLightsByIds(lightIds: List<Long>): List<LightEntity> {
        return localStore.lightDao.getAllByIds(lightIds)
    }

    override suspend fun setLightState(lights: List<Light>): List<ReturnCode?> {
        return runSyncCollection(
            lights,
            {
                // Runs with the Light as receiver, so bridgeIdentifier and id belong to that
                // light, and its own state is converted with toHueLightState.
                hueLightDataSource.setState(bridgeIdentifier, id, toHueLightState())
            },
            { toActionReturnCode.map(it) },
            { returnCodeHandler.isSuccessful(it) },
            { successfulLights ->
                successfulLights.forEach { light -> localStore.updateLight(light.id, light) }
            },
            logger
        )
    }

    override suspend fun setBrightness(
        lights: List<Light>,
        brightness: Int,
        saveState: Boolean,
        eventSource: EventSource,
    ): List<ReturnCode?> {
        val results: MutableList<ReturnCode?> = mutableListOf()

        // The codes runSyncCollection returns are copied into a new mutable list, which is what
        // callers get back.
        runSyncCollection(
            lights,
            { hueLightDataSource.setBrightness(bridgeIdentifier, id, brightness) },
            { toActionReturnCode.map(it) },
            { returnCodeHandler.isSuccessful(it) },
            { localStore.lightDao.updateValueByIds(it.map { light -> light.id }, brightness) },
            logger
        ).let { results.addAll(it) }

        return results
    }

    override suspend fun setColor(
        lights: List<Light>,
        color: Int,
        saveState: Boolean,
        allowFail: Boolean,
    ): List<ReturnCode?> {
        return runSyncCollection(
            lights,
            { hueLightDataSource.setColor(this, color) },
            { toActionReturnCode.map(it) },
            { returnCodeHandler.isSuccessful(it) },
            { successfulLights ->
                val ids = successfulLights.map { it.id }
                // Stored color is written only for the ids in the list this callback receives;
                // with saveState those same lights are also recorded as on.
                localStore.lightDao.updateIntByIds(ids, color)
                if (saveState) saveLights(ids, true)
            },
            logger,
        )
    }

    override suspend fun setLightPowerState(
        lights: List<Light>,
        state: Boolean,
        eventSource: EventSource,
    ): List<ReturnCode?> {
        return runSyncCollection(
            lights,
            { hueLightDataSource.setPowerState(bridgeIdentifier, id, state) },
            { toActionReturnCode.map(it) },
            { returnCodeHandler.isSuccessful(it) },
            { successfulLights ->
                val ids = successfulLights.map { it.id }
                // The requested power state is written only for the ids in the list this callback
                // receives.
                saveLights(ids, state)
            },
            logger,
        )
    }

    suspend fun saveLights(lightIds: List<Long>, isOn: Boolean) {
        // Updates only the on/off field for the given ids, in one DAO call.
        localStore.lightDao.updateOnOffByIds(lightIds, isOn)
    }
}
