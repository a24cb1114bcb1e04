/*
 * Inserts a scene and returns its new id. A sync position is recorded only when no scene-bridge
 * join exists yet for that group and scene.
 */
package teldeza

class SceneSaveCoroutine2(
    val store: LocalSceneStore,
    private val scene: SceneEntity,
    private val groupId: Long
) {

    suspend fun invokeSuspend(): Long {
        val sceneId = store.entityInserter.insert(store.sceneDao, scene);

        val sceneBridgeJoin =
            store.sceneBridgeJoinDao.find(groupId, sceneId);

        if (sceneBridgeJoin == null) {
            store.insertSyncPosition(groupId, sceneId);
        }

        return sceneId
    }
}
