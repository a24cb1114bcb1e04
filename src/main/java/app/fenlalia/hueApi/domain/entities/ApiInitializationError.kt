/*
 * Holds an error reply's address, description and numeric type, which start as null, null and
 * zero.
 */
package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiInitializationError {
  @field:Json(name = "address") var address: String? = null
  @field:Json(name = "description") var description: String? = null
  @field:Json(name = "type") var type: Int = 0
}
