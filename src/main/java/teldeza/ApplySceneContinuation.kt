package teldeza

class ApplySceneContinuation(val viewModel: ScenesViewModel, val sceneId: Long, val sceneName: String) {
    fun run() {
        // The use case gets the scene id and name wrapped in its Params.
        viewModel.applyScene.run(ApplySceneUseCase.Params(sceneId, sceneName))
    }
}
