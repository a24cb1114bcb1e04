/*
 * Builds a hand-wired dependency graph out of ValueProvider objects: the outer holder keeps one
 * provider field per application-wide dependency, and the inner ActivityComponent builds providers
 * for one HomeActivity on top of them. Factories receive other providers rather than built
 * objects, so a provider can be handed to a factory before anyone asks it for a value.
 * ActivityComponent is an inner class that reads OwnerHolder.this fields while its constructor
 * runs. Any outer provider field it uses must therefore already be assigned when the component is
 * created, because a field that is still null at that moment stays null in the factory that
 * captured it.
 */
package teldeza;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase;
import app.fenlalia.dataAndroid.LocalBillingDb;

import com.jalbenix.fenlalia.FenlaLiaApplication;
import com.jalbenix.fenlalia.home.HomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Injector providers of the DI graph.
 */
public final class OwnerHolder implements AndroidInjector2 {

  /**
   * These three are final references, not wrapped in a provider like the fields below them.
   */
  public final CoreComponent appModule;
  public final FenlaLiaApplication application;
  public final EmptyHolder appModule2;
  /**
   * Wildcard-typed providers: their value type is not fixed here, so a value read from one of them
   * has no compile-time type and must be cast by whoever uses it.
   */
  public ValueProvider<?>
      introActivityInjector,
      homeActivityInjector,
      createSceneActivityInjector,
      editGroupActivityInjector,
      groupDetailActivityInjector,
      notificationServiceInjector,
      monitorServiceInjector,
      screenReceiverInjector,
      notificationActionsActivityInjector,
      homeActivityMembersProvider,
      createSceneActivityMembersProvider,
      editGroupActivityMembersProvider,
      groupDetailActivityMembersProvider,
      notificationServiceMembersProvider,
      bridgeProvider,
      screenReceiverMembersProvider,
      notificationActionsActivityMembersProvider,
      alarmProvider,
      introActivityProvider,
      crashlyticsProvider,
      applicationProvider2,
      contextProvider2,
      crashlyticsWrapperProvider,
      automationProvider;
  /**
   * Typed application-level providers. They are plain mutable fields, and ActivityComponent copies
   * their current references when it is constructed, so reassigning one afterwards does not reach
   * components that were already built.
   */
  public ValueProvider<FirebaseCrashlytics> crashlytics;
  public ValueProvider<FenlaLiaApplication> applicationProvider;
  public ValueProvider<Context> contextProvider;
  public ValueProvider<CrashlyticsWrapper> crashlyticsWrapper;
  public ValueProvider<Logger3> logger;
  public ValueProvider<ScreenStateReceiverRegistrar> screenStateReceiverRegistrar;
  /**
   * Passed straight into PreferencesViewModelFactory, which is the only activity-scoped factory
   * here that takes SharedPreferences directly.
   */
  public ValueProvider<SharedPreferences> sharedPreferencesProvider;
  public ValueProvider<NotificationSettings> notificationSettings;
  public ValueProvider<FenlaLiaRoomDatabase> roomDatabase;
  public ValueProvider<RoomTransactionRunner> roomTransactionRunner;
  /**
   * The same transaction runner provider goes to both DeleteBridgesFactory and
   * LightStateStoreFactory in ActivityComponent.
   */
  public ValueProvider<TransactionRunner> transactionRunner;
  public ValueProvider<KeyValueStore> keyValueStore;
  public ValueProvider<BaseDao> baseDao;
  public ValueProvider<BridgeConfig> bridgeConfig;
  /**
   * Almost every activity-scoped factory receives this dispatchers provider. Several view models
   * additionally get DispatcherFactory.InstanceHolder.INSTANCE, which is a second dispatcher
   * source that does not come from this field.
   */
  public ValueProvider<AppDispatchers> dispatchers;
  public ValueProvider<BottomSheetNavigationProvider> bottomSheetNavigationProvider;
  public ValueProvider<BridgeSessionManager> bridgeSessionManager;
  public ValueProvider<HueConnectionTriggers> hueConnectionTriggers;
  public ValueProvider<NetworkMonitor> networkMonitor;
  public ValueProvider<NetworkReceiverManager> networkReceiverManager;
  public ValueProvider<PrefManager> prefManager;
  public ValueProvider<BridgeDao> bridgeDao;
  public ValueProvider<BridgeDiscoverySyncer> bridgeDiscoverySyncer;
  public ValueProvider<LocalBridgeListUseCase> localBridgeListUseCase;
  public ValueProvider<BridgeAuthDao> bridgeAuthDao;
  public ValueProvider<ConnectivityChecker> connectivityChecker;
  public ValueProvider<ConnectionMonitor> connectionMonitor;
  public ValueProvider<AppCoroutineScope> appCoroutineScope;
  public ValueProvider<LightDao> lightDao;
  public ValueProvider<SceneDaoHolder> sceneDaoHolder;
  public ValueProvider<ReturnCodeHandler> returnCodeHandler;
  public ValueProvider<ActionResultMapper> actionResultMapper;
  public ValueProvider<HueLightMapper> hueLightMapper;
  public ValueProvider<NameLookup> nameLookup;
  public ValueProvider<LocalDataStore> localDataStore;
  public ValueProvider<HueLightDataSource> hueLightDataSource;
  public ValueProvider<ApiResultHandler> apiResultHandler;
  public ValueProvider<HueLightRepository> hueLightRepository;
  public ValueProvider<GroupDao> groupDao;
  public ValueProvider<AppContext> appContext;
  public ValueProvider<LocalGroupStore> localGroupStore;
  public ValueProvider<GroupLightJoinRepository> groupLightJoinRepository;
  public ValueProvider<HueIdLookup> hueIdLookup;
  public ValueProvider<SceneDao2> sceneDao;
  public ValueProvider<HueGroupMapper> hueGroupMapper;
  public ValueProvider<GroupStateMapper> groupStateMapper;
  public ValueProvider<HueGroupDataSource> hueGroupDataSource;
  public ValueProvider<FirebaseAnalytics> analytics;
  public ValueProvider<BridgeEventLogger> bridgeEventLogger;
  public ValueProvider<HueGroupRepository> hueGroupRepository;
  public ValueProvider<SyncLightsAndGroups> syncLightsAndGroups;
  public ValueProvider<EntityMapper> entityMapper;
  public ValueProvider<BridgeMapper> bridgeMapper;
  public ValueProvider<HueBridgeDataSource> hueBridgeDataSource;
  public ValueProvider<LocalBridgeAuthStore> localBridgeAuthStore;
  public ValueProvider<UPnPBridgeDiscoverer> upnpBridgeDiscoverer;
  public ValueProvider<WifiManager> wifiManager;
  public ValueProvider<BridgeRepository> bridgeRepository;
  public ValueProvider<SceneBridgeJoinDao> sceneBridgeJoinDao;
  public ValueProvider<SceneLightStateDao> sceneLightStateDao;
  public ValueProvider<ColorResolver> colorResolver;
  public ValueProvider<HueTargetCommands> hueTargetCommands;
  public ValueProvider<LocalSceneStore> localSceneStore;
  public ValueProvider<LocalSceneLightStore> localSceneLightStore;
  public ValueProvider<HueSceneDataSource> hueSceneDataSource;
  public ValueProvider<HueSceneWithLightsRepository> hueSceneWithLightsRepository;
  /**
   * Held as a factory object rather than as a provider, unlike most neighbouring fields; the field
   * after it is a provider typed SyncWorker.Factory.
   */
  public SyncWorkerFactory syncWorkerFactory;
  public ValueProvider<SyncWorker.Factory> syncWorkerFactoryProvider;
  public AppWorkerFactory appWorkerFactory;
  public ValueProvider<ServiceManager> serviceManager;
  /**
   * Declared with its type, but each time ActivityComponent passes it on it is cast to a raw
   * ValueProvider, which drops the generic check at that call site. Six activity factories receive
   * it this way: settings holder, group observer, group lights observer, groups controller, group
   * sync and sorted settings.
   */
  public ValueProvider<SettingsRepository> settingsRepository;
  public ValueProvider<SyncBridges> syncBridges;
  public ValueProvider<ConnectNewBridgeUseCase> connectNewBridgeUseCase;
  public ValueProvider<BridgeReadUseCase> bridgeReadUseCase;
  public ValueProvider<CacheStore> cacheStore;
  /**
   * Read by BillingRepositoryFactory alone, together with the application provider, logger and
   * dispatchers.
   */
  public ValueProvider<LocalBillingDb> billingDatabase;
  public ValueProvider<NotificationChannelFactory> notificationChannelFactory;
  public ValueProvider<Resources> resources;
  public ValueProvider<NotificationController> notificationController;
  public ValueProvider<ImageEditor> imageEditor;
  public ValueProvider<SceneWithLightsHolder> sceneWithLightsHolder;
  public ValueProvider<ToggleLightsUseCase> toggleLightsUseCase;
  public ValueProvider<SetLightsBrightnessParams> setLightsBrightnessParams;
  public ValueProvider<SetLightsUseCase> setLightsUseCase;
  /**
   * Outer-scope selection provider for light items. GroupDetailViewModelFactory takes this same
   * provider object in every ActivityComponent built from this holder, so the selection source is
   * not rebuilt for each component.
   */
  public ValueProvider<SelectionHolder<LightItemModel>> lightSelection;
  public ValueProvider<DataResetNotifier> dataResetNotifier;
  public ValueProvider<ResourceNameMapper> resourceNameMapper;
  public ValueProvider<NameSorter> nameSorter;
  /**
   * Feeds FeatureTogglesFactory together with a raw-cast key-value store provider.
   */
  public ValueProvider<FeatureToggleRepository> featureToggleRepository;

