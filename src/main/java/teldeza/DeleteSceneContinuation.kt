/*
 * Deletes one scene by handing its id and name to the view model's deleteScene use case.
 */
package teldeza

class DeleteSceneContinuation(
    private val viewModel: ScenesViewModel,
    private val sceneId: Long,
    private val sceneName: String,
) {
    operator fun invoke() {
        viewModel.deleteScene.run(
            DeleteSceneUseCase.Params(
                sceneId,
                sceneName,
            )
        )
    }
}
