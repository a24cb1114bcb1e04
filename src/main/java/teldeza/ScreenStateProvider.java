package teldeza;

/**
 * Each get() builds a new GroupLightUseCase. All five dependencies are resolved eagerly, in field
 * order, before construction.
 */
public final class ScreenStateProvider implements Provider2 {
    public final ValueProvider<GroupLightJoinRepository> lightRepositoryProvider;
    public final ValueProvider<GroupRepository> groupRepositoryProvider;
    public final ValueProvider<SceneRepository> sceneRepositoryProvider;
    public final ValueProvider<EmptyHolder2> sensorRepositoryProvider;
    public final ValueProvider<CoroutineDispatchers> preferenceStoreProvider;

    public ScreenStateProvider(ValueProvider<GroupLightJoinRepository> lightRepositoryProvider, ValueProvider<GroupRepository> groupRepositoryProvider, ValueProvider<SceneRepository> sceneRepositoryProvider, ValueProvider<EmptyHolder2> sensorRepositoryProvider, ValueProvider<CoroutineDispatchers> preferenceStoreProvider) {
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
        // Argument order must match the GroupLightUseCase constructor. Swapping two repositories
        // of the same type would compile but wire them wrongly.
        return new GroupLightUseCase(lightRepository, groupRepository, sceneRepository, sensorRepository, preferenceStore);
    }
}
