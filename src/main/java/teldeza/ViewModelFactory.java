package teldeza;

public final class ViewModelFactory implements Provider2 {
  public final ValueProvider<StopLightsInteractor> stopLightsInteractor;

  public final ValueProvider<SceneWithLightsFactory> sceneWithLightsFactory;

  public final ValueProvider<ApplySceneUseCase> applySceneUseCase;

  public final ValueProvider<DeleteSceneUseCase> deleteSceneUseCase;

  public ViewModelFactory(ValueProvider<StopLightsInteractor> stopLightsInteractor,
      ValueProvider<SceneWithLightsFactory> sceneWithLightsFactory,
      ValueProvider<ApplySceneUseCase> applySceneUseCase,
      ValueProvider<DeleteSceneUseCase> deleteSceneUseCase) {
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
