/*
 * Calls the scene repository's delete with the scene id and pairs the returned code with the
 * caller's scene name. dagger.Lazy defers building the repository until the first get.
 */
package teldeza

import dagger.Lazy

/** Deletes a scene from its bridge and from the local store. */
class DeleteSceneUseCase(
    private val sceneWithLightsRepository: Lazy<SceneWithLightsRepository>,
    dispatchers: CoroutineDispatchers
) : UseCase<DeleteSceneUseCase.Params, DeleteSceneUseCase.Result>(true) {
    override val dispatcher = dispatchers.io

    /**
     * The name is not looked up; it is copied from Params into the Result.
     */
    override suspend fun doWork(params: Params) =
        Result(sceneWithLightsRepository.get().delete(params.sceneId), params.sceneName)

    data class Params(val sceneId: Long, val sceneName: String)
    data class Result(val returnCode: ReturnCode, val sceneName: String)
}
