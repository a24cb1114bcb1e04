/*
 * Builds the scene data layer and the scene screens' view models from the root holder's providers.
 * Each lazy property is created once per SceneProviders, on first use, and then shared. Each view
 * model function builds a new view model with new use cases on every call. Creating the repository
 * also creates the scene store, the light-state store and the bitmap controller, because it takes
 * them as arguments, directly or through the scene store.
 */
package teldeza

import dagger.internal.DoubleCheck

/**
 * The scene data layer and use cases of the application component (the holders' scene providers):
 * one store, repository and bitmap controller per application, view models made new on each call.
 */
class SceneProviders(private val root: OwnerHolder) {
    /**
     * These are getters, so the database, logger and dispatchers are fetched from their providers
     * on each access and are not held here.
     */
    private val db get() = root.roomDatabase.get()
    private val logger get() = root.loggerProvider.get()
    private val dispatchers get() = root.coroutineDispatchersProvider.get()
    /**
     * Makes a new ImageStore on every call. The bitmap controller and each SceneWithLightsFactory
     * get their own store, so a factory setting its store's key leaves the others unchanged.
     */
    private fun imageStore() = ImageStore(root.contextProvider.get(), logger)

    val bitmaps by lazy { HueSceneBitmapController(imageStore(), logger, db.getSceneDao(), dispatchers) }
    /**
     * Reading sceneStore first creates bitmaps, so the store, the repository and SaveSceneRequest
     * all work through one bitmap controller.
     */
    val sceneStore by lazy {
        LocalSceneStore(db.getSceneDao(), root.transactionRunnerProvider.get(), db.getSceneBridgeJoinDao(), db.getSceneLightStateDao(),
            db.getLightDao(), root.databaseAccessorProvider.get(), bitmaps, logger)
    }
    val sceneLightStore by lazy {
        LocalSceneLightStore(root.databaseAccessorProvider.get(), db.getSceneLightStateDao(), SceneLightStateToLight(db.getLightDao()), logger)
    }
    /**
     * DoubleCheck.lazy waits to get the bridge syncer and the event logger until the repository
     * first uses them, and then keeps those instances.
     */
    val repository by lazy {
        HueSceneWithLightsRepository(sceneStore, sceneLightStore, LightToSceneLightState(db.getSceneLightStateDao()),
            root.apiResultHandlerProvider.get(), HueIdPoster(),
            HueSceneDataSource(SceneMapper(), SceneWithLightStatesMapper(), SceneToHueSceneWithLightStates(),
                SceneToHueSceneWithLightIds(), root.groupMapperProvider.get(), root.localDataStoreProvider.get()),
            db.getSceneBridgeJoinDao(), DoubleCheck.lazy(root.bridgeDiscoverySyncerProvider), DoubleCheck.lazy(root.bridgeEventLoggerProvider), logger)
    }
    /**
     * One filter repository backs the observing use case, ObserveBridgeElementFilters and
     * SaveFilters, so saved filters reach the observed scene list.
     */
    private val filters by lazy { GroupRepository(root.transactionRunnerProvider.get(), db.getBridgeElementFilterDao(), root.databaseAccessorProvider.get()) }

    /**
     * The repositories and DAOs are passed as lambdas and are fetched only when the use case calls
     * them. The light-state store is the shared lazy one.
     */
    private fun applyScene() = ApplySceneUseCase({ root.hueGroupRepositoryProvider.get() }, { root.hueLightRepositoryProvider.get() },
        { SceneWithLightsHolder(db.getSceneWithLightsDao()) }, { sceneLightStore }, { db.getSceneBridgeJoinDao() }, dispatchers)

    private fun deleteScene() = DeleteSceneUseCase({ repository }, dispatchers)

    /**
     * The scene list combines the stored scenes with the saved filters for HueListType.Scenes.
     */
    fun scenesViewModel() = ScenesViewModel(ObserveFilterableScenesWithLights(db.getSceneWithLightsDao(), filters, dispatchers),
        ObserveBridgeElementFilters(filters, dispatchers), SaveFilters(dispatchers) { filters }, SceneWithLightsFactory(imageStore()),
        ScenesFilterOptionProvider(root.prefManagerProvider.get(), LightFilterProvider(root.hueLightRepositoryProvider.get()),
            BridgeFilterProvider(db.getBaseDao())),
        DoubleCheck.lazy(root.localDataStoreProvider), dispatchers, root.localBridgeListUseCaseProvider.get(), applyScene(), deleteScene())

    fun groupScenesViewModel() =
        GroupScenesViewModel(StopLightsInteractor(sceneStore, dispatchers), SceneWithLightsFactory(imageStore()), applyScene(), deleteScene())

    fun sceneDetailViewModel() = SceneDetailViewModel(root.hueLightRepositoryProvider.get(), sceneStore,
        SaveSceneRequest(SaveSceneUseCase({ repository }, dispatchers), bitmaps), logger, dispatchers)

    fun chooseGroupsViewModel() = ChooseGroupsViewModel(GroupsWithLightIdsObserver(db.getAppContext(), dispatchers))

    fun chooseLightsViewModel() = ChooseLightsViewModel(HueLightUseCase(root.hueLightRepositoryProvider.get(), dispatchers))
}
