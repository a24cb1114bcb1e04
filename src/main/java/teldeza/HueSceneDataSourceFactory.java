package teldeza;

import dagger.internal.InstanceFactory;

/**
 * Creates a fresh HueSceneDataSource on each get() from six providers. The data source is never
 * cached here.
 */
public final class HueSceneDataSourceFactory implements InstanceFactory {
  public final ValueProvider<SceneMapper> sceneMapperProvider;
  public final ValueProvider<SceneWithLightStatesMapper> sceneWithLightStatesMapperProvider;
  public final ValueProvider<SceneIdMapper> sceneIdMapperProvider;
  public final ValueProvider<SceneToLightIdsMapper> sceneToLightIdsMapperProvider;
  public final ValueProvider<SceneToLightStatesMapper> sceneToLightStatesMapperProvider;
  public final ValueProvider<LocalDataStore> localDataStoreProvider;

  public HueSceneDataSourceFactory(ValueProvider<SceneMapper> sceneMapperProvider, ValueProvider<SceneWithLightStatesMapper> sceneWithLightStatesMapperProvider, ValueProvider<SceneIdMapper> sceneIdMapperProvider, ValueProvider<SceneToLightIdsMapper> sceneToLightIdsMapperProvider, ValueProvider<SceneToLightStatesMapper> sceneToLightStatesMapperProvider, ValueProvider<LocalDataStore> localDataStoreProvider) {
    this.sceneMapperProvider = sceneMapperProvider;
    this.sceneWithLightStatesMapperProvider = sceneWithLightStatesMapperProvider;
    this.sceneIdMapperProvider = sceneIdMapperProvider;
    this.sceneToLightIdsMapperProvider = sceneToLightIdsMapperProvider;
    this.sceneToLightStatesMapperProvider = sceneToLightStatesMapperProvider;
    this.localDataStoreProvider = localDataStoreProvider;
  }

  @Override
  public Object get() {
    // Providers are read in constructor-argument order. If any provider throws, the data source is
    // not built and no later provider is queried.
    SceneMapper sceneMapper = sceneMapperProvider.get();
    SceneWithLightStatesMapper sceneWithLightStatesMapper = sceneWithLightStatesMapperProvider.get();
    SceneIdMapper sceneIdMapper = sceneIdMapperProvider.get();
    SceneToLightIdsMapper sceneToLightIdsMapper = sceneToLightIdsMapperProvider.get();
    SceneToLightStatesMapper sceneToLightStatesMapper = sceneToLightStatesMapperProvider.get();
    LocalDataStore localDataStore = localDataStoreProvider.get();
    // Argument order must match HueSceneDataSource's constructor. The distinct mapper types make
    // most swaps fail to compile.
    return new HueSceneDataSource(sceneMapper, sceneWithLightStatesMapper, sceneIdMapper, sceneToLightIdsMapper, sceneToLightStatesMapper, localDataStore);
  }
}
