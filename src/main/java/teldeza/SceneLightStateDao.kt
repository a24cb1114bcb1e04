package teldeza

/**
 * DAO of the scene_lights table.
 */
abstract class SceneLightStateDao : Fetcher<BridgeAuthRecord> {
    /** The id of the scene's row for the light, or null if the scene has none. */
    abstract suspend fun findId(sceneId: Long, lightId: Long): Long?

    abstract suspend fun getStatesForScene(sceneId: Long): List<BridgeAuthRecord>

    abstract suspend fun deleteBySceneId(sceneId: Long)
}
