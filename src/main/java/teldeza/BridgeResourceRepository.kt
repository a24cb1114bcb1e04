package teldeza

import app.fenlalia.hueApi.domain.entities.ApiInitializationStatus
import app.fenlalia.hueApi.domain.entities.HueAuthorize

/**
 * The bridge data source: reads a config by address through a key-less BridgeConfigService, and
 * the config of a stored bridge and its user creation through its BridgeService.
 */
class BridgeResourceRepository(
    private val bridgeMapper: BridgeEntityMapper,
    private val authMapper: BridgeAuthMapper,
    private val connectionManager: LocalDataStore
) : SceneDao4 {
    override suspend fun loadSceneById(bridgeId: Long): ApiResult<Bridge> =
        connectionManager.loadEntry(bridgeId).getBridgeConfigs().getConfig().executeCall()
            .toNetworkResult { bridgeMapper.map(it) }

    override suspend fun loadLightsForGroup(deviceType: String, bridgeId: Long): ApiResult<List<BridgeAuthResult>> =
        connectionManager.loadEntry(bridgeId).getBridgeConfigs().authorize(HueAuthorize(deviceType)).executeCall()
            .toNetworkResult { answers -> answers.map { authMapper.map(it) } }

    override suspend fun upsertScene(ip: String, connectTimeout: Long, readTimeout: Long, writeTimeout: Long): ApiResult<Bridge> =
        connectionManager.createRecord(ip, connectTimeout, readTimeout, writeTimeout).getBridgeConfigs().getConfig()
            .executeCall().toNetworkResult { bridgeMapper.map(it) }
}

/** One answer to a user creation: the new username, or the bridge's reason for refusing. */
class BridgeAuthMapper : BridgeMapper<ApiInitializationStatus, BridgeAuthResult> {
    override suspend fun map(input: ApiInitializationStatus) =
        BridgeAuthResult(input.success?.username, input.error?.description)
}