  /**
   * Injector scoped to one HomeActivity instance.
   */
  public final class ActivityComponent implements AndroidInjector2 {

    /**
     * Activity-scoped providers. Each one is assigned once in the constructor, and each may depend
     * both on fields of this component and on fields of the outer holder.
     */
    public ValueProvider<BridgeGroupsFlowUseCase> bridgeGroupsFlowUseCase;
    public ValueProvider<CancelPushLink> cancelPushLink;
    public ValueProvider<LocalBridgeConnector> localBridgeConnector;
    public ValueProvider<GroupsWithLightIdsObserver> groupsWithLightIdsObserver;
    public ValueProvider<PushLinkBridgeUseCase> pushLinkBridgeUseCase;
    public ValueProvider<DeleteBridges> deleteBridges;
    public ValueProvider<StaleBridgeCleaner> staleBridgeCleaner;
    public ValueProvider<IntroViewModel> introViewModel;
    public ValueProvider<SettingsHolder> settingsHolder;
    public ValueProvider<BillingRepository> billingRepository;
    public ValueProvider<GroupObserver> groupObserver;
    public ValueProvider<PreferencesViewModel> preferencesViewModel;
    public ValueProvider<SceneStateFactory> sceneStateFactory;
    public ValueProvider<LightControllerImpl<Light>> lightController;
    public ValueProvider<SceneObserver> sceneObserver;
    public ValueProvider<StringResources> stringResources;
    public ValueProvider<SceneDetailViewModel> sceneDetailViewModel;
    public ValueProvider<LightsObserver> lightsObserver;
    public ValueProvider<ScreenInfoProvider> screenInfoProvider;
    public ValueProvider<LayoutHelper> layoutHelper;
    public ValueProvider<GroupLightsObserver> groupLightsObserver;
    public ValueProvider<SaveGroup> saveGroup;
    public ValueProvider<EditGroupViewModel> editGroupViewModel;
    public ValueProvider<GroupWithLightsFactory> groupWithLightsFactory;
    public ValueProvider<GroupPreferences> groupPreferences;
    public ValueProvider<DeleteGroup> deleteGroup;
    public ValueProvider<ShortcutHelper> shortcutHelper;
    public ValueProvider<GroupDetailViewModel> groupDetailViewModel;
    /**
     * Wildcard child injector providers; they are assigned at the very end of the constructor with
     * this component as their argument.
     */
    public ValueProvider<?> childInjectorNine;
    public ValueProvider<?> childInjectorTen;
    public ValueProvider<?> childInjectorEleven;
    public ValueProvider<?> childInjectorTwelve;
    public ValueProvider<?> childInjectorThirteen;
    public ValueProvider<?> childInjectorFourteen;

