package teldeza

/**
 * The bridge data source: a bridge's config read by its address without a key, the config of a
 * stored bridge with its key, and the creation of a user (push-link). SceneDao4 is this interface
 * under the name the callers use.
 */
interface SuspendBridgeDataSource {
    /** The config of the stored bridge bridgeId, read with its key. */
    suspend fun loadSceneById(bridgeId: Long): ApiResult<Bridge>

    /** Asks the bridge bridgeId for a user for deviceType; it gives one while its link button is pressed. */
    suspend fun loadLightsForGroup(deviceType: String, bridgeId: Long): ApiResult<List<BridgeAuthResult>>

    /** The config of the bridge at ip, read without a key. */
    suspend fun upsertScene(ip: String, connectTimeout: Long, readTimeout: Long, writeTimeout: Long): ApiResult<Bridge>
}
