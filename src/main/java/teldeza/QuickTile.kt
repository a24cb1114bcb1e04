package teldeza

/**
 * A row of quick_tiles. quickTileId names the tile service, targetId what the tile controls.
 */
data class QuickTile(
    @JvmField val id: Long,
    @JvmField val quickTileId: String,
    @JvmField val targetId: Long,
    @JvmField val targetType: TargetType,
    @JvmField val name: String,
    @JvmField val enabled: Boolean,
    @JvmField val resourceName: String
) : Identifiable {
    override fun getId() = id
}
