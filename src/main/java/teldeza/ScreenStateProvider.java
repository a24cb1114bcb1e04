/*
 * Dependency-injection factory that assembles a GroupLightUseCase from five injected providers.
 * Each call to get() asks every provider for its value and passes the five values to the
 * constructor in a fixed order. Whether the repositories are shared or fresh on each call
 * therefore depends only on how those providers are scoped.
 */
package teldeza;

import javax.inject.Provider;

public final class ScreenStateProvider implements Provider {
    public final Provider<GroupLightJoinRepository> lightRepositoryProvider;
    public final Provider<GroupRepository> groupRepositoryProvider;
    public final Provider<SceneRepository> sceneRepositoryProvider;
    public final Provider<EmptyHolder2> sensorRepositoryProvider;
    public final Provider<CoroutineDispatchers> preferenceStoreProvider;

    public ScreenStateProvider(Provider<GroupLightJoinRepository> lightRepositoryProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<SceneRepository> sceneRepositoryProvider, Provider<EmptyHolder2> sensorRepositoryProvider, Provider<CoroutineDispatchers> preferenceStoreProvider) {
        this.lightRepositoryProvider = lightRepositoryProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.sceneRepositoryProvider = sceneRepositoryProvider;
        this.sensorRepositoryProvider = sensorRepositoryProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public Object get() {
        GroupLightJoinRepository lightRepository = lightRepositoryProvider.get();
        GroupRepository groupRepository = groupRepositoryProvider.get();
        SceneRepository sceneRepository = sceneRepositoryProvider.get();
        EmptyHolder2 sensorRepository = sensorRepositoryProvider.get();
        CoroutineDispatchers preferenceStore = preferenceStoreProvider.get();
        // A new use case object is built on every call; nothing here caches it.
        return new GroupLightUseCase(lightRepository, groupRepository, sceneRepository, sensorRepository, preferenceStore);
    }
}
