package teldeza;

public final class SetTileIsAddedInteractorProvider implements Provider2 {

  public final ValueProvider<BridgeConfig> primaryProvider;
  public final ValueProvider<CoroutineDispatchers> secondaryProvider;

  public SetTileIsAddedInteractorProvider(ValueProvider<BridgeConfig> primaryProvider, ValueProvider<CoroutineDispatchers> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public Object get() {
    // The repository is wrapped in a LazyValue instead of being fetched here; the dispatchers are
    // fetched immediately.
    LazyValue repository = ProviderUtils.lazy(primaryProvider);
    CoroutineDispatchers dispatchers = secondaryProvider.get();
    return new SetTileIsAddedInteractor(repository, dispatchers);
  }
}
