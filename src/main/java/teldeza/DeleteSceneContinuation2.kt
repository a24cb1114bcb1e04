/*
 * Runs the view model's scene deletion use case for one scene in a group.
 */
package teldeza

internal suspend fun deleteScene(
  viewModel: GroupScenesViewModel,
  sceneId: Long,
  groupId: String,
) {
  val deleteSceneUseCase = viewModel.deleteSceneUseCase
  deleteSceneUseCase.run(DeleteSceneUseCase.Params(sceneId, groupId))
}
