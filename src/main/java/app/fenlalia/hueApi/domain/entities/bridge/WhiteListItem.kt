package app.fenlalia.hueApi.domain.entities.bridge

import teldeza.Labeled
import teldeza.GenerateAdapter

@GenerateAdapter(generateAdapter = true)
data class WhiteListItem(
    @field:Labeled(name = "last use date")
    var lastUseDate: String? = null,
    @field:Labeled (name = "create date")
    var  createDate: String? = null,
    @field:Labeled (name = "name")
    var name : String? = null
)
