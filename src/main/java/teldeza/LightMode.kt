package teldeza

/**
 * The mode a light reports in its state: normal control, or entertainment streaming. value is the
 * bridge's string, stored in lights.mode.
 */
enum class LightMode(val value: String) {
    HOME_AUTOMATION("homeautomation"),
    STREAMING("streaming");

    companion object {
        /**
         * An unknown mode counts as HOME_AUTOMATION.
         */
        fun fromValue(value: String): LightMode = values().firstOrNull { it.value == value } ?: HOME_AUTOMATION

        fun fromString(value: String): LightMode = fromValue(value)
    }
}
