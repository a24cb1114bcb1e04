/*
 * Data holder for one whitelist entry, whose JSON keys contain spaces; all three strings default
 * to null when missing.
 */
package app.fenlalia.hueApi.domain.entities.bridge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhiteListItem(
    @field:Json(name = "last use date")
    var lastUseDate: String? = null,
    @field:Json (name = "create date")
    var  createDate: String? = null,
    @field:Json (name = "name")
    var name : String? = null
)
