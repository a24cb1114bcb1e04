/*
 * Maps resource kinds to their text values and fixed numeric codes, and parses text back to a
 * kind, falling back to UNKNOWN.
 */
package teldeza

enum class ResourceType(val value: String) {
    UNKNOWN("Unknown"),
    LIGHT_GROUP("LightGroup"),
    LIGHTSOURCE("LightSource"),
    LUMINAIRE("Luminaire"),
    ROOM("Room"),
    ENTERTAINMENT("Entertainment"),
    ZONE("Zone"),
    ;

    val code: Long
        get() = when (this) {
            UNKNOWN -> 1
            LIGHT_GROUP -> 2
            LIGHTSOURCE -> 3
            LUMINAIRE -> 4
            ROOM -> 5
            ENTERTAINMENT -> 6
            ZONE -> 7
        }

    companion object {
        fun fromValue(value: String?): ResourceType {
            return if (value == null) {
                UNKNOWN
            } else {
                // The match is exact and case-sensitive, so "room" finds nothing and gives
                // UNKNOWN.
                values().firstOrNull { it.value == value } ?: UNKNOWN
            }
        }
    }
}