    /**
     * Assigns a local provider above the first factory that reads it. For example, deleteBridges
     * comes before staleBridgeCleaner, resetBridges and bridgeSettingsViewModel, and
     * lightStateStore comes before the four factories that take it. Moving a consumer above its
     * source would hand that consumer a null provider. Of the parameters, activity is used only
     * once, to be wrapped as a provider, and activityModule is used only to derive the activity
     * context.
     */
    public ActivityComponent(
        ActivityModule activityModule, HomeActivity activity, InjectorModule injectorModule) {
      // Built from the outer bridge repository, local auth store and dispatchers. This one
      // provider is later reused by the intro, edit-group and bridges view models.
      bridgeGroupsFlowUseCase = new BridgeGroupsFlowUseCaseFactory(OwnerHolder.this.bridgeRepository,
          OwnerHolder.this.localBridgeAuthStore, OwnerHolder.this.dispatchers);
      cancelPushLink = new CancelPushLinkFactory(OwnerHolder.this.bridgeRepository, OwnerHolder.this.dispatchers);
      localBridgeConnector = new LocalBridgeConnectorFactory(OwnerHolder.this.bridgeRepository,
          OwnerHolder.this.dispatchers);
      groupsWithLightIdsObserver = new GroupsWithLightIdsObserverFactory(OwnerHolder.this.groupLightJoinRepository,
          OwnerHolder.this.dispatchers);
      pushLinkBridgeUseCase = new PushLinkBridgeUseCaseFactory(OwnerHolder.this.bridgeRepository,
          OwnerHolder.this.dispatchers);
      // Created through a static create method rather than a constructor and fed fourteen outer
      // providers: the bridge, scene, group and light DAOs, the caches, the transaction runner,
      // the bridge config, the logger and the dispatchers. The result backs staleBridgeCleaner,
      // resetBridges and bridgeSettingsViewModel.
      deleteBridges = DeleteBridgesFactory.create(OwnerHolder.this.bridgeDao, OwnerHolder.this.sceneBridgeJoinDao,
          OwnerHolder.this.sceneDao, OwnerHolder.this.groupDao, OwnerHolder.this.lightDao,
          OwnerHolder.this.bridgeRepository, OwnerHolder.this.appContext, OwnerHolder.this.sceneLightStateDao,
          OwnerHolder.this.cacheStore, OwnerHolder.this.localDataStore, OwnerHolder.this.transactionRunner,
          OwnerHolder.this.bridgeConfig, OwnerHolder.this.logger, OwnerHolder.this.dispatchers);
      // Takes the local deleteBridges provider rather than an outer one, so this line has to stay
      // below the assignment above it.
      staleBridgeCleaner = new StaleBridgeCleanerFactory(OwnerHolder.this.bridgeRepository, deleteBridges,
          OwnerHolder.this.dispatchers);
      // Fifteen providers go in. Six of them are activity-scoped ones assigned just above: the
      // bridge groups flow, cancel push link, local connector, groups-with-light-ids observer,
      // push link use case and stale bridge cleaner. The other nine come from the outer holder.
      introViewModel =
          IntroViewModelFactory.create(OwnerHolder.this.dispatchers, bridgeGroupsFlowUseCase,
              OwnerHolder.this.syncBridges, OwnerHolder.this.connectNewBridgeUseCase, cancelPushLink,
              OwnerHolder.this.bridgeReadUseCase, OwnerHolder.this.localDataStore,
              OwnerHolder.this.hueConnectionTriggers, localBridgeConnector, groupsWithLightIdsObserver,
              pushLinkBridgeUseCase, OwnerHolder.this.notificationChannelFactory, staleBridgeCleaner,
              OwnerHolder.this.bridgeEventLogger, OwnerHolder.this.logger);
      // The raw cast removes the compile-time generic check on this argument, so a wrong value
      // type would only show up when the value is used.
      settingsHolder = new SettingsHolderFactory((ValueProvider) OwnerHolder.this.settingsRepository,
          OwnerHolder.this.dispatchers);
      // This single billing repository provider is shared by the preferences, billing, main and
      // settings view models that are built later in the constructor.
      billingRepository = new BillingRepositoryFactory((ValueProvider) OwnerHolder.this.applicationProvider,
          OwnerHolder.this.logger, OwnerHolder.this.dispatchers, OwnerHolder.this.billingDatabase);
      groupObserver = new GroupObserverFactory((ValueProvider) OwnerHolder.this.settingsRepository,
          OwnerHolder.this.dispatchers);
      // Mixes the three activity-scoped providers from just above with outer providers and the
      // AppClockFactory singleton, which is passed directly rather than read from a field.
      preferencesViewModel = PreferencesViewModelFactory.create(OwnerHolder.this.dispatchers, settingsHolder,
          billingRepository, groupObserver, OwnerHolder.this.notificationController,
          OwnerHolder.this.serviceManager, AppClockFactory.InstanceHolder.INSTANCE,
          OwnerHolder.this.sharedPreferencesProvider);
      sceneStateFactory = new SceneStateFactoryProvider(OwnerHolder.this.localDataStore,
          OwnerHolder.this.contextProvider, OwnerHolder.this.colorResolver);
      // Three outer light use-case providers go in through raw casts, and the diamond takes its
      // type argument from the field type LightControllerImpl<Light>.
      lightController = new LightControllerImplFactory<>((ValueProvider) OwnerHolder.this.toggleLightsUseCase,
          (ValueProvider) OwnerHolder.this.setLightsBrightnessParams,
          (ValueProvider) OwnerHolder.this.setLightsUseCase);
      sceneObserver = new SceneObserverFactory(OwnerHolder.this.sceneWithLightsHolder,
          OwnerHolder.this.sceneDaoHolder, OwnerHolder.this.dispatchers);
      stringResources = new StringResourcesFactory(OwnerHolder.this.resources);
      // Receives both the dispatchers provider and the DispatcherFactory singleton, plus four
      // activity-scoped providers assigned directly above it: scene state factory, light
      // controller, scene observer and string resources.
      sceneDetailViewModel =
          SceneDetailViewModelFactory.create(OwnerHolder.this.localSceneStore, OwnerHolder.this.dispatchers,
              (ValueProvider) OwnerHolder.this.hueLightRepository, sceneStateFactory,
              OwnerHolder.this.imageEditor, lightController, sceneObserver, stringResources,
              DispatcherFactory.InstanceHolder.INSTANCE, OwnerHolder.this.logger);
      lightsObserver = new LightsObserverFactory((ValueProvider) OwnerHolder.this.hueLightRepository,
          OwnerHolder.this.dispatchers);
      // screenInfoProvider is read only by layoutHelper, which in turn is read only by
      // editGroupViewModel.
      screenInfoProvider = new ScreenInfoProviderFactory(OwnerHolder.this.contextProvider);
      layoutHelper = new LayoutHelperFactory(screenInfoProvider);
      groupLightsObserver = new GroupLightsObserverFactory((ValueProvider) OwnerHolder.this.settingsRepository,
          OwnerHolder.this.groupLightJoinRepository, OwnerHolder.this.dispatchers);
      saveGroup = new SaveGroupFactory((ValueProvider) OwnerHolder.this.hueGroupRepository,
          OwnerHolder.this.dispatchers);
      // Built from seven arguments: five activity-scoped providers, the outer local data store and
      // the DispatcherFactory singleton.
      editGroupViewModel = EditGroupViewModelFactory.create(bridgeGroupsFlowUseCase, lightsObserver, layoutHelper,
          groupLightsObserver, OwnerHolder.this.localDataStore, DispatcherFactory.InstanceHolder.INSTANCE,
          saveGroup);
      // groupWithLightsFactory is shared between groupDetailViewModel and lightsViewModel.
      groupWithLightsFactory = new GroupWithLightsFactoryProvider(OwnerHolder.this.localDataStore);
      groupPreferences = new GroupPreferencesFactory(OwnerHolder.this.localDataStore);
      deleteGroup = new DeleteGroupFactory((ValueProvider) OwnerHolder.this.hueGroupRepository,
          OwnerHolder.this.dispatchers);
      shortcutHelper = new ShortcutHelperFactory(OwnerHolder.this.contextProvider);
      groupDetailViewModel = GroupDetailViewModelFactory.create(OwnerHolder.this.dispatchers, groupLightsObserver,
          groupWithLightsFactory, groupPreferences, OwnerHolder.this.lightSelection, deleteGroup,
          OwnerHolder.this.logger, shortcutHelper, OwnerHolder.this.localDataStore,
          DispatcherFactory.InstanceHolder.INSTANCE);
      // The group list observer and updateGroup are built only to feed groupsController, which
      // combines them with the outer light use cases.
      groupListObserver = new GroupListObserverFactory((ValueProvider) OwnerHolder.this.hueGroupRepository,
          OwnerHolder.this.dispatchers);
      updateGroup = new UpdateGroupFactory((ValueProvider) OwnerHolder.this.hueGroupRepository,
          OwnerHolder.this.logger, OwnerHolder.this.dispatchers);
      groupsController = new GroupsControllerFactory((ValueProvider) OwnerHolder.this.settingsRepository,
          groupListObserver, OwnerHolder.this.setLightsUseCase, updateGroup,
          OwnerHolder.this.setLightsBrightnessParams, OwnerHolder.this.localDataStore, OwnerHolder.this.logger,
          OwnerHolder.this.dispatchers);
      // lightStateStore feeds four later factories: lightsController, lightStateObserver,
      // lightStateUpdater and sceneLightsController. The key-value store goes in through a raw
      // cast.
      lightStateStore = new LightStateStoreFactory(OwnerHolder.this.transactionRunner, OwnerHolder.this.cacheStore,
          (ValueProvider) OwnerHolder.this.keyValueStore);
      lightsController = new LightsControllerFactory(OwnerHolder.this.groupLightJoinRepository, lightStateStore,
          (ValueProvider) OwnerHolder.this.hueLightRepository, LightStateMapperFactory.InstanceHolder.INSTANCE,
          OwnerHolder.this.dispatchers);
      lightStateObserver = new LightStateObserverFactory(lightStateStore, OwnerHolder.this.dispatchers);
      groupSync = new GroupSyncFactory((ValueProvider) OwnerHolder.this.hueGroupDataSource,
          (ValueProvider) OwnerHolder.this.settingsRepository, OwnerHolder.this.dispatchers);
      lightStateUpdater = new LightStateUpdaterFactory(OwnerHolder.this.dispatchers, lightStateStore);
      colorPalette = new ColorPaletteFactory(PaletteColorsFactory.InstanceHolder.INSTANCE);
      // bridgeNameProvider and lightCounter are each shared between the lights UI mapper and the
      // scene UI mapper.
      bridgeNameProvider = new BridgeNameProviderFactory(OwnerHolder.this.bridgeRepository);
      lightCounter = new LightCounterFactory((ValueProvider) OwnerHolder.this.hueLightRepository);
      lightIconProvider = new LightIconProviderFactory(OwnerHolder.this.resources);
      lightsUiMapper = new LightsUiMapperFactory(OwnerHolder.this.dispatchers, OwnerHolder.this.prefManager,
          bridgeNameProvider, lightCounter, lightIconProvider);
      // Twelve providers go in. Eight of them are activity-scoped ones from above: groups
      // controller, lights controller, group-with-lights factory, light state observer, group
      // sync, light state updater, color palette and lights UI mapper.
      lightsViewModel =
          new LightsViewModelFactory(OwnerHolder.this.logger, OwnerHolder.this.dispatchers, groupsController,
              lightsController, groupWithLightsFactory, lightStateObserver, groupSync, lightStateUpdater,
              colorPalette, OwnerHolder.this.localDataStore, OwnerHolder.this.localBridgeListUseCase,
              lightsUiMapper);
      // Reuses lightStateStore and adds the SceneStateMapperFactory singleton instance.
      sceneLightsController = new SceneLightsControllerFactory(OwnerHolder.this.sceneWithLightsHolder,
          lightStateStore, SceneStateMapperFactory.InstanceHolder.INSTANCE, OwnerHolder.this.dispatchers);
      sceneColorMapper = new SceneColorMapperFactory(OwnerHolder.this.colorResolver);
      sceneUiMapper = new SceneUiMapperFactory(OwnerHolder.this.prefManager, lightCounter, bridgeNameProvider);
      // Uses a static create method, like DeleteBridgesFactory, and both hue repositories are
      // passed through raw casts.
      deleteScene = DeleteSceneFactory.create((ValueProvider) OwnerHolder.this.hueGroupRepository,
          (ValueProvider) OwnerHolder.this.hueLightRepository, OwnerHolder.this.sceneWithLightsHolder,
          OwnerHolder.this.localSceneLightStore, OwnerHolder.this.sceneBridgeJoinDao,
          OwnerHolder.this.dispatchers);
      sceneListObserver = new SceneListObserverFactory(
          (ValueProvider) OwnerHolder.this.hueSceneWithLightsRepository, OwnerHolder.this.dispatchers);
      // Shares lightStateObserver and lightStateUpdater with lightsViewModel, so both view models
      // receive the same provider objects.
      scenesViewModel =
          new ScenesViewModelFactory(sceneLightsController, lightStateObserver, lightStateUpdater,
              sceneColorMapper, sceneUiMapper, OwnerHolder.this.localDataStore, OwnerHolder.this.dispatchers,
              OwnerHolder.this.localBridgeListUseCase, deleteScene, sceneListObserver);
      // Ten outer providers go in, covering every DAO that deleteBridges also touches, plus
      // bridgeAuthDao and hueTargetCommands.
      clearDatabase =
          new ClearDatabaseFactory(OwnerHolder.this.dispatchers, OwnerHolder.this.bridgeDao,
              OwnerHolder.this.bridgeAuthDao, OwnerHolder.this.lightDao, OwnerHolder.this.groupDao,
              OwnerHolder.this.appContext, OwnerHolder.this.sceneDao, OwnerHolder.this.sceneBridgeJoinDao,
              OwnerHolder.this.sceneLightStateDao, OwnerHolder.this.hueTargetCommands);
      // Reuses the deleteBridges provider that was built near the top of the constructor.
      resetBridges = new ResetBridgesFactory(OwnerHolder.this.dispatchers, OwnerHolder.this.bridgeAuthDao,
          deleteBridges);
      // Combines two local providers with the outer data reset notifier. Both clearDatabase and
      // resetBridges must be assigned above this line, or this factory would capture null.
      resetAppData = new ResetAppDataFactory(clearDatabase, resetBridges, OwnerHolder.this.dataResetNotifier);
      // Shares the bridge groups flow, push link and cancel push link providers with
      // introViewModel, so both view models get identical provider objects for them.
      bridgesViewModel =
          new BridgesViewModelFactory(bridgeGroupsFlowUseCase, OwnerHolder.this.syncBridges,
              OwnerHolder.this.connectNewBridgeUseCase, OwnerHolder.this.dispatchers, pushLinkBridgeUseCase,
              cancelPushLink, OwnerHolder.this.localDataStore, OwnerHolder.this.bridgeRepository);
      billingViewModel = new BillingViewModelFactory(billingRepository, OwnerHolder.this.dispatchers);
      observeBridges = new ObserveBridgesFactory(OwnerHolder.this.bridgeRepository, OwnerHolder.this.dispatchers);
      // observeBridges is read only here, and it is paired with deleteBridges and the
      // DispatcherFactory singleton.
      bridgeSettingsViewModel = new BridgeSettingsViewModelFactory(observeBridges, deleteBridges,
          OwnerHolder.this.localDataStore, DispatcherFactory.InstanceHolder.INSTANCE);
      bridgeConfigObserver = new BridgeConfigObserverFactory(OwnerHolder.this.bridgeConfig,
          OwnerHolder.this.dispatchers);
      // Wrapping the activity in InstanceValueProvider turns the instance into a provider, so
      // ActivityContextFactory can take it the same way it takes any other dependency.
      homeActivity = new InstanceValueProvider<>(activity);
      activityContext = new ActivityContextFactory(activityModule, homeActivity);
      // tileResources combines the activity context with the clock singleton and the outer
      // resource name mapper, and it is shared by mainViewModel and settingsViewModel.
      tileResources = new TileResourcesFactory(activityContext, AppClockFactory.InstanceHolder.INSTANCE,
          OwnerHolder.this.resourceNameMapper);
      mainViewModel = new MainViewModelFactory(bridgeConfigObserver, billingRepository, tileResources,
          OwnerHolder.this.dispatchers);
      bridgeConfigReader = new BridgeConfigReaderFactory(OwnerHolder.this.bridgeConfig,
          OwnerHolder.this.dispatchers);
      sortedSettings = new SortedSettingsFactory((ValueProvider) OwnerHolder.this.settingsRepository,
          OwnerHolder.this.nameSorter, OwnerHolder.this.dispatchers);
      bridgeConfigWriter = new BridgeConfigWriterFactory(OwnerHolder.this.bridgeConfig,
          OwnerHolder.this.dispatchers);
      // One featureToggles provider backs the observe, set and reset toggle factories that follow.
      featureToggles = new FeatureTogglesFactory((ValueProvider) OwnerHolder.this.keyValueStore,
          OwnerHolder.this.featureToggleRepository);
      observeFeatureToggles = new ObserveFeatureTogglesFactory(featureToggles, OwnerHolder.this.dispatchers);
      setFeatureToggle = new SetFeatureToggleFactory(featureToggles, OwnerHolder.this.dispatchers);
      // widgetUpdater and tileServiceUpdater each take only the outer context provider.
      widgetUpdater = new WidgetUpdaterFactory(OwnerHolder.this.contextProvider);
      resetFeatureToggles = new ResetFeatureTogglesFactory(featureToggles, OwnerHolder.this.dispatchers);
      tileServiceUpdater = new TileServiceUpdaterFactory(OwnerHolder.this.contextProvider);
      // Twelve arguments, including the billing repository and tile resources shared with earlier
      // view models.
      settingsViewModel = new SettingsViewModelFactory(bridgeConfigReader, sortedSettings, bridgeConfigWriter,
          observeFeatureToggles, billingRepository, setFeatureToggle, widgetUpdater, tileResources,
          resetFeatureToggles, OwnerHolder.this.resourceNameMapper, tileServiceUpdater,
          OwnerHolder.this.dispatchers);
      // Passing this from inside the constructor hands the component out before construction
      // returns. Because these assignments come last, every provider field above is already set
      // when each child provider receives the reference.
      childInjectorOne = new ChildInjectorProviderOne(this);
      childInjectorTwo = new ChildInjectorProviderTwo(this);
      childInjectorThree = new ChildInjectorProviderThree(this);
      childInjectorFour = new ChildInjectorProviderFour(this);
      childInjectorFive = new ChildInjectorProviderFive(this);
      childInjectorSix = new ChildInjectorProviderSix(this);
      childInjectorSeven = new ChildInjectorProviderSeven(this);
      childInjectorEight = new ChildInjectorProviderEight(this);
      childInjectorNine = new ChildInjectorProviderNine(this);
      childInjectorTen = new ChildInjectorProviderTen(this);
      childInjectorEleven = new ChildInjectorProviderEleven(this);
      childInjectorTwelve = new ChildInjectorProviderTwelve(this);
      childInjectorThirteen = new ChildInjectorProviderThirteen(this);
      childInjectorFourteen = new ChildInjectorProviderFourteen(this);
    }
  }
}
