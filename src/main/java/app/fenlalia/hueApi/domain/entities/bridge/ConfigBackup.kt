/*
 * Holds a bridge config-backup status and error code, mapped from the JSON keys "status" and
 * "errorcode".
 */
package app.fenlalia.hueApi.domain.entities.bridge

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ConfigBackup(
    @field:Json(name = "status")
    val status: String? = null,
    @field:Json(name = "errorcode")
    val errorCode: Int = 0,
)
