/*
 * Dagger factory that assembles a HueSceneDataSource from five scene mappers and a LocalDataStore,
 * each drawn from its own Provider. Nothing is cached here, so every get builds a fresh data
 * source.
 */
package teldeza;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HueSceneDataSourceFactory implements Factory {
  public final Provider<SceneMapper> sceneMapperProvider;
  public final Provider<SceneWithLightStatesMapper> sceneWithLightStatesMapperProvider;
  public final Provider<SceneIdLookup> sceneIdMapperProvider;
  public final Provider<SceneToHueSceneWithLightIds> sceneToLightIdsMapperProvider;
  public final Provider<SceneToHueSceneWithLightStates> sceneToLightStatesMapperProvider;
  public final Provider<LocalDataStore> localDataStoreProvider;

  public HueSceneDataSourceFactory(Provider<SceneMapper> sceneMapperProvider, Provider<SceneWithLightStatesMapper> sceneWithLightStatesMapperProvider, Provider<SceneIdLookup> sceneIdMapperProvider, Provider<SceneToHueSceneWithLightIds> sceneToLightIdsMapperProvider, Provider<SceneToHueSceneWithLightStates> sceneToLightStatesMapperProvider, Provider<LocalDataStore> localDataStoreProvider) {
    this.sceneMapperProvider = sceneMapperProvider;
    this.sceneWithLightStatesMapperProvider = sceneWithLightStatesMapperProvider;
    this.sceneIdMapperProvider = sceneIdMapperProvider;
    this.sceneToLightIdsMapperProvider = sceneToLightIdsMapperProvider;
    this.sceneToLightStatesMapperProvider = sceneToLightStatesMapperProvider;
    this.localDataStoreProvider = localDataStoreProvider;
  }

  @Override
  public Object get() {
    SceneMapper sceneMapper = sceneMapperProvider.get();
    SceneWithLightStatesMapper sceneWithLightStatesMapper = sceneWithLightStatesMapperProvider.get();
    SceneIdLookup sceneIdMapper = sceneIdMapperProvider.get();
    SceneToHueSceneWithLightIds sceneToLightIdsMapper = sceneToLightIdsMapperProvider.get();
    SceneToHueSceneWithLightStates sceneToLightStatesMapper = sceneToLightStatesMapperProvider.get();
    LocalDataStore localDataStore = localDataStoreProvider.get();
    // The constructor order differs from the field order: the light-states mapper comes third, the
    // light-ids mapper fourth and the id lookup fifth. Keep this argument list in step with the
    // HueSceneDataSource parameter list whenever either one changes.
    return new HueSceneDataSource(sceneMapper, sceneWithLightStatesMapper, sceneToLightStatesMapper, sceneToLightIdsMapper, sceneIdMapper, localDataStore);
  }
}
