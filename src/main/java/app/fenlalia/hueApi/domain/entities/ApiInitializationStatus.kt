package app.fenlalia.hueApi.domain.entities

import teldeza.Json
import teldeza.JsonClass

/**
 * Both properties are nullable, so an object with only one of them, or neither, still decodes.
 */
@JsonClass(generateAdapter = true)
class ApiInitializationStatus {
  @field:Json(name = "error") var error: ApiInitializationError? = null
  @field:Json(name = "success") var success: ApiInitializationSuccess? = null
}
