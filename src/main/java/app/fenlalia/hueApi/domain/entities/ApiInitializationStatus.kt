/*
 * Wraps one reply that may carry an error part, a success part, both or neither; both start as
 * null.
 */
package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiInitializationStatus {
  @field:Json(name = "error") var error: ApiInitializationError? = null
  @field:Json(name = "success") var success: ApiInitializationSuccess? = null
}
