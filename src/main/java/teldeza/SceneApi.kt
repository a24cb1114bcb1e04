package teldeza

import app.fenlalia.hueApi.domain.entities.responses.BridgeDeleteResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePostResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePutResponse
import app.fenlalia.hueApi.domain.entities.scene.HueScene

/** Bridge endpoints for scenes. */
interface SceneApi {
    /**
     * Returns every scene in one map keyed by string.
     */
    @GetRequest("scenes")
    fun getScenes(): ApiCall<Map<String, HueScene>>

    /**
     * The id fills the {id} path segment.
     */
    @GetRequest("scenes/{id}")
    fun getScene(@PathParam("id") id: String): ApiCall<HueScene>

    /**
     * Create, update and delete each return a list of bridge response entries rather than a single
     * object.
     */
    @PostRequest("scenes")
    fun createScene(@JsonBody body: HueScene): ApiCall<List<BridgePostResponse>>

    @PutRequest("scenes/{id}")
    fun updateScene(@PathParam("id") id: String, @JsonBody body: HueScene): ApiCall<List<BridgePutResponse>>

    @DeleteRequest("scenes/{id}")
    fun deleteScene(@PathParam("id") id: String): ApiCall<List<BridgeDeleteResponse>>
}
