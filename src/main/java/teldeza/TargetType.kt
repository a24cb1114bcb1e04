package teldeza

/**
 * What a quick tile controls; value is the number stored in quick_tiles.target_type.
 */
enum class TargetType(val value: Int) {
    Group(0)
}
