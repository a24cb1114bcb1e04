package teldeza

/**
 * DAO of the scene_bridge_join table, which ties a scene to its bridge.
 */
abstract class SceneBridgeJoinDao : Fetcher<SceneBridgeJoin> {
    abstract suspend fun getByBridgeId(bridgeId: Long): List<SceneBridgeJoin>

    abstract suspend fun findBySceneId(sceneId: Long): SceneBridgeJoin?

    abstract suspend fun find(bridgeId: Long, sceneId: Long): SceneBridgeJoin?
}
