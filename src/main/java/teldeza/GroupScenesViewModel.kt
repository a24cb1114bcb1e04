package teldeza

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData

class GroupScenesViewModel(
  private val fetchScenesWithLightsObserve: StopLightsInteractor,
  private val sceneWithLightsFactory: SceneWithLightsFactory,
  private val applyScene: ApplySceneUseCase,
  private val deleteScene: DeleteSceneUseCase
) : BaseViewModel2() {

  private var _scenes = MutableLiveData<List<SceneThumbnailItem>>()

  init {
    // mapLatest cancels an unfinished mapping when a newer list arrives, so _scenes only gets the
    // newest one.
    launchInteractorFlow(viewModelScope, fetchScenesWithLightsObserve) { flow ->
      yC0.L(flow
        .mapLatest { it.map(sceneWithLightsFactory::a) })
        .collect { _scenes.k(it) }
    }
  }

  suspend fun applyScene(sceneId: Long, sceneName: String) {
    // Runs doWork in the use case's dispatchers and suspends until it returns.
    withContext(applyScene.dispatchers) {
      applyScene.doWork(ApplySceneUseCase.Params(sceneId, sceneName))
    }
  }
}
