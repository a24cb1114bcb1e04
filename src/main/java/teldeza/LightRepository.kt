/*
 * Declares how lights are synced per bridge, read from the store as flows or one-shot lists, and
 * changed in batches. Each batch setter takes a list of lights and answers with a list of nullable
 * ReturnCode values.
 */
package teldeza

import kotlinx.coroutines.flow.Flow

/** The lights: synced from their bridges, read from the local store, and changed on the bridge. */
interface LightRepository {
    suspend fun syncLights(bridgeId: Long): ApiResult<List<LightEntity>>

    fun observeAllLights(): Flow<List<LightEntity>>

    fun observeLights(bridgeId: Long): Flow<List<LightEntity>>

    suspend fun getAllLights(): List<LightEntity>

    suspend fun getLightsByIds(lightIds: List<Long>): List<LightEntity>

    suspend fun setLightState(lights: List<Light>): List<ReturnCode?>

    suspend fun setBrightness(lights: List<Light>, brightness: Int, saveState: Boolean, eventSource: EventSource): List<ReturnCode?>

    suspend fun setColor(lights: List<Light>, color: Int, saveState: Boolean, allowFail: Boolean): List<ReturnCode?>

    suspend fun setLightPowerState(lights: List<Light>, state: Boolean, eventSource: EventSource): List<ReturnCode?>
}
