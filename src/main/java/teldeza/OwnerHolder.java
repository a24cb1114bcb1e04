/*
 * Builds and holds the application's dependency graph as Provider objects and hands out injectors
 * that write those dependencies into activities, fragments, services, receivers and tile services.
 * The constructor assigns every provider in one pass; most shared services are wrapped in
 * DoubleCheck, so each is created on first get() and reused for the life of the holder. The local
 * data store is first a DelegateFactory placeholder, so that data sources built before it can
 * refer to it, and it is filled near the end of the constructor. inject(Object) then installs a
 * dispatching injector on the application from two lookup tables, one keyed by Class and one by
 * tile class-name string, and builds the start-up initializer set. The constructor must finish
 * before inject or either table method runs, because both read fields it assigns.
 */
package teldeza;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;
import androidx.room.Room;
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase;
import app.fenlalia.services.notification.ScreenReceiver;

import app.fenlalia.editgroup.EditGroupActivity;
import com.jalbenix.fenlalia.home.HomeActivity;
import app.fenlalia.groupDetail.GroupDetailActivity;
import com.jalbenix.fenlalia.intro.IntroActivity;
import com.jalbenix.fenlalia.FenlaLiaApplication;
import com.jalbenix.quicktiles.services.BaseTileService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Raw Provider, Map and Set types and unchecked casts appear throughout, so the warnings they
 * raise are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OwnerHolder implements AndroidInjector {

  public final EmptyModule appModule;

  // Several factories read this field directly rather than applicationProvider: SharedPreferences,
  // both Room databases, Firebase Analytics, AppPreferences, ResourceIdResolver, ServiceManager
  // and BillingRepository.
  public final FenlaLiaApplication application;

  public final EmptyHolder appModule2;

  // The injector-factory providers from here down to notificationActionsActivityInjector are set
  // in the constructor and read by getInjectorsByClass. The table stores the provider object these
  // fields hold at that moment.
  public Provider<?> introActivityInjector;

  public Provider<?> homeActivityInjector;

  public Provider<?> createSceneActivityInjector;

  public Provider<?> editGroupActivityInjector;

  public Provider<?> groupDetailActivityInjector;

  public Provider<?> notificationServiceInjector;

  public Provider<?> monitorServiceInjector;

  public Provider<?> screenReceiverInjector;

  public Provider<?> notificationActionsActivityInjector;

  public Provider<FirebaseCrashlytics> crashlytics;

  public Provider<FenlaLiaApplication> applicationProvider;

  public Provider<Context> contextProvider;

  // Unscoped: each get() wraps the shared Crashlytics instance in a new CrashlyticsWrapper.
  // loggerProvider below is the memoized form of the same factory, so it yields one wrapper
  // instance.
  public Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  public Provider<Logger3> loggerProvider;

  public Provider<ScreenStateReceiverRegistrar> screenStateReceiverRegistrarProvider;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  public Provider<NotificationSettings> notificationSettingsProvider;

  public Provider<FenlaLiaRoomDatabase> roomDatabase;

  // The unwrapped RoomDatabaseProvider, which builds a new runner on each get().
  // transactionRunnerProvider is its memoized form, and that form is the one passed to consumers.
  public Provider<RoomTransactionRunner> roomTransactionRunnerProvider;

  public Provider<TransactionRunner> transactionRunnerProvider;

  public Provider<EntityWriter> databaseAccessorProvider;

  // Unscoped: each get() asks the single memoized database for its DAO. HueConnectionManager
  // receives this provider itself, not a DAO instance.
  public Provider<BaseDao> baseDaoProvider;

  public Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public Provider<ObserveQuickTileIsAdded> connectionObserverProvider;

  public Provider<ConnectionTriggers> hueConnectionTriggersProvider;

  public Provider<NetworkMonitor> networkMonitorProvider;

  public Provider<NetworkReceiverManager> networkReceiverManagerProvider;

  public Provider<AppPreferences> prefManagerProvider;

  public Provider<BridgeDiscoverySyncer> bridgeDiscoverySyncerProvider;

  public Provider<LocalBridgeListUseCase> localBridgeListUseCaseProvider;

  public Provider<BridgeAuthDao> bridgeAuthDaoProvider;

  public Provider<ConnectionMonitor> connectionMonitorProvider;

  // One memoized interceptor, shared by BridgeService, BridgeConfigService and the bridge
  // discoverer.
  public Provider<HttpLoggingInterceptor> apiClientProvider;

  public Provider<LightDao> lightDaoProvider;

  public Provider<LocalLightStore> localLightStoreProvider;

  public Provider<ReturnCodeHandler> returnCodeHandlerProvider;

  public Provider<ActionResultMapper> actionResultMapperProvider;

  public Provider<HueLightMapper> hueLightMapperProvider;

  public Provider<NameLookup> nameLookupProvider;

  // Holds the DelegateFactory placeholder for the whole life of the holder. Calling get() before
  // the delegate is set in the constructor fails, but calling it afterwards returns the single
  // memoized HueConnectionManager.
  public Provider<LocalDataStore> localDataStoreProvider;

  public Provider<HueLightDataSource> hueLightDataSourceProvider;

  public Provider<ApiResultHandler> apiResultHandlerProvider;

  public Provider<HueLightRepository> hueLightRepositoryProvider;

  public Provider<GroupDao> groupDaoProvider;

  public Provider<AppContext> appContextProvider;

  public Provider<LocalGroupStore> localGroupStoreProvider;

  public Provider<GroupLightJoinRepository> groupLightJoinRepositoryProvider;

  public Provider<HueIdLookup> hueIdLookupProvider;

  public Provider<SceneDao2> sceneDaoProvider;

  public Provider<SceneIdLookup> groupMapperProvider;

  public Provider<HueGroupDataSource> hueGroupDataSourceProvider;

  public Provider<FirebaseAnalytics> analytics;

  public Provider<BridgeEventLogger> bridgeEventLoggerProvider;

  public Provider<HueGroupLightRepository> hueGroupRepositoryProvider;

  public Provider<SyncLightsAndGroups> syncLightsAndGroupsProvider;

  public Provider<BridgeEntityMapper> bridgeEntityMapperProvider;

  public Provider<BridgeAuthMapper> bridgeAuthMapperProvider;

  public Provider<BridgeResourceRepository> bridgeDataSourceProvider;

  /**
   * The bridge search that a sync runs again when a bridge stops answering at its address. It is
   * bound with the bridge use cases, so it stays null until they are in the build.
   */
  public Provider<? extends BridgeSearch> bridgeSearchUseCaseProvider;

  public Provider<SyncTask.Factory> syncTaskFactoryProvider;

  /**
   * The scene repository that the scenes syncer reads; it is bound with the scene data layer.
   */
  public Provider<? extends SceneWithLightsRepository> hueSceneWithLightsRepositoryProvider;

  public Provider<ScenesSyncer.ScenesSyncerFactory> scenesSyncerFactoryProvider;

  // Field initializers run before any statement of the constructor body, so SceneProviders
  // receives this holder while every provider field is still null.
  public final SceneProviders sceneProviders = new SceneProviders(this);

  // Memoized SyncStateManager built by SyncStateFactory. HueBridgeSyncManager and the start-up
  // CrashReportingTask share it.
  public Provider<SyncStateManager> syncTriggersProvider;

  // Each provider from here through bridgeConfigServiceFactoryProvider holds one factory lambda.
  // The lambda builds a new object per call from the caller's arguments plus the shared providers.
  public Provider<HueBridgeSyncManager.BridgeSyncManagerFactory> bridgeSyncManagerFactoryProvider;

  public Provider<BridgeService.BridgeServiceFactory> bridgeServiceFactoryProvider;

  public Provider<BridgeConfigService.BridgeConfigServiceFactory> bridgeConfigServiceFactoryProvider;

  public Provider<ConnectionManagerWatchDog> connectionManagerWatchDogProvider;

  public Provider<AppExecutors> appExecutorsProvider;

  /**
   * Tile service injectors are looked up by class-name string, not by Class (see
   * getInjectorFactories). One injector form serves every tile service.
   */
  public Provider<?> tileServiceInjector;

  // Memoized. Tile injectors reach it lazily through QuickTileHandler and
  // SetTileIsAddedInteractor.
  public Provider<QuickTileStore> quickTileStoreProvider;

  // Unscoped: each get() builds a new ToggleGroupForIdOnly, which takes the group repository and
  // join repository as providers.
  public Provider<ToggleGroupForIdOnly> toggleGroupForIdOnlyProvider;

  public Provider<ResourceNameMapper> resourceNameMapperProvider;

  /** The bridges' store and connector; discovery asks the discovery service at its address setting. */
  public Provider<BridgeRepository> bridgeRepositoryProvider;

  // Memoized ServiceManager. The start-up notification task receives it through NotifierProvider.
  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<NotificationTriggers> notificationTriggersProvider;

  /** The premium state; its billing client is the stand-in for Play's service, which answers unpaid. */
  public Provider<BillingRepository> billingRepositoryProvider;

  // Assigns the providers in dependency order. A provider built with new SomeFactory(this.x, ...)
  // copies the field values at that moment, so those fields must already be set. A lambda reads
  // this.x only when get() is called, which happens after construction.
  public OwnerHolder(EmptyModule appModule, EmptyHolder databaseModule, FenlaLiaApplication application) {
    this.appModule = appModule;
    this.application = application;
    this.appModule2 = databaseModule;
    // These factories ignore their constructor argument, so null is passed.
    this.editGroupActivityInjector = () -> new EditGroupActivityInjectorFactory(null);
    this.screenReceiverInjector = () -> new ScreenReceiverFactory(null);
    this.tileServiceInjector = () -> new TileServiceInjectorFactory(null);
    this.createSceneActivityInjector = () -> new CreateSceneActivityInjector.Factory(this);
    // Delegates to sceneProviders on every get(), so whatever getRepository returns at call time
    // is used.
    this.hueSceneWithLightsRepositoryProvider = () -> sceneProviders.getRepository();
    // Each call to the factory casts the argument to IntroActivity, which throws
    // ClassCastException for another type, then rejects null with NullPointerException before
    // building the injector.
    this.introActivityInjector = () -> (AndroidInjector.Factory) activity -> new IntroActivityInjector(this, (IntroActivity) Objects.requireNonNull(activity));
    this.homeActivityInjector = () -> (AndroidInjector.Factory) activity -> new HomeActivityInjector(this, (HomeActivity) Objects.requireNonNull(activity));
    this.notificationServiceInjector = () -> new NotificationServiceInjector.Factory(this);
    this.groupDetailActivityInjector = () -> (AndroidInjector.Factory) activity -> new GroupDetailActivityInjector(this, (GroupDetailActivity) Objects.requireNonNull(activity));
    this.notificationActionsActivityInjector = () -> new NotificationActionsActivityInjector.Factory(this);
    this.monitorServiceInjector = () -> new MonitorServiceInjector.Factory(this);
    // FirebaseCrashlytics.getInstance is called only on the first get() of the wrapped provider.
    Provider crashlyticsFactory = () -> FirebaseCrashlytics.getInstance();
    // The wrapping happens at most once. The wrapped form, not the raw factory,
    // is what the CrashlyticsWrapper factory receives below.
    crashlyticsFactory = DoubleCheck.provider(crashlyticsFactory);
    this.crashlytics = crashlyticsFactory;
    // The application instance goes into an InstanceFactory and is also kept as a local. The context
    // factory, SharedPreferences, Room, Firebase Analytics, image store and notification
    // factories all read this.applicationProvider, so it must be set before them.
    Provider applicationInstance = this.applicationProvider = InstanceFactory.create(application);
    // Each call reads the application instance and casts it to Context; there is no wrapping.
    this.contextProvider = () -> (Context) applicationInstance.get();
    Provider<FirebaseCrashlytics> wrappedCrashlytics = crashlyticsFactory;
    Provider loggerFactory = () -> new CrashlyticsWrapper(wrappedCrashlytics.get());
    this.crashlyticsWrapperProvider = loggerFactory;
    loggerFactory = DoubleCheck.provider(loggerFactory);
    this.loggerProvider = loggerFactory;
    // Memoized; it takes the context and the shared logger at first get().
    this.screenStateReceiverRegistrarProvider = DoubleCheck.provider(() -> new ScreenStateReceiverRegistrar(contextProvider.get(), loggerProvider.get()));
    // Reads the application field directly, and only on the first get() because of the wrapping
    // below.
    Provider sharedPreferencesFactory = () -> PreferenceManager.getDefaultSharedPreferences(application);
    sharedPreferencesFactory = DoubleCheck.provider(sharedPreferencesFactory);
    this.sharedPreferencesProvider = sharedPreferencesFactory;
    this.notificationSettingsProvider = DoubleCheck.provider(() -> new NotificationSettings(sharedPreferencesProvider.get()));
    // The main Room database, named fenlalia.db. All DAO providers, the quick-tile store and the
    // connection observer read it through this memoized provider, so only one instance is built.
    Provider roomDatabaseFactory = () -> Room.databaseBuilder(application, FenlaLiaRoomDatabase.class, "fenlalia.db").build();
    roomDatabaseFactory = DoubleCheck.provider(roomDatabaseFactory);
    this.roomDatabase = roomDatabaseFactory;
    Provider transactionRunnerFactory = new RoomDatabaseProvider(roomDatabaseFactory);
    this.roomTransactionRunnerProvider = transactionRunnerFactory;
    transactionRunnerFactory = DoubleCheck.provider(transactionRunnerFactory);
    this.transactionRunnerProvider = transactionRunnerFactory;
    // The memoized helper is typed EntityWriter and combines the shared transaction runner with
    // the logger. The bridge, group and quick-tile stores all use it.
    this.databaseAccessorProvider = DoubleCheck.provider(() -> new TransactionHelper(transactionRunnerProvider.get(), loggerProvider.get()));
    Provider dispatchersFactory = () -> new CoroutineDispatchers();
    dispatchersFactory = DoubleCheck.provider(dispatchersFactory);
    this.coroutineDispatchersProvider = dispatchersFactory;
    // Asks the quick-tile DAO of the shared database once, because the result is memoized.
    this.connectionObserverProvider = DoubleCheck.provider(() -> new ObserveQuickTileIsAdded(roomDatabase.get().getQuickTileDao()));
    // One ConnectionTriggers instance is shared across network monitoring, connection management,
    // the watchdog, tile services, the screen receiver and start-up tasks.
    this.hueConnectionTriggersProvider = DoubleCheck.provider(() -> new ConnectionTriggers(notificationSettingsProvider.get(), connectionObserverProvider.get(), coroutineDispatchersProvider.get(), loggerProvider.get()));
    this.networkMonitorProvider = DoubleCheck.provider(() -> new NetworkMonitor(hueConnectionTriggersProvider.get(), loggerProvider.get()));
    // Combines the screen-state registrar, network monitor, connection triggers and notification
    // settings. inject resolves it eagerly for the start-up task.
    this.networkReceiverManagerProvider = DoubleCheck.provider(() -> new NetworkReceiverManager(contextProvider.get(), screenStateReceiverRegistrarProvider.get(), networkMonitorProvider.get(), hueConnectionTriggersProvider.get(), notificationSettingsProvider.get(), coroutineDispatchersProvider.get(), loggerProvider.get()));
    this.prefManagerProvider = DoubleCheck.provider(() -> new AppPreferences(application));
    this.baseDaoProvider = () -> roomDatabase.get().getBaseDao();
    // The provider fields are copied here rather than read later, so databaseAccessorProvider,
    // baseDaoProvider, transactionRunnerProvider and loggerProvider must be assigned above this
    // line.
    this.bridgeDiscoverySyncerProvider = new DataBundleProvider(this.databaseAccessorProvider, this.baseDaoProvider, this.transactionRunnerProvider, this.loggerProvider);
    this.localBridgeListUseCaseProvider = new LocalBridgeListUseCaseFactory(this.bridgeDiscoverySyncerProvider, this.coroutineDispatchersProvider);
    this.bridgeAuthDaoProvider = () -> roomDatabase.get().getBridgeAuthDao();
    // The monitor receives the wall-clock time function, not a timestamp, so it reads the current
    // time each time it needs one.
    this.connectionMonitorProvider = DoubleCheck.provider(() -> new ConnectionMonitor(System::currentTimeMillis));
    this.apiClientProvider = DoubleCheck.provider(() -> new HttpLoggingInterceptor());
    this.lightDaoProvider = () -> roomDatabase.get().getLightDao();
    // Unscoped: each get() builds a new LocalLightStore over the shared DAO, runner and logger.
    this.localLightStoreProvider = () -> new LocalLightStore(lightDaoProvider.get(), transactionRunnerProvider.get(), loggerProvider.get());
    this.returnCodeHandlerProvider = () -> new ReturnCodeHandler();
    this.actionResultMapperProvider = DoubleCheck.provider(() -> new ActionResultMapper());
    this.hueLightMapperProvider = DoubleCheck.provider(new HueLightMapperProvider());
    this.nameLookupProvider = DoubleCheck.provider(() -> new NameLookup(lightDaoProvider.get()));
    // The placeholder must exist before the light, group and bridge data-source lambdas below,
    // because they read this field when they build.
    this.localDataStoreProvider = new DelegateFactory<>();
    // From here until the placeholder is filled, every consumer of the local data store gets
    // the unfilled DelegateFactory, including the light and group data sources, the bridge resource
    // repository, the bridge repository and the scene data source.
    this.hueLightDataSourceProvider = () -> new HueLightDataSource(hueLightMapperProvider.get(), nameLookupProvider.get(), localDataStoreProvider.get());
    this.apiResultHandlerProvider = () -> new ApiResultHandler(loggerProvider.get());
    // Memoized; it receives a new HueLightDataSource, built on first get(), that holds the local
    // data store.
    this.hueLightRepositoryProvider = DoubleCheck.provider(() -> new HueLightRepository(localLightStoreProvider.get(), connectionMonitorProvider.get(), returnCodeHandlerProvider.get(), actionResultMapperProvider.get(), hueLightDataSourceProvider.get(), apiResultHandlerProvider.get(), loggerProvider.get()));
    this.groupDaoProvider = () -> roomDatabase.get().getGroupDao();
    this.appContextProvider = () -> roomDatabase.get().getAppContext();
    // These provider fields are copied into the factory here, so they are fixed at their current
    // values.
    this.localGroupStoreProvider = new LocalGroupStoreProvider(this.groupDaoProvider, this.transactionRunnerProvider, this.databaseAccessorProvider, this.appContextProvider, this.loggerProvider);
    this.groupLightJoinRepositoryProvider = new GroupLightJoinRepositoryProvider(this.appContextProvider);
    this.hueIdLookupProvider = DoubleCheck.provider(() -> new HueIdLookup(groupDaoProvider.get()));
    this.sceneDaoProvider = () -> roomDatabase.get().getSceneDao();
    this.groupMapperProvider = DoubleCheck.provider(() -> new SceneIdLookup(sceneDaoProvider.get()));
    // A new GroupWithLightIdsMapper is created each time a data source is built. The ID lookups
    // are memoized and shared.
    this.hueGroupDataSourceProvider = () -> new HueGroupDataSource(hueIdLookupProvider.get(), groupMapperProvider.get(), new GroupWithLightIdsMapper(), localDataStoreProvider.get());
    Provider firebaseAnalyticsFactory = () -> FirebaseAnalytics.getInstance(application);
    firebaseAnalyticsFactory = DoubleCheck.provider(firebaseAnalyticsFactory);
    this.analytics = firebaseAnalyticsFactory;
    this.bridgeEventLoggerProvider = DoubleCheck.provider(() -> new HueBridgeEventLogger(coroutineDispatchersProvider.get(), analytics.get()));
    // A local, unscoped provider. Only the group repository factory sees it.
    Provider hueIdPosterFactory = () -> new HueIdPoster();
    // Twelve providers are copied into the factory at this point, and the result is memoized into
    // one group repository.
    this.hueGroupRepositoryProvider = DoubleCheck.provider(new ComponentFactory(this.localGroupStoreProvider, this.connectionMonitorProvider, this.returnCodeHandlerProvider, hueIdPosterFactory, this.loggerProvider, this.apiResultHandlerProvider, this.groupLightJoinRepositoryProvider, this.localLightStoreProvider, (Provider) this.hueGroupDataSourceProvider, this.actionResultMapperProvider, this.bridgeEventLoggerProvider, this.coroutineDispatchersProvider));
    // Unscoped. Each SyncLightsAndGroups gets Lazy handles over the two memoized repositories, so
    // building it does not build them. When resolved, they return the shared instances.
    this.syncLightsAndGroupsProvider = () -> new SyncLightsAndGroups(DoubleCheck.lazy((Provider) hueLightRepositoryProvider), DoubleCheck.lazy((Provider) hueGroupRepositoryProvider), coroutineDispatchersProvider.get(), loggerProvider.get());
    this.bridgeEntityMapperProvider = DoubleCheck.provider(BridgeEntityMapperFactory.InstanceHolder.INSTANCE);
    this.bridgeAuthMapperProvider = DoubleCheck.provider(() -> new BridgeAuthMapper());
    this.bridgeDataSourceProvider = () -> new BridgeResourceRepository(bridgeEntityMapperProvider.get(), bridgeAuthMapperProvider.get(), localDataStoreProvider.get());
    // The sync task factory is an assisted factory. Consumers take it as a single instance
    // through syncTaskFactoryProvider.
    this.syncTaskFactoryProvider = InstanceFactory.create((SyncTask.Factory) (bridgeId, forceSync, connectionState, setConnectionState) -> new SyncTask(DoubleCheck.lazy(syncLightsAndGroupsProvider), bridgeId, forceSync, connectionState, setConnectionState, prefManagerProvider.get(), DoubleCheck.lazy((Provider) bridgeSearchUseCaseProvider), loggerProvider.get()));
    // Like the sync task factory, the scene repository and bridge search are wrapped lazily when a
    // syncer is created, and nothing is resolved while this constructor runs.
    this.scenesSyncerFactoryProvider = InstanceFactory.create((ScenesSyncer.ScenesSyncerFactory) (bridgeId, forceSync) -> new ScenesSyncer(DoubleCheck.lazy((Provider) hueSceneWithLightsRepositoryProvider), bridgeId, forceSync, DoubleCheck.lazy((Provider) bridgeSearchUseCaseProvider), loggerProvider.get()));
    this.syncTriggersProvider = DoubleCheck.provider(new SyncStateFactory(this.loggerProvider, this.prefManagerProvider, this.coroutineDispatchersProvider, this.hueConnectionTriggersProvider));
    // Each manager gets the sync task factory, scenes syncer factory and shared SyncStateManager,
    // plus the bridge ID, force flag and connection-state arguments of the call.
    this.bridgeSyncManagerFactoryProvider = InstanceFactory.create((HueBridgeSyncManager.BridgeSyncManagerFactory) (bridgeId, forceSync, connectionState, setConnectionState) -> new HueBridgeSyncManager(syncTaskFactoryProvider.get(), loggerProvider.get(), scenesSyncerFactoryProvider.get(), syncTriggersProvider.get(), bridgeId, forceSync, connectionState, setConnectionState));
    // The six call arguments are placed between shared dependencies in the constructor's own
    // order. Each new service gets the bridge sync manager factory so it can start syncs for its
    // bridge.
    this.bridgeServiceFactoryProvider = InstanceFactory.create((BridgeService.BridgeServiceFactory) (useHttps, bridgeId, ip, apiVersion, token, onConnectionStateChanged) -> new BridgeService(coroutineDispatchersProvider.get(), connectionMonitorProvider.get(), useHttps, apiClientProvider.get(), bridgeSyncManagerFactoryProvider.get(), bridgeId, ip, apiVersion, token, onConnectionStateChanged, loggerProvider.get()));
    this.bridgeConfigServiceFactoryProvider = InstanceFactory.create((BridgeConfigService.BridgeConfigServiceFactory) (ip, connectTimeout, readTimeout, writeTimeout) -> new BridgeConfigService(apiClientProvider.get(), loggerProvider.get(), ip, connectTimeout, readTimeout, writeTimeout));
    // The concrete local data store. It takes the DAO providers as providers, so it fetches the
    // DAOs from the database each time it needs them.
    Provider localDataStoreFactory = () -> new HueConnectionManager(prefManagerProvider.get(), localBridgeListUseCaseProvider.get(), coroutineDispatchersProvider.get(), baseDaoProvider, bridgeAuthDaoProvider, loggerProvider.get(), bridgeServiceFactoryProvider.get(), bridgeConfigServiceFactoryProvider.get(), hueConnectionTriggersProvider.get());
    // The local data store is wrapped at most once.
    Provider localDataStoreDelegate = DoubleCheck.provider(localDataStoreFactory);
    // Completes the deferred local data store binding; it may be set only once.
    // Filling the placeholder a second time throws IllegalStateException, so this assignment
    // must run exactly once per holder.
    DelegateFactory.setDelegate(this.localDataStoreProvider, localDataStoreDelegate);
    // Consumers built from here on still take this.localDataStoreProvider, the same DelegateFactory,
    // rather than the delegate. Early and late users therefore all go through one object.
    this.connectionManagerWatchDogProvider = DoubleCheck.provider(() -> new ConnectionManagerWatchDog(localDataStoreProvider.get(), hueConnectionTriggersProvider.get(), loggerProvider.get(), coroutineDispatchersProvider.get()));
    this.appExecutorsProvider = DoubleCheck.provider(() -> new AppExecutors(coroutineDispatchersProvider.get()));
    // Reads the quick-tile DAO from the shared database when the store is first built.
    this.quickTileStoreProvider = DoubleCheck.provider(() -> new QuickTileStore(databaseAccessorProvider.get(), roomDatabase.get().getQuickTileDao()));
    // Passes the group repository and join repository as providers, so ToggleGroupForIdOnly
    // resolves them itself.
    this.toggleGroupForIdOnlyProvider = () -> new ToggleGroupForIdOnly((Provider) hueGroupRepositoryProvider, groupLightJoinRepositoryProvider, coroutineDispatchersProvider.get());
    this.resourceNameMapperProvider = DoubleCheck.provider(() -> new ResourceIdResolver(application));
    // Memoized. The discovery service gets a singleton set holding one discoverer, and the event
    // logger is passed as a provider rather than an instance. It also gets a new
    // LocalBridgeAuthStore built at that point.
    this.bridgeRepositoryProvider = DoubleCheck.provider(() -> new BridgeRepository(coroutineDispatchersProvider.get(), bridgeDiscoverySyncerProvider.get(), bridgeDataSourceProvider.get(), loggerProvider.get(),
        new LocalBridgeAuthStore(databaseAccessorProvider.get(), bridgeAuthDaoProvider.get(), transactionRunnerProvider.get(), loggerProvider.get()), localDataStoreProvider.get(), prefManagerProvider.get(), bridgeEventLoggerProvider,
        new HueBridgeDiscoveryService(Collections.singleton(new NupNpBridgeDiscoverer(apiClientProvider.get(), loggerProvider.get(), new BridgeDiscoveryMapper())), loggerProvider.get())));
    // A sync whose bridge stopped answering searches the stored bridges again (BridgeSearchUseCase, 20 s).
    this.bridgeSearchUseCaseProvider = () -> (BridgeSearch) (detectNewBridges, completion) -> new BridgeSearchUseCase(DoubleCheck.lazy(bridgeRepositoryProvider), coroutineDispatchersProvider.get()).doWork(new BridgeSearchUseCase.Params(detectNewBridges, 0L, 2), completion);
    this.serviceManagerProvider = DoubleCheck.provider(() -> new ServiceManager(application, notificationSettingsProvider.get(), loggerProvider.get(), coroutineDispatchersProvider.get()));
    this.notificationTriggersProvider = DoubleCheck.provider(() -> new NotificationTriggers());
    // Memoized. When first built, it opens its own Room database named purchase_db, separate from
    // fenlalia.db, and receives a constructor reference for its billing client.
    this.billingRepositoryProvider = DoubleCheck.provider(() -> new BillingRepository(application, loggerProvider.get(), coroutineDispatchersProvider.get(),
        Room.databaseBuilder(application, app.fenlalia.dataAndroid.LocalBillingDb.class, "purchase_db").build(), com.jalbenix.fenlalia.stubs.BillingStandIn::new));
  }

  @Override
  public void inject(Object instance) {
    // Only a FenlaLiaApplication is accepted; any other type throws ClassCastException.
    FenlaLiaApplication app = (FenlaLiaApplication) instance;

    // Both lookup tables are built at this call and wrapped in one dispatching injector. Later
    // reassignment of the injector fields does not reach the application.
    DaggerApplication_MembersInjector.injectAndroidInjector(app, DispatchingAndroidInjector_Factory.newInstance(getInjectorsByClass(), getInjectorFactories()));

    // Capacity matches the tasks added below.
    ArrayList initializerList = new ArrayList<>(5);
    FirebaseCrashlytics crashlytics = this.crashlytics.get();
    // Makes a new wrapper over the shared Crashlytics instance, which is a different object from
    // the memoized logger.
    CrashlyticsWrapper crashlyticsWrapper = new CrashlyticsWrapper(crashlytics);
    initializerList.add(new CrashlyticsTask(crashlyticsWrapper));
    NetworkReceiverManager networkReceiverManager = this.networkReceiverManagerProvider.get();
    initializerList.add(new ApplicationStartupTask(networkReceiverManager));
    // Getting the local data store here builds HueConnectionManager, and with it the bridge
    // service and config factories, during application injection.
    LocalDataStore localDataStore = this.localDataStoreProvider.get();
    initializerList.add(new LifecycleTask(localDataStore));
    ConnectionManagerWatchDog connectionManagerWatchDog = this.connectionManagerWatchDogProvider.get();
    SyncStateManager syncStateManager = this.syncTriggersProvider.get();
    initializerList.add(new CrashReportingTask(connectionManagerWatchDog, syncStateManager));
    // ConnectionStateMonitor receives the local data store provider itself, not an instance, along
    // with a join repository built here.
    initializerList.add(new SettingsTask(new NotifierProvider(loggerProvider.get(), serviceManagerProvider.get(), coroutineDispatchersProvider.get(), notificationSettingsProvider.get(),
        new ConnectionStateMonitor(localDataStoreProvider, groupLightJoinRepositoryProvider.get(), hueConnectionTriggersProvider.get(), coroutineDispatchersProvider.get(), loggerProvider.get()))));
    ConnectionTriggers hueConnectionTriggers = this.hueConnectionTriggersProvider.get();
    initializerList.add(new TileTask(hueConnectionTriggers));
    // A HashSet has no defined order, so the order in which tasks were added above is not kept.
    // Tasks that are equal by equals collapse into one.
    Set initializers = initializerList.isEmpty() ? Collections.emptySet()
            : initializerList.size() == 1 ? Collections.singleton(initializerList.get(0))
            : Collections.unmodifiableSet(new HashSet<>(initializerList));
    // The application holds the initializers from this point; running them is left to the
    // application.
    app.initializers = new ApplicationInitializers(initializers);
  }

  /**
   * Injector factories keyed by class. The map holds the reference these fields have when it is
   * built, so they must be assigned before that call, and a later reassignment does not reach the
   * dispatcher.
   */
  public final Map getInjectorsByClass() {
    // Sized for the fixed entries below. LinkedHashMap keeps insertion order, though lookup
    // is by key only.
    Map activityInjectors = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
    // Entries that use fields store the field's current provider. The fragment entries below build
    // a new provider lambda on each call to this method.
    activityInjectors.put(EditGroupActivity.class, editGroupActivityInjector);
    activityInjectors.put(ScreenReceiver.class, screenReceiverInjector);
    activityInjectors.put(app.fenlalia.ui_scenedetail.CreateSceneActivity.class, createSceneActivityInjector);
    activityInjectors.put(app.fenlalia.ui_scenes.ScenesFragment.class, (Provider) () -> new ScenesFragmentInjector.Factory(this));
    activityInjectors.put(app.fenlalia.groupDetail.scenes.GroupScenesFragment.class, (Provider) () -> new GroupScenesFragmentInjector.Factory(this));
    activityInjectors.put(app.fenlalia.groupDetail.lights.GroupLightsFragment.class, (Provider) () -> new GroupLightsFragmentInjector.Factory(this));
    activityInjectors.put(app.fenlalia.groupDetail.color.GroupColorFragment.class, (Provider) () -> new GroupColorFragmentInjector.Factory(this));
    activityInjectors.put(IntroActivity.class, introActivityInjector);
    activityInjectors.put(HomeActivity.class, homeActivityInjector);
    activityInjectors.put(app.fenlalia.services.notification.NotificationService.class, notificationServiceInjector);
    activityInjectors.put(app.fenlalia.notification.NotificationActionsActivity.class, notificationActionsActivityInjector);
    activityInjectors.put(app.fenlalia.notification.NotificationScenesFragment.class, (Provider) () -> new NotificationScenesFragmentInjector.Factory(this));
    activityInjectors.put(com.jalbenix.fenlalia.home.preferences.NotificationGroupsFragment.class, (Provider) () -> new NotificationGroupsFragmentInjector.Factory(this));
    activityInjectors.put(com.jalbenix.fenlalia.home.preferences.NotificationSettingsFragment.class, (Provider) () -> new NotificationSettingsFragmentInjector.Factory(this));
    activityInjectors.put(com.jalbenix.fenlalia.home.preferences.NotificationPreferencesFragment.class, (Provider) () -> new NotificationPreferencesFragmentInjector.Factory(this));
    activityInjectors.put(GroupDetailActivity.class, groupDetailActivityInjector);
    activityInjectors.put(com.jalbenix.fenlalia.bridgedetails.BridgeFragment.class, (Provider) () -> new BridgeFragmentInjector.Factory(this));
    activityInjectors.put(app.fenlalia.services.notification.automation.MonitorService.class, monitorServiceInjector);
    // After the puts the map is never empty, so callers get an unmodifiable view of it.
    return activityInjectors.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(activityInjectors);
  }

  /**
   * Tile services are keyed by fully qualified class name. A key must equal the service's
   * Class.getName() exactly, or lookup for that tile finds nothing. Renaming or moving a tile
   * class therefore needs the matching string changed here, and the compiler will not flag it.
   */
  public final Map getInjectorFactories() {
    // All fifteen keys map to the same tileServiceInjector provider.
    Map factories = DaggerCollections.newLinkedHashMapWithExpectedSize(15);
    // Builds names 1 to 15 inclusive. For example, tile = 3 gives
    // com.jalbenix.quicktiles.services.FenlaLiaTileService3, and a 16th service would find no
    // entry.
    for (int tile = 1; tile <= 15; tile++) {
      factories.put("com.jalbenix.quicktiles.services.FenlaLiaTileService" + tile, tileServiceInjector);
    }
    // The loop always adds fifteen keys, so the unmodifiable branch is the one returned.
    return factories.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(factories);
  }

  /**
   * Sets the logger, connection triggers and local data store on a ScreenReceiver. The values
   * are read from the outer component's providers at the moment inject is called. The instance passed
   * to inject is the one injected; the constructor argument is not kept.
   */
  public final class ScreenReceiverInjector implements AndroidInjector {
    /**
     * The receiver argument is ignored; inject receives the target again.
     */
    public ScreenReceiverInjector(ScreenReceiver receiver) {}

    @Override
    public void inject(Object instance) {
      ScreenReceiver receiver = (ScreenReceiver) instance;
      receiver.logger = OwnerHolder.this.loggerProvider.get();
      receiver.connectionTriggers = OwnerHolder.this.hueConnectionTriggersProvider.get();
      // The field gets the memoized HueConnectionManager through the delegate, so every receiver
      // shares it.
      receiver.screenStateStore = OwnerHolder.this.localDataStoreProvider.get();
    }
  }

  // The factory's constructor argument is ignored. create casts first, then rejects null, so a
  // wrong type gives ClassCastException and null gives NullPointerException.
  public final class ScreenReceiverFactory implements AndroidInjector.Factory {
    public ScreenReceiverFactory(EmptyModule marker) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      ScreenReceiver receiver = (ScreenReceiver) instance;
      Objects.requireNonNull(receiver);
      return new ScreenReceiverInjector(receiver);
    }
  }

  // Same checks as the screen receiver factory, but the injector it returns gets both the holder
  // and the activity.
  public final class EditGroupActivityInjectorFactory implements AndroidInjector.Factory {
    public EditGroupActivityInjectorFactory(EmptyModule marker) {}

    @Override
    public AndroidInjector create(Object instance) {
      EditGroupActivity activity = (EditGroupActivity) instance;
      Objects.requireNonNull(activity);
      return new EditGroupActivityInjector(OwnerHolder.this, activity);
    }
  }

  /**
   * Per-instance injector for a tile service. The constructor assembles a private provider graph
   * from the outer holder's shared providers, and inject() writes it into the BaseTileService
   * fields. Every tile service, 1 to 15, has the identical layout.
   */
  public final class TileServiceInjector implements AndroidInjector {
    /**
     * These providers are per injector. Each tile service injection creates a new set of them that
     * still reads the holder's shared providers.
     */
    public Provider<TileActionExecutor> contextHelperProvider;
    public Provider<QuickTileHandler> quickTileHandlerProvider;
    public Provider<LightObserver> storeProviderProvider;
    public Provider<TileStateProvider.Factory> tileStateFactoryProvider;
    public Provider<SetTileIsAddedInteractor> setTileIsAddedProvider;

    /**
     * The service argument is unused; the fields are bound to whatever instance inject later
     * receives.
     */
    public TileServiceInjector(BaseTileService service) {
      this.contextHelperProvider = () -> new TileActionExecutor(contextProvider.get(), toggleGroupForIdOnlyProvider.get());
      this.quickTileHandlerProvider = () -> new QuickTileHandler(quickTileStoreProvider.get(), coroutineDispatchersProvider.get());
      Provider<LightObserver> storeFactory = () -> new LightObserver(groupLightJoinRepositoryProvider.get(), coroutineDispatchersProvider.get());
      this.storeProviderProvider = storeFactory;
      // Each TileStateProvider built by the factory gets a new LightObserver from storeFactory.
      // The logger, local data store and settings come from the shared providers.
      this.tileStateFactoryProvider = InstanceFactory.create((TileStateProvider.Factory) (scope, serviceId) -> new TileStateProvider(scope, serviceId, loggerProvider.get(), localDataStoreProvider.get(), storeFactory.get(), notificationSettingsProvider.get()));
      // The quick-tile store is wrapped lazily, so building the interactor does not build the
      // store.
      this.setTileIsAddedProvider = () -> new SetTileIsAddedInteractor(DoubleCheck.lazy(quickTileStoreProvider), coroutineDispatchersProvider.get());
    }

    @Override
    public void inject(Object instance) {
      BaseTileService target = (BaseTileService) instance;
      // The dispatchers, state factory and tile settings are resolved now. Every other field gets
      // a Lazy handle that builds or fetches its value on first use and then caches it for this
      // service instance.
      target.dispatchers = OwnerHolder.this.coroutineDispatchersProvider.get();
      target.connectionTriggers = DoubleCheck.lazy(OwnerHolder.this.hueConnectionTriggersProvider);
      // Because the provider is unscoped, the Lazy handle means this service builds at most one
      // TileActionExecutor.
      target.tileActionExecutor = DoubleCheck.lazy(this.contextHelperProvider);
      target.observeQuickTile = DoubleCheck.lazy(this.quickTileHandlerProvider);
      target.tileStateProviderFactory = this.tileStateFactoryProvider.get();
      target.logger = DoubleCheck.lazy(OwnerHolder.this.loggerProvider);
      target.resourceNameMapper = DoubleCheck.lazy(OwnerHolder.this.resourceNameMapperProvider);
      target.bridgeEventLogger = DoubleCheck.lazy(OwnerHolder.this.bridgeEventLoggerProvider);
      target.setTileIsAdded = DoubleCheck.lazy(this.setTileIsAddedProvider);
      target.tileConfig = OwnerHolder.this.notificationSettingsProvider.get();
    }
  }

  /**
   * Registered under every tile class-name key. create() rejects null and wrong types, as the
   * other factories do.
   */
  public final class TileServiceInjectorFactory implements AndroidInjector.Factory {
    /**
     * The marker argument is ignored; null is passed when the provider is created.
     */
    public TileServiceInjectorFactory(EmptyModule marker) {
    }

    @Override
    public AndroidInjector create(Object instance) {
      // A wrong type throws ClassCastException at the cast, and null throws NullPointerException
      // at the check, before any injector is built.
      BaseTileService service = (BaseTileService) instance;
      Objects.requireNonNull(service);
      return new TileServiceInjector(service);
    }
  }
}
