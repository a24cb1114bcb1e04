package teldeza

/**
 * What a quick tile action does; code is the number stored in quick_tile_actions.type.
 */
enum class ActionType(val code: Int) {
    TOGGLE(0),
    SCENES(1),
    COLORS(2),
    LIGHTS(3)
}
