package teldeza

/**
 * The tile service's id and whether its tile is now in the system's quick settings panel.
 */
data class SetTileIsAddedParams(val serviceId: String, val isAdded: Boolean)
