package teldeza

import app.fenlalia.hueApi.domain.entities.light.HueLightState
import app.fenlalia.hueApi.domain.entities.responses.BridgePutResponse

/** The lights of the bridges: read them, and set a light's state, brightness, power or colour. */
interface LightDataSource {
    suspend fun getLights(bridgeIdentifier: Long): ApiResult<List<LightEntity>>

    suspend fun setState(bridgeIdentifier: Long, lightId: Long, newState: HueLightState): ApiResult<List<BridgePutResponse>>

    suspend fun setBrightness(bridgeIdentifier: Long, lightId: Long, brightness: Int): ApiResult<List<BridgePutResponse>>

    suspend fun setPowerState(bridgeIdentifier: Long, lightId: Long, powerState: Boolean): ApiResult<List<BridgePutResponse>>

    suspend fun setColor(light: Light, color: Int): ApiResult<List<BridgePutResponse>>
}
