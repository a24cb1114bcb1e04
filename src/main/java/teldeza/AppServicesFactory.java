package teldeza;

/**
 * Builds a GroupDetailViewModel; nothing is cached, so each get() makes a new view model.
 */
public final class AppServicesFactory implements vk0 {
    public final Fk0<CoroutineDispatchers> contextProvider;
    public final Fk0<GroupRepository> groupRepositoryProvider;
    public final Fk0<GroupWithLightsFactory> groupWithLightsFactoryProvider;
    public final Fk0<LightRepository> lightRepositoryProvider;
    public final Fk0<ItemMapper<LightItemModel>> itemMapperProvider;
    public final Fk0<DeleteGroup> deleteGroupProvider;
    public final Fk0<EventLogger> eventLoggerProvider;
    public final Fk0<SceneRepository> sceneRepositoryProvider;
    public final Fk0<LocalDataStore> localDataStoreProvider;
    public final Fk0<SettingsRepository> settingsRepositoryProvider;

    /**
     * Holds the ten providers unresolved; none is read until get() runs.
     */
    public AppServicesFactory(Fk0<CoroutineDispatchers> contextProvider, Fk0<GroupRepository> groupRepositoryProvider, Fk0<GroupWithLightsFactory> groupWithLightsFactoryProvider, Fk0<LightRepository> lightRepositoryProvider, Fk0<ItemMapper<LightItemModel>> itemMapperProvider, Fk0<DeleteGroup> deleteGroupProvider, Fk0<EventLogger> eventLoggerProvider, Fk0<SceneRepository> sceneRepositoryProvider, Fk0<LocalDataStore> localDataStoreProvider, Fk0<SettingsRepository> settingsRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.groupWithLightsFactoryProvider = groupWithLightsFactoryProvider;
        this.lightRepositoryProvider = lightRepositoryProvider;
        this.itemMapperProvider = itemMapperProvider;
        this.deleteGroupProvider = deleteGroupProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.sceneRepositoryProvider = sceneRepositoryProvider;
        this.localDataStoreProvider = localDataStoreProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
    }

    /**
     * Same as the constructor; kept as a static factory for callers that use create().
     */
    public static AppServicesFactory create(Fk0<CoroutineDispatchers> contextProvider, Fk0<GroupRepository> groupRepositoryProvider, Fk0<GroupWithLightsFactory> groupWithLightsFactoryProvider, Fk0<LightRepository> lightRepositoryProvider, Fk0<ItemMapper<LightItemModel>> itemMapperProvider, Fk0<DeleteGroup> deleteGroupProvider, Fk0<EventLogger> eventLoggerProvider, Fk0<SceneRepository> sceneRepositoryProvider, Fk0<LocalDataStore> localDataStoreProvider, Fk0<SettingsRepository> settingsRepositoryProvider) {
        return new AppServicesFactory(contextProvider, groupRepositoryProvider, groupWithLightsFactoryProvider, lightRepositoryProvider, itemMapperProvider, deleteGroupProvider, eventLoggerProvider, sceneRepositoryProvider, localDataStoreProvider, settingsRepositoryProvider);
    }

    @Override
    public Object get() {
        // Every provider's get() runs on each call, so whether dependencies are shared depends on
        // those providers. Argument order must follow the view model constructor.
        return new GroupDetailViewModel(this.contextProvider.get(), this.groupRepositoryProvider.get(), this.groupWithLightsFactoryProvider.get(), this.lightRepositoryProvider.get(), this.itemMapperProvider.get(), this.deleteGroupProvider.get(), this.eventLoggerProvider.get(), this.sceneRepositoryProvider.get(), this.localDataStoreProvider.get(), this.settingsRepositoryProvider.get());
    }
}
