package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "success" part of the bridge's answer to a user creation: the new user name (the key).
 */
@JsonClass(generateAdapter = true)
class ApiInitializationSuccess {
  @field:Json(name = "username") var username: String? = null
}
