package teldeza;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class DeleteSceneUseCaseFactory implements Provider {
  public final Provider<SceneWithLightsRepository> appContextProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public DeleteSceneUseCaseFactory(Provider<SceneWithLightsRepository> appContextProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.appContextProvider = appContextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The scene repository is passed on as a provider rather than resolved here. The dispatchers are
   * resolved on every call.
   */
  @Override
  public Object get() {
    return new DeleteSceneUseCase(DoubleCheck.lazy(appContextProvider), dispatchersProvider.get());
  }

}
