package teldeza

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import androidx.lifecycle.MutableLiveData

class GroupScenesViewModel(
  val fetchScenesUseCase: StopLightsInteractor,
  private val sceneWithLightsFactory: SceneWithLightsFactory,
  val applySceneUseCase: ApplySceneUseCase,
  val deleteSceneUseCase: DeleteSceneUseCase
) : BaseViewModel2() {

  val scenes = MutableLiveData<List<SceneThumbnailItem>>()

  init {
    // mapLatest cancels an unfinished mapping when a newer list arrives, so scenes only gets the
    // newest one.
    viewModelScope.launchInteractorFlow(fetchScenesUseCase) { flow ->
      @Suppress("UNCHECKED_CAST")
      (flow as kotlinx.coroutines.flow.Flow<List<SceneEntity>>)
        .mapLatest { it.map(sceneWithLightsFactory::create) }
        .collect { scenes.postValue(it) }
    }
  }

  /** Applies the scene; its outcome comes through applySceneUseCase. */
  fun applyScene(sceneId: Long, sceneName: String) {
    applySceneUseCase.run(ApplySceneUseCase.Params(sceneId, sceneName))
  }

  /** Deletes the scene; its outcome comes through deleteSceneUseCase. */
  fun deleteScene(sceneId: Long, sceneName: String) {
    deleteSceneUseCase.run(DeleteSceneUseCase.Params(sceneId, sceneName))
  }
}
