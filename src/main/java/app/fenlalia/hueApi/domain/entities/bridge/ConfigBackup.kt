package app.fenlalia.hueApi.domain.entities.bridge

import teldeza.GenerateAdapter
import teldeza.Labeled

/**
 * A missing "errorcode" leaves errorCode at 0, and a missing "status" leaves it null.
 */
@GenerateAdapter(generateAdapter = true)
data class ConfigBackup(
    @field:Labeled(name = "status")
    val status: String? = null,
    @field:Labeled(name = "errorcode")
    val errorCode: Int = 0,
)
