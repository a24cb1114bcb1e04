package teldeza;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;

public final class SetTileIsAddedInteractorProvider implements Provider {

  public final Provider<QuickTileStore> primaryProvider;
  public final Provider<CoroutineDispatchers> secondaryProvider;

  public SetTileIsAddedInteractorProvider(Provider<QuickTileStore> primaryProvider, Provider<CoroutineDispatchers> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public Object get() {
    // The repository is wrapped in a Lazy instead of being fetched here; the dispatchers are
    // fetched immediately.
    Lazy repository = DoubleCheck.lazy(primaryProvider);
    CoroutineDispatchers dispatchers = secondaryProvider.get();
    return new SetTileIsAddedInteractor(repository, dispatchers);
  }
}
