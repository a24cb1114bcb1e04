package teldeza

/**
 * DAO of the quick_tile_actions table.
 */
abstract class QuickTileActionDao : Fetcher<QuickTileAction>
