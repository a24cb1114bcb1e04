/*
 * Applies a stored scene and returns the outcome together with the scene name. The scene's bridge
 * join is looked up first and decides the path: with a join, the whole scene goes to the group
 * repository for that bridge; without one, the stored light states are set directly. Every
 * collaborator is a Provider resolved with get() only inside doWork, and the work runs on the IO
 * dispatcher.
 */
package teldeza

import javax.inject.Provider

class ApplySceneUseCase(
        private val groupLightRepository: Provider<GroupLightRepository>,
        private val lightRepository: Provider<LightRepository>,
        private val localSceneWithLightStatesStore: Provider<SceneWithLightsHolder>,
        private val localSceneLightStore: Provider<LocalSceneLightStore>,
        private val sceneBridgeJoinDao: Provider<SceneBridgeJoinDao>,
        dispatchers: CoroutineDispatchers
) : UseCase<ApplySceneUseCase.Params, ApplySceneUseCase.Result>(true) {

    override val dispatcher = dispatchers.io

    @Suppress("MagicNumber")
    override suspend fun doWork(params: Params): Result {
        val sceneId = params.sceneId
        // Only the id is used for lookups; the name is just echoed into the Result.
        val sceneBridgeJoin = sceneBridgeJoinDao.get().findBySceneId(sceneId)
        // Scenes without a bridge join are applied light by light
        return if (sceneBridgeJoin == null) {
            val lightStates = localSceneLightStore.get().getLightsForScene(sceneId)
            // A null first result from setLightState is reported as ERROR.
            val returnCode = lightRepository.get().setLightState(lightStates).first() ?: ReturnCode.ERROR
            Result(returnCode, params.sceneName)
        } else {
            // The !! throws NullPointerException when a bridge join exists but no scene row has
            // this id.
            val sceneWithLightStates = localSceneWithLightStatesStore.get()
                    .sceneWithLightsDao
                    .getById(params.sceneId)!!
            val returnCode = groupLightRepository.get()
                    .applyScene(sceneBridgeJoin.bridgeId, sceneWithLightStates)
            Result(returnCode, params.sceneName)
        }
    }

    data class Params(
            val sceneId: Long,
            val sceneName: String
    )

    data class Result(
            val returnCode: ReturnCode,
            val sceneName: String
    )
}
