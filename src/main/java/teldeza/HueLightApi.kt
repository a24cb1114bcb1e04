/*
 * Retrofit calls to a bridge's light endpoints, relative to the client's base URL: one reads every
 * light as a map keyed by the bridge's string id, one writes one light's state; each returns a
 * Call the caller must still execute.
 */
package teldeza

import app.fenlalia.hueApi.domain.entities.light.HueLight
import app.fenlalia.hueApi.domain.entities.light.HueLightState
import app.fenlalia.hueApi.domain.entities.responses.BridgePutResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/** Bridge endpoints for lights; the bridge keys lights by string id. */
interface HueLightApi {
    @GET("lights")
    fun getLights(): Call<Map<String, HueLight>>

    @PUT("lights/{id}/state")
    fun setState(@Path("id") lightId: String, @Body setState: HueLightState): Call<List<BridgePutResponse>>
}
