package teldeza

/**
 * What a list filter selects by; value is the number stored in bridge_element_filters.type.
 */
enum class FilterType(val value: Int) {
    Bridges(0),
    Groups(1),
    Lights(2),
    GroupTypes(3);

    companion object {
        fun fromValue(value: Int): FilterType = values().first { it.value == value }

        /**
         * Reads a stored filter choice by name; none or an unknown name gives Bridges.
         */
        fun from(name: String?): FilterType = values().firstOrNull { it.name == name } ?: Bridges
    }
}
