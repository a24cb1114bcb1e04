/*
 * Builds a GroupDetailViewModel from ten injected providers. The providers are only stored when
 * the factory is made. Each call to get() asks every provider for a value at that moment and
 * passes the values in a fixed order, so whether instances are shared or new depends on how each
 * provider was bound. Adding a dependency to the view model means adding a field, a constructor
 * parameter, a create() parameter and an argument in get(), each in the matching position.
 */
package teldeza;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AppServicesFactory implements Factory {
    /**
     * Despite the name, this supplies the CoroutineDispatchers, which become the first view model
     * argument.
     */
    public final Provider<CoroutineDispatchers> contextProvider;
    public final Provider<GroupRepository> groupRepositoryProvider;
    public final Provider<GroupWithLightsFactory> groupWithLightsFactoryProvider;
    public final Provider<LightRepository> lightRepositoryProvider;
    public final Provider<ItemMapper<LightItemModel>> itemMapperProvider;
    public final Provider<DeleteGroup> deleteGroupProvider;
    public final Provider<EventLogger> eventLoggerProvider;
    public final Provider<SceneRepository> sceneRepositoryProvider;
    public final Provider<LocalDataStore> localDataStoreProvider;
    public final Provider<SettingsRepository> settingsRepositoryProvider;

    /**
     * Only keeps the providers and calls none of them, so no dependency is built until get() runs.
     */
    public AppServicesFactory(Provider<CoroutineDispatchers> contextProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<GroupWithLightsFactory> groupWithLightsFactoryProvider, Provider<LightRepository> lightRepositoryProvider, Provider<ItemMapper<LightItemModel>> itemMapperProvider, Provider<DeleteGroup> deleteGroupProvider, Provider<EventLogger> eventLoggerProvider, Provider<SceneRepository> sceneRepositoryProvider, Provider<LocalDataStore> localDataStoreProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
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
     * Static equivalent of the constructor; its parameters are forwarded in the same order.
     */
    public static AppServicesFactory create(Provider<CoroutineDispatchers> contextProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<GroupWithLightsFactory> groupWithLightsFactoryProvider, Provider<LightRepository> lightRepositoryProvider, Provider<ItemMapper<LightItemModel>> itemMapperProvider, Provider<DeleteGroup> deleteGroupProvider, Provider<EventLogger> eventLoggerProvider, Provider<SceneRepository> sceneRepositoryProvider, Provider<LocalDataStore> localDataStoreProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
        return new AppServicesFactory(contextProvider, groupRepositoryProvider, groupWithLightsFactoryProvider, lightRepositoryProvider, itemMapperProvider, deleteGroupProvider, eventLoggerProvider, sceneRepositoryProvider, localDataStoreProvider, settingsRepositoryProvider);
    }

    @Override
    public Object get() {
        // The argument order must match the GroupDetailViewModel constructor, and every call
        // returns a new view model with no caching here.
        return new GroupDetailViewModel(this.contextProvider.get(), this.groupRepositoryProvider.get(), this.groupWithLightsFactoryProvider.get(), this.lightRepositoryProvider.get(), this.itemMapperProvider.get(), this.deleteGroupProvider.get(), this.eventLoggerProvider.get(), this.sceneRepositoryProvider.get(), this.localDataStoreProvider.get(), this.settingsRepositoryProvider.get());
    }
}
