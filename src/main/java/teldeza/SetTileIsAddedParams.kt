package teldeza

/**
 * Has no properties, so it carries no data into SetTileIsAdded.
 */
class SetTileIsAddedParams
