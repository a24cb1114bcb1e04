package teldeza;

public final class DeleteSceneUseCaseFactory implements Provider2 {
  public final ValueProvider<AppContext> appContextProvider;

  public final ValueProvider<CoroutineDispatchers> dispatchersProvider;

  public DeleteSceneUseCaseFactory(ValueProvider<AppContext> appContextProvider,
      ValueProvider<CoroutineDispatchers> dispatchersProvider) {
    this.appContextProvider = appContextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The app context is passed on as a provider rather than resolved here. The dispatchers are
   * resolved on every call.
   */
  @Override
  public Object get() {
    return new DeleteSceneUseCase(ProviderUtils.asProvider(appContextProvider), dispatchersProvider.get());
  }

}
