/*
 * Declares Retrofit calls for the bridge's scene resource. They list all scenes as a map keyed by
 * string, and get, create, update or delete one scene by id. Each method returns an unexecuted
 * `Call`, and the write calls yield lists of bridge response entries.
 */
package teldeza

import app.fenlalia.hueApi.domain.entities.responses.BridgeDeleteResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePostResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePutResponse
import app.fenlalia.hueApi.domain.entities.scene.HueScene
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** Bridge endpoints for scenes. */
interface SceneApi {
    @GET("scenes")
    fun getScenes(): Call<Map<String, HueScene>>

    /**
     * The `{id}` segment is filled from the `id` argument.
     */
    @GET("scenes/{id}")
    fun getScene(@Path("id") id: String): Call<HueScene>

    @POST("scenes")
    fun createScene(@Body body: HueScene): Call<List<BridgePostResponse>>

    @PUT("scenes/{id}")
    fun updateScene(@Path("id") id: String, @Body body: HueScene): Call<List<BridgePutResponse>>

    @DELETE("scenes/{id}")
    fun deleteScene(@Path("id") id: String): Call<List<BridgeDeleteResponse>>
}
