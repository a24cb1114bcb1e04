package teldeza

import kotlinx.coroutines.flow.Flow

/**
 * Reads scenes together with their scene_lights rows. Its Room implementation is SceneDao.
 */
abstract class BaseDao2 : Fetcher<SceneEntity> {
    abstract suspend fun getById(id: Long): SceneState?

    abstract fun observeById(id: Long): Flow<SceneState>

    abstract fun observeAll(): Flow<List<SceneState>>
}
