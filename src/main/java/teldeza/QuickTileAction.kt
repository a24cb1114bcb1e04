package teldeza

/**
 * A row of quick_tile_actions. quickTileId is the id of the quick_tiles row; presses is the
 * number of taps that run this action.
 */
data class QuickTileAction(
    @JvmField val id: Long,
    @JvmField val quickTileId: Long,
    @JvmField val type: ActionType,
    @JvmField val presses: Int
) : Identifiable {
    override fun getId() = id
}
