package teldeza;

import dagger.internal.DoubleCheck;
import dagger.Lazy;

public final class LayerFactory implements ScenesSyncer.Factory {

  public final LayerDependencies factory;

  public LayerFactory(LayerDependencies syncerDependencies) {
    this.factory = syncerDependencies;
  }

  /**
   * Scene and group dependencies are wrapped as Lazy, while the logger is fetched at once.
   * The id and flag pass unchanged to the ScenesSyncer.
   */
  @Override
  public ScenesSyncer createLayer(long id, boolean flag) {
    LayerDependencies dependencies = factory;
    Lazy sceneProvider = DoubleCheck.lazy(dependencies.sceneProvider);
    Lazy groupProvider = DoubleCheck.lazy(dependencies.groupProvider);
    Logger3 logger = dependencies.loggerProvider.get();
    return new ScenesSyncer(sceneProvider, id, flag, groupProvider, logger);
  }
}
