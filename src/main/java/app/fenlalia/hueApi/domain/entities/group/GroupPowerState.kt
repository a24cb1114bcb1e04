/*
 * Holds a group's all_on and any_on power flags as JSON-mapped booleans, both defaulting to false.
 */
package app.fenlalia.hueApi.domain.entities.group

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupPowerState (
        @field:Json(name = "all_on") var isAllOn: Boolean = false,
        @field:Json(name = "any_on") var isAnyOn: Boolean = false
)
