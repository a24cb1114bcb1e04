/*
 * Maps a light's type between an integer code, a lowercase text label and an enum constant,
 * falling back to UNKNOWN whenever a code or label matches no constant.
 */
package app.fenlalia.hueApi.domain.entities.light

enum class LightType(val value: Int) {

    UNKNOWN(-1),
    ON_OFF(1),
    DIMMABLE(2),
    COLOR(3),
    COLOR_TEMPERATURE(4),
    EXTENDED_COLOR(5);

    override fun toString(): String {
        return when (this) {
            ON_OFF -> "on/off light"
            DIMMABLE -> "dimmable light"
            COLOR -> "color light"
            COLOR_TEMPERATURE -> "color temperature light"
            EXTENDED_COLOR -> "extended color light"
            else -> "unknown"
        }
    }

    companion object {

        /**
         * Lowercases the input before matching, so "Dimmable Light" gives DIMMABLE, while null or
         * any other text gives UNKNOWN.
         */
        fun fromString(type: String?): LightType =
            when (type?.toLowerCase()) {
                "on/off light" -> ON_OFF
                "dimmable light" -> DIMMABLE
                "color light" -> COLOR
                "color temperature light" -> COLOR_TEMPERATURE
                "extended color light" -> EXTENDED_COLOR
                else -> UNKNOWN
            }

        /**
         * A null or unmatched code, such as 7, finds no constant and yields UNKNOWN.
         */
        fun fromValue(value: Int?): LightType =
            values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
