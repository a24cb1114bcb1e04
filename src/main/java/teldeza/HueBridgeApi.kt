/*
 * Retrofit interface for a bridge: a GET of its config, and a POST of an authorization body that
 * returns a list of status entries.
 */
package teldeza

import app.fenlalia.hueApi.domain.entities.ApiInitializationStatus
import app.fenlalia.hueApi.domain.entities.HueAuthorize
import app.fenlalia.hueApi.domain.entities.bridge.HueBridge
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface HueBridgeApi {
    @GET("config")
    fun getConfig(): Call<HueBridge>

    /**
     * "./" posts to the base URL itself rather than to a sub-path.
     */
    @POST("./")
    fun authorize(@Body body: HueAuthorize): Call<List<ApiInitializationStatus>>


}
