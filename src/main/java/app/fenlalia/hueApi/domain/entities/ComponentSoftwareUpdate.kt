package app.fenlalia.hueApi.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// SOFTWARE UPDATE MODELS
@JsonClass(generateAdapter = true)
data class ComponentSoftwareUpdate(
    @Json(name = "state")
    var state: String? = null,

    @Json(name = "lastinstall")
    var lastinstall: String? = null
    )
