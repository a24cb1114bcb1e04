package teldeza

class ApplySceneContinuation(val viewModel: ScenesViewModel, val groupId: Long, val sceneId: String) {
    suspend fun run() {
        // The use case gets the group and scene ids wrapped in its Params.
        viewModel.applyScene.execute(ApplySceneUseCase.Params(groupId, sceneId))
    }
}
