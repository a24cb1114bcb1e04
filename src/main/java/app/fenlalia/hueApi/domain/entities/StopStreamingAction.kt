package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the group PUT that ends an entertainment stream: {"stream":{"active":false}}.
 */
@JsonClass(generateAdapter = true)
class StopStreamingAction {
  @field:Json(name = "stream") var stream: EntertainmentStream = EntertainmentStream(false)
}
