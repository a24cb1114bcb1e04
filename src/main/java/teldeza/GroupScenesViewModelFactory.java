/*
 * Builds a GroupScenesViewModel from four providers. Each get pulls one value from each provider,
 * in constructor order, and returns a new view model, so two calls share objects only where a
 * provider itself returns shared ones. Because the Provider type is raw, get returns Object and a
 * caller must cast the result.
 */
package teldeza;

import javax.inject.Provider;

public final class GroupScenesViewModelFactory implements Provider {
  public final Provider<StopLightsInteractor> stopLightsInteractor;

  public final Provider<SceneWithLightsFactory> sceneWithLightsFactory;

  public final Provider<ApplySceneUseCase> applySceneUseCase;

  public final Provider<DeleteSceneUseCase> deleteSceneUseCase;

  public GroupScenesViewModelFactory(Provider<StopLightsInteractor> stopLightsInteractor,
      Provider<SceneWithLightsFactory> sceneWithLightsFactory,
      Provider<ApplySceneUseCase> applySceneUseCase,
      Provider<DeleteSceneUseCase> deleteSceneUseCase) {
    this.stopLightsInteractor = stopLightsInteractor;
    this.sceneWithLightsFactory = sceneWithLightsFactory;
    this.applySceneUseCase = applySceneUseCase;
    this.deleteSceneUseCase = deleteSceneUseCase;
  }

  @Override
  public Object get() {
    StopLightsInteractor interactor = this.stopLightsInteractor.get();
    SceneWithLightsFactory factory = this.sceneWithLightsFactory.get();
    ApplySceneUseCase applyScene = this.applySceneUseCase.get();
    DeleteSceneUseCase deleteScene = this.deleteSceneUseCase.get();
    return (new GroupScenesViewModel(interactor, factory, applyScene, deleteScene));
  }
}
