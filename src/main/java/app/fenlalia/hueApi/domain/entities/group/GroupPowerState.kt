package app.fenlalia.hueApi.domain.entities.group

import teldeza.Bj0
import teldeza.Dj0

/**
 * Fields missing from the JSON fall back to false.
 */
@Dj0(generateAdapter = true)
data class GroupPowerState (
        @field:Bj0(name = "all_on") var isAllOn: Boolean = false,
        @field:Bj0(name = "any_on") var isAnyOn: Boolean = false
)
