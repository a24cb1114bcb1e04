/*
 * Declares the Retrofit endpoints for a bridge's light groups, each path relative to the client's
 * base URL. Every method returns an unexecuted Call that the caller must execute or enqueue.
 * Creating, updating, streaming and deleting each answer with a list of bridge response entries,
 * while listing answers with a map of groups keyed by string.
 */
package teldeza

import app.fenlalia.hueApi.domain.entities.StopStreamingAction
import app.fenlalia.hueApi.domain.entities.group.GroupState
import app.fenlalia.hueApi.domain.entities.group.HueGroup
import app.fenlalia.hueApi.domain.entities.responses.BridgeDeleteResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePostResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePutResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface GroupApi {

    @POST("groups")
    fun createGroup(@Body group: HueGroup): Call<List<BridgePostResponse>>

    /**
     * Sends a PUT to the same path as updateGroup, differing only in carrying a
     * StopStreamingAction body instead of a full HueGroup.
     */
    @PUT("groups/{id}")
    fun setStreaming(
        @Path("id") id: String,
        @Body stream: StopStreamingAction
    ): Call<List<BridgePutResponse>>

    @GET("groups")
    fun getGroups(): Call<Map<String, HueGroup>>

    /**
     * Targets the action subpath with a GroupState body, unlike updateGroup, which sends a
     * HueGroup to the group path itself.
     */
    @PUT("groups/{id}/action")
    fun setGroupState(
        @Path("id") id: String,
        @Body state: GroupState
    ): Call<List<BridgePutResponse>>

    @PUT("groups/{id}")
    fun updateGroup(
        @Path("id") id: String,
        @Body group: HueGroup
    ): Call<List<BridgePutResponse>>

    @DELETE("groups/{id}")
    fun deleteGroup(@Path("id") id: String): Call<List<BridgeDeleteResponse>>
}
