package teldeza

import kotlinx.coroutines.flow.Flow

/**
 * DAO of the scenes table. Its Room implementation is SceneDao3.
 */
abstract class SceneDao2 : Fetcher<SceneEntity> {
    abstract suspend fun deleteById(id: Long)

    abstract suspend fun getMaxPosition(): Int?

    abstract fun getHueIdById(id: Long): String?

    /** The scenes linked to the bridge. */
    abstract suspend fun getScenesOfBridge(bridgeId: Long): List<SceneEntity>

    /** Scenes of the bridge that set at least one of the given lights. */
    abstract fun getScenesByLightIds(bridgeId: Long, hueLightIds: List<String>): Flow<List<SceneEntity>>
}
