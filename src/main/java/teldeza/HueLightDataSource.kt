/*
 * Serves light data for a bridge by turning each call into a bridge request. Each method loads the
 * bridge's connection from connectionManager by bridge identifier, builds a request from
 * connection.getStatus(), runs it with executeCall and turns the outcome into an ApiResult through
 * toNetworkResult. The write methods first check hasEntry and return an ErrorResult without
 * sending anything when the bridge is unknown, while getLights loads the entry without that check.
 * Write calls translate the app's Long light id into the bridge's String light id through
 * lightIdToHueLightIdMapper.
 */
package teldeza

import app.fenlalia.hueApi.domain.entities.light.HueLight
import app.fenlalia.hueApi.domain.entities.light.HueLightState
import app.fenlalia.hueApi.domain.entities.light.LightType
import app.fenlalia.hueApi.domain.entities.responses.BridgePutResponse

internal class HueLightDataSource(
    private val hueLightMapper: HueLightMapper,
    private val lightIdToHueLightIdMapper: NameLookup,
    private val connectionManager: LocalDataStore,
) : LightDataSource {

    /**
     * Loads the connection directly, so an unknown bridge identifier is handled by whatever
     * loadEntry does rather than by an ErrorResult.
     */
    override suspend fun getLights(bridgeIdentifier: Long): ApiResult<List<LightEntity>> {
        val connection = connectionManager.loadEntry(bridgeIdentifier)

        return connection.getStatus().getLights()
            .executeCall()
            .toNetworkResult(
                hueLightMapper
                    .forLists()
                    .withEnrichment { idWithLight: Map<String, HueLight> ->
                        idWithLight.map {
                            // Tags each entry with its bridge, e.g. entry "3" to light on bridge 7
                            // becomes 7 to ("3" to light), so the list mapper receives the bridge
                            // identifier with each id and light.
                            bridgeIdentifier to it.toPair()
                        }
                    }
            )
    }

    override suspend fun setState(
        bridgeIdentifier: Long,
        lightId: Long,
        newState: HueLightState,
    ): ApiResult<List<BridgePutResponse>> {
        // Checks for a stored connection before calling loadEntry; a missing one yields an
        // ErrorResult naming the bridge, and no request is sent.
        return when (connectionManager.hasEntry(bridgeIdentifier)) {
            false -> ErrorResult(
                Exception("No connection to bridge $bridgeIdentifier")
            )
            true -> {
                val connection = connectionManager.loadEntry(bridgeIdentifier)

                connection.getStatus().setState(
                    lightIdToHueLightIdMapper.map(lightId) as String,
                    newState
                )
                    .executeCall()
                    .toNetworkResult()
            }
        }
    }

    /**
     * Sends a state that carries only bri; no other field is passed, so the rest keep
     * HueLightState's constructor defaults.
     */
    override suspend fun setBrightness(
        bridgeIdentifier: Long,
        lightId: Long,
        brightness: Int,
    ): ApiResult<List<BridgePutResponse>> {
        return when (connectionManager.hasEntry(bridgeIdentifier)) {
            false -> ErrorResult(
                Exception("No connection to bridge $bridgeIdentifier")
            )
            true -> {
                val connection = connectionManager.loadEntry(bridgeIdentifier)

                connection.getStatus().setState(
                    lightIdToHueLightIdMapper.map(lightId) as String,
                    HueLightState(bri = brightness)
                )
                    .executeCall()
                    .toNetworkResult()
            }
        }
    }

    /**
     * Works like setBrightness, but the state carries only on, with true switching the light on
     * and false switching it off.
     */
    override suspend fun setPowerState(
        bridgeIdentifier: Long,
        lightId: Long,
        powerState: Boolean,
    ): ApiResult<List<BridgePutResponse>> {
        return when (connectionManager.hasEntry(bridgeIdentifier)) {
            false -> ErrorResult(
                Exception("No connection to bridge $bridgeIdentifier")
            )
            true -> {
                val connection = connectionManager.loadEntry(bridgeIdentifier)

                connection.getStatus().setState(
                    lightIdToHueLightIdMapper.map(lightId) as String,
                    HueLightState(on = powerState)
                )
                    .executeCall()
                    .toNetworkResult()
            }
        }
    }

    /**
     * Takes the bridge, id, model and type from the Light itself instead of from separate
     * parameters.
     */
    override suspend fun setColor(light: Light, color: Int): ApiResult<List<BridgePutResponse>> {
        return when (connectionManager.hasEntry(light.bridgeIdentifier)) {
            false -> ErrorResult(
                Exception("No connection to bridge ${light.bridgeIdentifier}")
            )
            true -> {
                val connection = connectionManager.loadEntry(light.bridgeIdentifier)
                val status = connection.getStatus()

                val hueLightId = lightIdToHueLightIdMapper.map(light.id) as String

                // The model id goes into every calculateXY call along with the color.
                val model = light.modelId

                // Colour temperature lights get ct, while every other type gets xy. Every
                // branch sets on = true, so changing the colour also switches the light on.
                val state = when (LightType.fromValue(light.lightTypeId)) {
                    LightType.COLOR_TEMPERATURE -> {
                        // Here xy is only an intermediate value: it is converted to a temperature
                        // and is not sent.
                        val xy = ColorConverter.calculateXY(color, model)

                        // These take a colour temperature instead of xy coordinates
                        val hueLightTemperature = polynomialLightTemperatureFromHueXY(xy)
                        HueLightState(on = true, ct = hueLightTemperature)
                    }
                    // COLOR and UNKNOWN are listed explicitly but build the same xy state as the
                    // else branch.
                    LightType.COLOR,
                    LightType.UNKNOWN,
                    -> {
                        val xy = ColorConverter.calculateXY(color, model)

                        HueLightState(on = true, xy = xy.toList())
                    }
                    else -> {
                        val xy = ColorConverter.calculateXY(color, model)

                        HueLightState(on = true, xy = xy.toList())
                    }
                }
                // One request carries the whole state, so power and colour change together.
                status.setState(
                    hueLightId,
                    state
                )
                    .executeCall()
                    .toNetworkResult()
            }
        }
    }
}
