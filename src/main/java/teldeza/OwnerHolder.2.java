/*
 * Builds the application's dependency graph, with one Fk0 provider field per binding, all wired in
 * the constructor from the module objects and the application instance. Each factory is built from
 * providers made earlier in the constructor, so the order of statements follows the dependencies.
 * A provider field read before it is assigned would be passed on as null. Many bindings are
 * wrapped in uk0 unless they already are one, and ready-made objects are held in wk0. The local
 * data store is needed before it can be built, so an empty tk0 slot is handed out first and filled
 * near the end. The nested factory classes cast an Android component and build its injector.
 */
package teldeza;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase;
import app.fenlalia.dataAndroid.LocalBillingDb;

import com.jalbenix.fenlalia.FenlaLiaApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Implements qk0 as the holder that owns every provider below. Its fields are public and are
 * filled once by the constructor, so anything that reads them must run after construction has
 * finished.
 */
public final class OwnerHolder implements qk0 {
    /**
     * This is one of only three constructor arguments kept as fields. The preferences, storage,
     * feature, network and analytics modules are used only while the constructor runs.
     */
    public final AppModule appModule;
    public final FenlaLiaApplication application;
    /**
     * Kept so that DAO bindings can be made from it later. In the constructor every DatabaseModule
     * DAO factory is built from this module together with the roomDatabase provider.
     */
    public final DatabaseModule databaseModule;
    /**
     * Injector providers for activities, services and receivers. The constructor gives each one a
     * reference to this holder before any of the binding fields further down have been set.
     */
    public Fk0<?> introActivityProvider;
    public Fk0<?> homeActivityProvider;
    public Fk0<?> createSceneActivityProvider;
    public Fk0<?> editGroupActivityProvider;
    public Fk0<?> groupDetailActivityProvider;
    public Fk0<?> notificationServiceProvider;
    public Fk0<?> monitorServiceProvider;
    public Fk0<?> screenReceiverProvider;
    public Fk0<?> notificationActionsActivityProvider;
    public Fk0<?> alarmNotificationServiceProvider;
    public Fk0<?> networkBroadcastReceiverProvider;
    public Fk0<?> alarmActivityProvider;
    public Fk0<?> notificationStartProvider;
    public Fk0<?> notificationStopProvider;
    public Fk0<?> bridgeProvider;
    public Fk0<?> notificationActionReceiverProvider;
    public Fk0<?> bootReceiverProvider;
    public Fk0<?> alarmProvider;
    public Fk0<?> introActivityProvider7;
    public Fk0<?> injectorFactoryProvider;
    public Fk0<?> applicationProvider2;
    public Fk0<?> contextProvider2;
    public Fk0<?> subcomponentFactoryProvider;
    public Fk0<?> componentFactoryProvider;
    /**
     * Holds the Crashlytics binding in its uk0-wrapped form. The logger factory is built from this
     * wrapped provider, not from the bare factory.
     */
    public Fk0<FirebaseCrashlytics> crashlytics;
    /**
     * Holds the application instance inside wk0. Many factories use it as their source of Context,
     * for example the shared preferences, Room, billing, resources and notification factories.
     */
    public Fk0<FenlaLiaApplication> applicationProvider;
    public Fk0<Context> contextProvider;
    /**
     * Holds the bare CrashlyticsWrapper factory. loggerProvider holds the same factory wrapped in
     * uk0, and the other factories in the constructor are built from that wrapped one.
     */
    public Fk0<CrashlyticsWrapper> crashlyticsWrapperProvider;
    public Fk0<Logger3> loggerProvider;
    public Fk0<ScreenStateReceiverRegistrar> screenStateReceiverRegistrarProvider;
    public Fk0<SharedPreferences> sharedPreferencesProvider;
    public Fk0<NotificationSettings> notificationSettingsProvider;
    /**
     * This single wrapped Room database provider backs every DAO provider built by DatabaseModule.
     * It is also passed to the room transaction runner.
     */
    public Fk0<FenlaLiaRoomDatabase> roomDatabase;
    /**
     * Holds the bare runner factory. transactionRunnerProvider below holds that same factory after
     * it has been wrapped in uk0.
     */
    public Fk0<RoomTransactionRunner> roomTransactionRunnerProvider;
    public Fk0<TransactionRunner> transactionRunnerProvider;
    public Fk0<TransactionHelper> transactionHelperProvider;
    public Fk0<BridgeConfigDao> bridgeConfigDaoProvider;
    public Fk0<BridgeConfigStore> bridgeConfigStoreProvider;
    public Fk0<CoroutineDispatchers> coroutineDispatchersProvider;
    public Fk0<BridgeConfigRepositoryImpl> bridgeConfigRepositoryImplProvider;
    public Fk0<BridgeConfigRepository> bridgeConfigRepositoryProvider;
    public Fk0<ConnectionStateStore> connectionStateStoreProvider;
    public Fk0<ConnectionStateObserver> connectionStateObserverProvider;
    public Fk0<NetworkReceiverManager> networkReceiverManagerProvider;
    public Fk0<PrefManager> prefManagerProvider;
    public Fk0<BridgeResourceDao> bridgeResourceDaoProvider;
    public Fk0<LocalBridgeStore> localBridgeStoreProvider;
    public Fk0<LocalBridgeListUseCase> localBridgeListUseCaseProvider;
    public Fk0<BridgeAuthDao> bridgeAuthDaoProvider;
    public Fk0<NetworkInfoSource> networkInfoSourceProvider;
    public Fk0<ConnectionMonitor> connectionMonitorProvider;
    public Fk0<RemoteClient> remoteClientProvider;
    public Fk0<LightDao> lightDaoProvider;
    public Fk0<LocalLightStore> localLightStoreProvider;
    public Fk0<ReturnCodeHandler> returnCodeHandlerProvider;
    public Fk0<ActionResultMapper> actionResultMapperProvider;
    public Fk0<HueLightMapper> hueLightMapperProvider;
    public Fk0<NameLookup> nameLookupProvider;
    /**
     * Holds a tk0 slot, not a finished factory. It is created empty and given to several factories
     * first, and its delegate is set only after the worker factories that the local data store
     * needs have been built.
     */
    public Fk0<LocalDataStore> localDataStoreProvider;
    public Fk0<HueLightDataSource> hueLightDataSourceProvider;
    public Fk0<ApiResultHandler> apiResultHandlerProvider;
    public Fk0<HueLightRepository> hueLightRepositoryProvider;
    public Fk0<GroupDao> groupDaoProvider;
    public Fk0<AppContext> appContextProvider;
    public Fk0<LocalGroupStore> localGroupStoreProvider;
    public Fk0<GroupLightJoinRepository> groupLightJoinRepositoryProvider;
    public Fk0<HueIdLookup> hueIdLookupProvider;
    public Fk0<SceneDao2> sceneDao2Provider;
    public Fk0<SceneJoinDomainMapper> sceneJoinDomainMapperProvider;
    public Fk0<GroupResourceFactory> groupResourceFactoryProvider;
    public Fk0<HueGroupDataSource> hueGroupDataSourceProvider;
    public Fk0<FirebaseAnalytics> analytics;
    public Fk0<BridgeEventLogger> bridgeEventLoggerProvider;
    public Fk0<HueGroupRepository> hueGroupRepositoryProvider;
    public Fk0<ResourceSyncUseCase> resourceSyncUseCaseProvider;
    public Fk0<RoomResourceFactory> roomResourceFactoryProvider;
    public Fk0<ResourceLinkResourceFactory> resourceLinkResourceFactoryProvider;
    public Fk0<BridgeResourceRepository> bridgeResourceRepositoryProvider;
    public Fk0<LocalBridgeAuthStore> localBridgeAuthStoreProvider;
    public Fk0<UPnPBridgeDiscoverer> upnpBridgeDiscovererProvider;
    public Fk0<WifiManager> wifiManager;
    public Fk0<BridgeScanner> bridgeScannerProvider;
    public Fk0<BridgeDiscoveryMapper> bridgeDiscoveryMapperProvider;
    public Fk0<OnlineBridgeDiscoverer> onlineBridgeDiscovererProvider;
    public Fk0<MulticastDnsBridgeDiscoverer> multicastDnsBridgeDiscovererProvider;
    /**
     * An xk0 built from exactly four discoverer providers, UPnP, scanner, online and multicast
     * DNS, plus an empty list of collection providers. The discovery service is built from this
     * set.
     */
    public Fk0<Set<BridgeDiscoverer>> bridgeDiscoverersProvider;
    public Fk0<BridgeDiscoveryService> bridgeDiscoveryServiceProvider;
    public Fk0<BridgeRepository> bridgeRepositoryProvider;
    public Fk0<BridgeSearchUseCase> bridgeSearchUseCaseProvider;
    /**
     * Holds the raw factory. The field below holds the same factory behind SyncTask_Factory_Impl
     * and wk0, typed as SyncTask.Factory, and DataSyncWorker is built from that typed field.
     */
    public SyncTask_Factory syncTaskFactory;
    public Fk0<SyncTask.Factory> syncTaskFactoryProvider;
    public Fk0<SceneBridgeJoinDao> sceneBridgeJoinDaoProvider;
    public Fk0<SceneLightStateDao> sceneLightStateDaoProvider;
    public Fk0<ImageStore> imageStoreProvider;
    public Fk0<HueTargetCommands> hueTargetCommandsProvider;
    public Fk0<LocalSceneStore> localSceneStoreProvider;
    public Fk0<LightStateMapper> lightStateMapperProvider;
    public Fk0<LocalSceneLightStore> localSceneLightStoreProvider;
    public Fk0<LightToSceneLightStateMapper> lightToSceneLightStateMapperProvider;
    public Fk0<SceneResourceFactory> sceneResourceFactoryProvider;
    public Fk0<SceneLightResourceFactory> sceneLightResourceFactoryProvider;
    public Fk0<SceneStateResourceFactory> sceneStateResourceFactoryProvider;
    public Fk0<HueSceneDataSource> hueSceneDataSourceProvider;
    public Fk0<HueSceneWithLightsRepository> hueSceneWithLightsRepositoryProvider;
    public Fk0<HueSceneLightEntity> hueSceneLightEntityProvider;
    /**
     * Uses the same pattern as the sync task. The raw factory is kept here, and its Impl wrapped
     * in wk0 is what DataSyncWorker_Factory receives.
     */
    public ScenesSyncer_Factory scenesSyncerFactory;
    public Fk0<ScenesSyncer.Factory> scenesSyncerFactoryProvider;
    public Fk0<SyncStateManager> syncStateManagerProvider;
    /**
     * The data sync, connection and maintenance workers each keep a raw factory and a wk0-wrapped
     * Impl. The connection worker is built from the data sync worker's wrapped provider.
     */
    public DataSyncWorker_Factory dataSyncWorkerFactory;
    public Fk0<DataSyncWorker.Factory> dataSyncWorkerFactoryProvider;
    public ConnectionWorker_Factory connectionWorkerFactory;
    public Fk0<ConnectionWorker.Factory> connectionWorkerFactoryProvider;
    public MaintenanceWorker_Factory maintenanceWorkerFactory;
    public Fk0<MaintenanceWorker.Factory> maintenanceWorkerFactoryProvider;
    public Fk0<ConnectionStatusWatcher> connectionStatusWatcherProvider;
    public Fk0<SettingsStore> settingsStoreProvider;
    public Fk0<ServiceManager> serviceManagerProvider;
    public Fk0<GroupListSource> groupListSourceProvider;
    public Fk0<GroupStatusUseCase> groupStatusUseCaseProvider;
    public Fk0<NotifierProvider> notifierProviderProvider;
    public Fk0<SyncBridges> syncBridgesProvider;
    public Fk0<ConnectNewBridgeUseCase> connectNewBridgeUseCaseProvider;
    public Fk0<BridgeActionUseCase> bridgeActionUseCaseProvider;
    public Fk0<AlarmDao> alarmDaoProvider;
    /**
     * The billing database has its own storage-module binding, separate from the Room database
     * that the DAOs use.
     */
    public Fk0<LocalBillingDb> billingDatabase;
    public Fk0<NotificationChannelFactory> notificationChannelFactoryProvider;
    public Fk0<NotificationNetworkWatcherNotifier> notificationNetworkWatcherNotifierProvider;
    public Fk0<NotificationHolder> notificationHolderProvider;
    public Fk0<Resources> resources;
    public Fk0<AppEnvironment> appEnvironmentProvider;
    public Fk0<NotificationBuilder> notificationBuilderProvider;
    public Fk0<NotificationController> notificationControllerProvider;
    public Fk0<SceneUseCase> sceneUseCaseProvider;
    public Fk0<HueSceneBitmapController> hueSceneBitmapControllerProvider;
    public Fk0<ImageEditor> imageEditorProvider;
    public Fk0<SceneDao> sceneDaoProvider;
    public Fk0<SceneLocalSource> sceneLocalSourceProvider;
    public Fk0<SetLightsBrightnessParams> setLightsBrightnessParamsProvider;
    public Fk0<SetLightHueParams> setLightHueParamsProvider;
    public Fk0<SetRGBColorParams> setRGBColorParamsProvider;

  /**
   * Injector factory provider fields for the tile services. The constructor does not assign any of
   * them.
   */
  public Fk0<?> tile9InjectorFactoryProvider;

  public Fk0<?> tileService8InjectorFactoryProvider;

  public Fk0<?> tileService7InjectorFactoryProvider;

  public Fk0<?> tile6InjectorFactoryProvider;

  public Fk0<?> tile5InjectorFactoryProvider;

  public Fk0<?> tile4InjectorFactoryProvider;

  public Fk0<?> tile3InjectorFactoryProvider;

  public Fk0<?> tile2InjectorFactoryProvider;

  public Fk0<?> tile1InjectorFactoryProvider;

  public Fk0<?> tile15InjectorFactoryProvider;

  public Fk0<?> tile14InjectorFactoryProvider;

  public Fk0<?> fenlaLiaTileService13InjectorFactoryProvider;

  public Fk0<?> fenlaLiaTileService12InjectorFactoryProvider;

  public Fk0<?> fenlaLiaTileService11InjectorFactoryProvider;

  public Fk0<?> fenlaLiaTileService10InjectorFactoryProvider;

  public Fk0<BridgeConfig> bridgeConfigProvider;

  public Fk0<ConnectionStateSource> connectionStateSourceProvider;

  public Fk0<BridgeDao> bridgeDaoProvider;

  public Fk0<BridgeConnector> bridgeConnectorProvider;

  public Fk0<DefaultComponent> defaultComponentProvider;

  public Fk0<LocalBridgeAuthStore> localBridgeAuthStoreProvider;

  public Fk0<UPnPBridgeDiscoverer> upnpBridgeDiscovererProvider;

  public Fk0<WifiManager> wifiManager;

  public Fk0<BridgeScanner> bridgeScannerProvider;

  public Fk0<BridgeDiscoveryMapper> bridgeDiscoveryMapperProvider;

  public Fk0<NupNpBridgeDiscoverer> nupnpBridgeDiscovererProvider;

  public Fk0<MulticastDnsBridgeDiscoverer> multicastDnsBridgeDiscovererProvider;

  public Fk0<Set<BridgeDiscoverer>> bridgeDiscoverersProvider;

  public Fk0<BridgeDiscoveryCoordinator> bridgeDiscoveryCoordinatorProvider;

  public Fk0<BridgeRepository> bridgeRepositoryProvider;

  public LazyDependencies lazyDependencies;

  public Fk0<SceneBridgeJoinDao> sceneBridgeJoinDaoProvider;

  public Fk0<SceneLightStateDao> sceneLightStateDaoProvider;

  public Fk0<HueBasicDataSource> hueBasicDataSourceProvider;

  public Fk0<HueTargetCommands> hueTargetCommandsProvider;

  public Fk0<LocalSceneStore> localSceneStoreProvider;

  public Fk0<SceneMapper> sceneMapperProvider;

  public Fk0<LocalSceneLightStore> localSceneLightStoreProvider;

  public Fk0<LightToSceneLightStateMapper> lightToSceneLightStateMapperProvider;

  public Fk0<SceneLightStateMapper> sceneLightStateMapperProvider;

  public Fk0<SceneEntityMapper> sceneEntityMapperProvider;

  public Fk0<SceneWithLightsMapper> sceneWithLightsMapperProvider;

  public Fk0<HueSceneDataSource> hueSceneDataSourceProvider;

  public Fk0<SyncScenesUseCase> syncScenesUseCaseProvider;

  public ScenesSyncerCreator scenesSyncerCreator;

  public BridgeSyncManagerCreator bridgeSyncManagerCreator;

  public BridgeServiceCreator bridgeServiceCreator;

  public BridgeConfigServiceCreator bridgeConfigServiceCreator;

  public Fk0<SettingsManager> settingsManagerProvider;

  public Fk0<ServiceManager> serviceManagerProvider;

  public Fk0<BridgeReturnCodeHandler> bridgeReturnCodeHandlerProvider;

  public Fk0<GroupConnectionUseCase> groupConnectionUseCaseProvider;

  public Fk0<NotificationWatcher> notificationWatcherProvider;

  public Fk0<SyncBridges> syncBridgesProvider;

  public Fk0<ConnectNewBridgeUseCase> connectNewBridgeUseCaseProvider;

  public Fk0<BridgeReadUseCase> bridgeReadUseCaseProvider;

  public Fk0<SettingsDao> settingsDaoProvider;

  public Fk0<LocalBillingDb> billingDatabase;

  public Fk0<NotificationChannelFactory> notificationChannelFactoryProvider;

  public Fk0<NetworkWatcherNotifier> networkWatcherNotifierProvider;

  public Fk0<NotificationManagerWrapper> notificationManagerWrapperProvider;

  public Fk0<Resources> resources;

  public Fk0<AppEnvironment> appEnvironmentProvider;

  public Fk0<NotificationBuilder> notificationBuilderProvider;

  public Fk0<NotificationController> notificationControllerProvider;

  public Fk0<SaveSceneUseCase> saveSceneUseCaseProvider;

  public Fk0<HueSceneBitmapController> hueSceneBitmapControllerProvider;

  public Fk0<ImageEditor> imageEditorProvider;

  public Fk0<BaseDao2> baseDao2Provider;

  public Fk0<SceneWithLightsHolder> sceneWithLightsHolderProvider;

  public Fk0<SetLightsStateParams> setLightsStateParamsProvider;

  public Fk0<SetLightsBrightnessParams> setLightsBrightnessParamsProvider;

  public Fk0<SetLightsUseCase> setLightsUseCaseProvider;

  public Fk0<LightControllerImpl<LightItemModel>> lightControllerImplProvider;

  public Fk0<LightController<LightItemModel>> lightControllerProvider;

  public Fk0<LightsActionHandler> lightsActionHandlerProvider;

  public Fk0<ResourceNameMapper> resourceNameMapperProvider;

  public Fk0<IconMapper> iconMapperProvider;

  public Fk0<GroupOrderDao> groupOrderDaoProvider;

  public Fk0<ReviewPrompter> reviewPrompterProvider;

  public Fk0<AppLifecycleObserver> appLifecycleObserverProvider;

  public Fk0<NotificationTriggers> notificationTriggersProvider;

  // Injector factories: each casts the target and builds its members-injection component.
  public final class Tile15Factory implements AndroidInjector2.AndroidInjectorFactory {
    /**
     * The marker argument is accepted but not stored, so a factory's output depends only on the
     * instance passed to create. The other injector factories in this file follow the same
     * pattern.
     */
    public Tile15Factory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      // The cast throws ClassCastException if the instance is of another type. A null passes the
      // cast, so the requireNonNull call that follows is what rejects null, with a
      // NullPointerException.
      FenlaLiaTileService15 module = (FenlaLiaTileService15) instance;
      Objects.requireNonNull(module);
      // The injector is given the service and a null second argument. A new injector is built on
      // every call to create.
      return new Tile15MembersInjector(module, null);
    }
  }

  public final class Tile14Factory implements AndroidInjector2.AndroidInjectorFactory {
    public Tile14Factory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService14 module = (FenlaLiaTileService14) instance;
      Objects.requireNonNull(module);
      // Apart from the target type this is the same as the factory above: the cast rejects other
      // types, requireNonNull rejects null, and a null second argument is passed.
      return new Tile14MembersInjector(module, null);
    }
  }

  public final class FenlaLiaTileService13InjectorFactory implements AndroidInjector2.AndroidInjectorFactory {
    public FenlaLiaTileService13InjectorFactory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService13 module = (FenlaLiaTileService13) instance;
      Objects.requireNonNull(module);
      // The numbered tile service factories all follow this shape, with only the service class and
      // the injector class changing.
      return new TileService13Injector(module, null);
    }
  }

  public final class FenlaLiaTileService12InjectorFactory implements AndroidInjector2.AndroidInjectorFactory {
    public FenlaLiaTileService12InjectorFactory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService12 module = (FenlaLiaTileService12) instance;
      Objects.requireNonNull(module);
      return new TileService12Injector(module, null);
    }
  }

  public final class TileService11InjectorFactory implements AndroidInjector2.AndroidInjectorFactory {
    public TileService11InjectorFactory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService11 module = (FenlaLiaTileService11) instance;
      Objects.requireNonNull(module);
      // The class name differs from its neighbours, but the behaviour is the same: it casts to
      // FenlaLiaTileService11 and builds TileService11Injector with a null second argument.
      return new TileService11Injector(module, null);
    }
  }

  public final class FenlaLiaTileService10InjectorFactory implements AndroidInjector2.AndroidInjectorFactory {
    public FenlaLiaTileService10InjectorFactory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService10 module = (FenlaLiaTileService10) instance;
      Objects.requireNonNull(module);
      return new TileService10Injector(module, null);
    }
  }

  public final class Tile9Factory implements AndroidInjector2.AndroidInjectorFactory {
    public Tile9Factory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService9 module = (FenlaLiaTileService9) instance;
      Objects.requireNonNull(module);
      // The Tile9 to Tile1 factories that follow repeat the same cast, null check and two-argument
      // injector construction, each for its own service class.
      return new Tile9MembersInjector(module, null);
    }
  }

  public final class Tile8Factory implements AndroidInjector2.AndroidInjectorFactory {
    public Tile8Factory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService8 module = (FenlaLiaTileService8) instance;
      Objects.requireNonNull(module);
      return new Tile8MembersInjector(module, null);
    }
  }

  public final class Tile7Factory implements AndroidInjector2.AndroidInjectorFactory {
    public Tile7Factory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService7 module = (FenlaLiaTileService7) instance;
      Objects.requireNonNull(module);
      return new Tile7MembersInjector(module, null);
    }
  }

  public final class Tile6Factory implements AndroidInjector2.AndroidInjectorFactory {
    public Tile6Factory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService6 module = (FenlaLiaTileService6) instance;
      Objects.requireNonNull(module);
      return new Tile6MembersInjector(module, null);
    }
  }

  public final class Tile5Factory implements AndroidInjector2.AndroidInjectorFactory {
    public Tile5Factory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService5 module = (FenlaLiaTileService5) instance;
      Objects.requireNonNull(module);
      return new Tile5MembersInjector(module, null);
    }
  }

  public final class Tile4Factory implements AndroidInjector2.AndroidInjectorFactory {
    public Tile4Factory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService4 module = (FenlaLiaTileService4) instance;
      Objects.requireNonNull(module);
      return new Tile4MembersInjector(module, null);
    }
  }

  public final class Tile3Factory implements AndroidInjector2.AndroidInjectorFactory {
    public Tile3Factory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService3 module = (FenlaLiaTileService3) instance;
      Objects.requireNonNull(module);
      return new Tile3MembersInjector(module, null);
    }
  }

  public final class Tile2Factory implements AndroidInjector2.AndroidInjectorFactory {
    public Tile2Factory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService2 module = (FenlaLiaTileService2) instance;
      Objects.requireNonNull(module);
      return new Tile2MembersInjector(module, null);
    }
  }

  public final class Tile1Factory implements AndroidInjector2.AndroidInjectorFactory {
    public Tile1Factory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService1 module = (FenlaLiaTileService1) instance;
      Objects.requireNonNull(module);
      return new Tile1MembersInjector(module, null);
    }
  }

  public final class MonitorServiceInjectorFactory implements AndroidInjector2.AndroidInjectorFactory {
    public MonitorServiceInjectorFactory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      MonitorService module = (MonitorService) instance;
      Objects.requireNonNull(module);
      // Unlike the tile factories, the monitor service injector takes the service alone, with no
      // second argument.
      return new MonitorServiceMembersInjector(module);
    }
  }

  public final class GroupDetailActivityFactory implements AndroidInjector2.AndroidInjectorFactory {
    public GroupDetailActivityFactory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      GroupDetailActivity module = (GroupDetailActivity) instance;
      Objects.requireNonNull(module);
      // Builds the group detail component around the cast activity. As with the tiles, null is
      // passed as the second argument.
      return new GroupDetailActivityComponent(module, null);
    }
  }

  public final class HomeActivityFactory implements AndroidInjector2.AndroidInjectorFactory {
    public HomeActivityFactory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      HomeActivity module = (HomeActivity) instance;
      Objects.requireNonNull(module);
      // A fresh ActivityModule is created on every create call, so two HomeActivity instances
      // never share a module object through this factory.
      return new HomeActivityComponent(new ActivityModule(), module, null);
    }
  }

  public final class IntroActivityFactory implements AndroidInjector2.AndroidInjectorFactory {
    public IntroActivityFactory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      IntroActivity module = (IntroActivity) instance;
      Objects.requireNonNull(module);
      // The intro activity component takes the cast activity and a null second argument.
      return new IntroActivityComponent(module, null);
    }
  }

    /**
     * Wires every binding in dependency order. Any factory that takes a provider must be
     * constructed after that provider's field or local has been assigned, or it captures null. The
     * one place where that order cannot hold is the local data store, which is resolved through
     * the tk0 slot.
     */
    public OwnerHolder(AppModule appModule, PreferencesModule preferencesModule, StorageModule storageModule, DatabaseModule databaseModule, FeatureModule featureModule, NetworkModule networkModule, AnalyticsModule analyticsModule, FenlaLiaApplication application, InjectorModule module) {
        this.appModule = appModule;
        this.application = application;
        this.databaseModule = databaseModule;
        // These injector providers are handed this before any binding field below has been set.
        // Reading a binding field from them during construction would therefore see null.
        this.introActivityProvider = new InjectorModule(this);
        this.homeActivityProvider = new HomeActivityInjectorProvider(this);
        this.createSceneActivityProvider = new CreateSceneActivityInjectorProvider(this);
        this.editGroupActivityProvider = new EditGroupActivityInjectorProvider(this);
        this.groupDetailActivityProvider = new GroupDetailActivityInjectorProvider(this);
        this.notificationServiceProvider = new NotificationServiceInjectorProvider(this);
        this.monitorServiceProvider = new MonitorServiceInjectorProvider(this);
        this.screenReceiverProvider = new ScreenReceiverInjectorProvider(this);
        this.notificationActionsActivityProvider = new NotificationActionsActivityInjectorProvider(this);
        this.alarmNotificationServiceProvider = new AlarmNotificationServiceInjectorProvider(this);
        this.networkBroadcastReceiverProvider = new NetworkBroadcastReceiverInjectorProvider(this);
        this.alarmActivityProvider = new AlarmActivityInjectorProvider(this);
        this.notificationStartProvider = new NotificationStartInjectorProvider(this);
        this.notificationStopProvider = new NotificationStopInjectorProvider(this);
        this.bridgeProvider = new BridgeInjectorProvider(this);
        this.notificationActionReceiverProvider = new NotificationActionReceiverInjectorProvider(this);
        this.bootReceiverProvider = new BootReceiverInjectorProvider(this);
        this.alarmProvider = new AlarmInjectorProvider(this);
        this.introActivityProvider7 = new SecondIntroActivityInjectorProvider(this);
        this.injectorFactoryProvider = new InjectorFactoryProvider(this);
        this.applicationProvider2 = new ApplicationInjectorProvider(this);
        this.contextProvider2 = new ContextInjectorProvider(this);
        this.subcomponentFactoryProvider = new SubcomponentFactoryProvider(this);
        this.componentFactoryProvider = new ComponentFactoryProvider(this);
        // Crashlytics is the first binding to be built, because the logger factory depends on it.
        Fk0 crashlyticsFactory = new AppModule_ProvideCrashlyticsFactory(appModule);
        // value unused
        Object initMarker = uk0.a;
        // The instanceof check keeps a uk0 from being wrapped inside another uk0. The same test
        // repeats for nearly every binding below.
        if (!(crashlyticsFactory instanceof uk0)) {
            crashlyticsFactory = new uk0<>(crashlyticsFactory);
        }
        this.crashlytics = crashlyticsFactory;
        // The assignment stores the wk0 in the field, and the cast keeps a wk0-typed local so the
        // context factory can be given it directly.
        wk0 applicationInstance = (wk0) (this.applicationProvider = new wk0<>(application));
        this.contextProvider = new AppModule_ProvideContextFactory(appModule, applicationInstance);
        // The logger is the CrashlyticsWrapper factory built from the wrapped Crashlytics
        // provider. It must exist before almost every later factory, since most of them take
        // loggerProvider.
        Fk0 loggerFactory = new CrashlyticsWrapper_Factory(crashlyticsFactory);
        this.crashlyticsWrapperProvider = loggerFactory;
        if (!(loggerFactory instanceof uk0)) {
            loggerFactory = new uk0<>(loggerFactory);
        }
        this.loggerProvider = loggerFactory;
        // The screen receiver registrar depends on the context and the wrapped logger, so it can
        // only be built after both.
        Fk0 registrarFactory = new ScreenStateReceiverRegistrar_Factory(this.contextProvider, loggerFactory);
        this.screenStateReceiverRegistrarProvider = !(registrarFactory instanceof uk0) ? new uk0<>(registrarFactory) : registrarFactory;
        // Shared preferences are built from the application provider. Both notification settings
        // and the settings store are built from this wrapped binding.
        Fk0 sharedPreferencesFactory = new PreferencesModule_ProvideSharedPreferencesFactory(preferencesModule, (Fk0) this.applicationProvider);
        if (!(sharedPreferencesFactory instanceof uk0)) {
            sharedPreferencesFactory = new uk0<>(sharedPreferencesFactory);
        }
        this.sharedPreferencesProvider = sharedPreferencesFactory;
        // Uses the local that has already been wrapped, so notification settings read preferences
        // through the uk0 instance, not through the bare factory.
        Fk0 notificationSettingsFactory = new AppModule_ProvideNotificationSettingsFactory(appModule, sharedPreferencesFactory);
        this.notificationSettingsProvider = !(notificationSettingsFactory instanceof uk0) ? new uk0<>(notificationSettingsFactory) : notificationSettingsFactory;
        // Builds one wrapped Room database. It must come before the transaction runner and before
        // any DatabaseModule DAO factory, because each of them takes this.roomDatabase.
        Fk0 roomDatabaseFactory = new StorageModule_ProvideRoomDatabaseFactory(storageModule, (Fk0) this.applicationProvider);
        if (!(roomDatabaseFactory instanceof uk0)) {
            roomDatabaseFactory = new uk0<>(roomDatabaseFactory);
        }
        this.roomDatabase = roomDatabaseFactory;
        // The runner factory is stored bare in roomTransactionRunnerProvider and wrapped in
        // transactionRunnerProvider, and later stores receive the wrapped one.
        Fk0 transactionRunnerFactory = new RoomTransactionRunner_Factory(roomDatabaseFactory);
        this.roomTransactionRunnerProvider = transactionRunnerFactory;
        if (!(transactionRunnerFactory instanceof uk0)) {
            transactionRunnerFactory = new uk0<>(transactionRunnerFactory);
        }
        this.transactionRunnerProvider = transactionRunnerFactory;
        // The transaction helper combines the wrapped runner with the logger. Several local stores
        // below are built from this helper.
        Fk0 transactionHelperFactory = new TransactionHelper_Factory(transactionRunnerFactory, this.loggerProvider);
        if (!(transactionHelperFactory instanceof uk0)) {
            transactionHelperFactory = new uk0<>(transactionHelperFactory);
        }
        this.transactionHelperProvider = transactionHelperFactory;
        // The assignment inside the parentheses sets the field, and the cast hands the same object
        // to the next line as a typed local. DAO providers are left unwrapped.
        DatabaseModule_ProvideBridgeConfigDaoFactory bridgeConfigDaoFactory = (DatabaseModule_ProvideBridgeConfigDaoFactory) (this.bridgeConfigDaoProvider = new DatabaseModule_ProvideBridgeConfigDaoFactory(databaseModule, (Fk0) this.roomDatabase));
        // The bridge config store is left unwrapped, unlike most of its neighbours, and feeds the
        // repository implementation below.
        this.bridgeConfigStoreProvider = new BridgeConfigStore_Factory(transactionHelperFactory, bridgeConfigDaoFactory);
        // Coroutine dispatchers are wrapped and passed to most repositories, use cases and
        // watchers built after this point.
        Fk0 dispatchersFactory = new AppModule_ProvideCoroutineDispatchersFactory(appModule);
        if (!(dispatchersFactory instanceof uk0)) {
            dispatchersFactory = new uk0<>(dispatchersFactory);
        }
        this.coroutineDispatchersProvider = dispatchersFactory;
        // Builds the concrete repository factory first. The app module then binds it to the
        // BridgeConfigRepository interface, and that binding is the one that gets wrapped.
        BridgeConfigRepositoryImpl_Factory bridgeConfigRepositoryImplFactory = (BridgeConfigRepositoryImpl_Factory) (this.bridgeConfigRepositoryImplProvider = new BridgeConfigRepositoryImpl_Factory(this.bridgeConfigStoreProvider, dispatchersFactory));
        Fk0 bridgeConfigRepositoryFactory = new AppModule_ProvideBridgeConfigRepositoryFactory(appModule, bridgeConfigRepositoryImplFactory);
        this.bridgeConfigRepositoryProvider = !(bridgeConfigRepositoryFactory instanceof uk0) ? new uk0<>(bridgeConfigRepositoryFactory) : bridgeConfigRepositoryFactory;
        // The connection state store needs notification settings, the bridge config repository,
        // dispatchers and the logger, so it can only follow all four.
        Fk0 connectionStateStoreFactory = new ConnectionStateStore_Factory(this.notificationSettingsProvider, this.bridgeConfigRepositoryProvider, this.coroutineDispatchersProvider, this.loggerProvider);
        if (!(connectionStateStoreFactory instanceof uk0)) {
            connectionStateStoreFactory = new uk0<>(connectionStateStoreFactory);
        }
        this.connectionStateStoreProvider = connectionStateStoreFactory;
        this.connectionStateObserverProvider = new ConnectionStateObserver_Factory(connectionStateStoreFactory, this.loggerProvider);
        // The network receiver manager takes seven providers, among them the registrar, observer
        // and state store built just above. Moving it earlier would capture a null.
        Fk0 networkReceiverManagerFactory = new NetworkReceiverManager_Factory(this.contextProvider, this.screenStateReceiverRegistrarProvider, this.connectionStateObserverProvider, this.connectionStateStoreProvider, this.notificationSettingsProvider, this.coroutineDispatchersProvider, this.loggerProvider);
        this.networkReceiverManagerProvider = !(networkReceiverManagerFactory instanceof uk0) ? new uk0<>(networkReceiverManagerFactory) : networkReceiverManagerFactory;
        // The pref manager is wrapped here and used later by the return code handler, the bridge
        // repository, the sync task, notifications and the local data store.
        Fk0 prefManagerFactory = new PreferencesModule_ProvidePrefManagerFactory(preferencesModule, (Fk0) this.applicationProvider);
        this.prefManagerProvider = !(prefManagerFactory instanceof uk0) ? new uk0<>(prefManagerFactory) : prefManagerFactory;
        this.bridgeResourceDaoProvider = new DatabaseModule_ProvideBridgeResourceDaoFactory(databaseModule, (Fk0) this.roomDatabase);
        // The local bridge store is built from the helper, the resource DAO, the runner and the
        // logger. It feeds both the list use case and the bridge repository.
        LocalBridgeStore_Factory localBridgeStoreFactory = (LocalBridgeStore_Factory) (this.localBridgeStoreProvider = new LocalBridgeStore_Factory((Fk0) this.transactionHelperProvider, this.bridgeResourceDaoProvider, this.transactionRunnerProvider, this.loggerProvider));
        this.localBridgeListUseCaseProvider = new LocalBridgeListUseCase_Factory(localBridgeStoreFactory, this.coroutineDispatchersProvider);
        this.bridgeAuthDaoProvider = new DatabaseModule_ProvideBridgeAuthDaoFactory(databaseModule, (Fk0) this.roomDatabase);
        // The network info source is bound without a wrapper, and the connection monitor built
        // from it is wrapped.
        AppModule_ProvideNetworkInfoSourceFactory networkInfoSourceFactory = (AppModule_ProvideNetworkInfoSourceFactory) (this.networkInfoSourceProvider = new AppModule_ProvideNetworkInfoSourceFactory(appModule));
        Fk0 connectionMonitorFactory = new ConnectionMonitor_Factory(networkInfoSourceFactory);
        this.connectionMonitorProvider = !(connectionMonitorFactory instanceof uk0) ? new uk0<>(connectionMonitorFactory) : connectionMonitorFactory;
        Fk0 remoteClientFactory = new NetworkModule_ProvideRemoteClientFactory(networkModule);
        this.remoteClientProvider = !(remoteClientFactory instanceof uk0) ? new uk0<>(remoteClientFactory) : remoteClientFactory;
        DatabaseModule_ProvideLightDaoFactory lightDaoFactory = (DatabaseModule_ProvideLightDaoFactory) (this.lightDaoProvider = new DatabaseModule_ProvideLightDaoFactory(databaseModule, (Fk0) this.roomDatabase));
        this.localLightStoreProvider = new LocalLightStore_Factory(lightDaoFactory, this.transactionRunnerProvider, this.loggerProvider);
        this.returnCodeHandlerProvider = new ReturnCodeHandler_Factory(this.prefManagerProvider);
        // Stateless factories come from their shared InstanceHolder.INSTANCE and are still passed
        // through the uk0 check like the others.
        Fk0 actionResultMapperFactory = ActionResultMapper_Factory.InstanceHolder.INSTANCE;
        this.actionResultMapperProvider = !(actionResultMapperFactory instanceof uk0) ? new uk0<>(actionResultMapperFactory) : actionResultMapperFactory;
        Fk0 hueLightMapperFactory = HueLightMapper_Factory.InstanceHolder.INSTANCE;
        this.hueLightMapperProvider = !(hueLightMapperFactory instanceof uk0) ? new uk0<>(hueLightMapperFactory) : hueLightMapperFactory;
        // The name lookup reads the light DAO, so it is placed after the light DAO provider has
        // been assigned.
        Fk0 nameLookupFactory = new NameLookup_Factory(this.lightDaoProvider);
        this.nameLookupProvider = !(nameLookupFactory instanceof uk0) ? new uk0<>(nameLookupFactory) : nameLookupFactory;
        // Creates an empty tk0 to break a cycle. The local data store needs the connection worker,
        // which needs the data sync worker, then the sync task, resource sync, light repository
        // and light data source, and that data source needs the local data store. Factories take
        // this slot now, and it is filled once the worker factories exist.
        this.localDataStoreProvider = new tk0<>();
        // The light data source receives the slot while it is still empty. It can resolve the
        // store only after the delegate has been set at the end of the constructor.
        this.hueLightDataSourceProvider = new HueLightDataSource_Factory(this.hueLightMapperProvider, this.nameLookupProvider, this.localDataStoreProvider);
        this.apiResultHandlerProvider = new ApiResultHandler_Factory(this.loggerProvider);
        // The light repository combines the local store, monitor, return codes, mapper, data
        // source, API result handler and logger. The resource sync and the three light-parameter
        // use cases are later built from it.
        Fk0 hueLightRepositoryFactory = new HueLightRepository_Factory(this.localLightStoreProvider, this.connectionMonitorProvider, this.returnCodeHandlerProvider, this.actionResultMapperProvider, (Fk0) this.hueLightDataSourceProvider, this.apiResultHandlerProvider, this.loggerProvider);
        this.hueLightRepositoryProvider = !(hueLightRepositoryFactory instanceof uk0) ? new uk0<>(hueLightRepositoryFactory) : hueLightRepositoryFactory;
        this.groupDaoProvider = new DatabaseModule_ProvideGroupDaoFactory(databaseModule, (Fk0) this.roomDatabase);
        this.appContextProvider = new DatabaseModule_ProvideAppContextFactory(databaseModule, (Fk0) this.roomDatabase);
        // The group store uses both the runner and the helper, along with the app context binding
        // made from the database module.
        this.localGroupStoreProvider = new LocalGroupStore_Factory(this.groupDaoProvider, this.transactionRunnerProvider, (Fk0) this.transactionHelperProvider, this.appContextProvider, this.loggerProvider);
        this.groupLightJoinRepositoryProvider = new GroupLightJoinRepository_Factory(this.appContextProvider);
        Fk0 hueIdLookupFactory = new HueIdLookup_Factory(this.groupDaoProvider);
        this.hueIdLookupProvider = !(hueIdLookupFactory instanceof uk0) ? new uk0<>(hueIdLookupFactory) : hueIdLookupFactory;
        // Scene DAO 2 is needed here by the join mapper and later by target commands, the scene
        // store and the bitmap controller.
        DatabaseModule_ProvideSceneDao2Factory sceneDao2Factory = (DatabaseModule_ProvideSceneDao2Factory) (this.sceneDao2Provider = new DatabaseModule_ProvideSceneDao2Factory(databaseModule, (Fk0) this.roomDatabase));
        Fk0 sceneJoinDomainMapperFactory = new SceneJoinDomainMapper_Factory(sceneDao2Factory);
        this.sceneJoinDomainMapperProvider = !(sceneJoinDomainMapperFactory instanceof uk0) ? new uk0<>(sceneJoinDomainMapperFactory) : sceneJoinDomainMapperFactory;
        Fk0 groupResourceFactoryFactory = GroupResourceFactory_Factory.InstanceHolder.INSTANCE;
        this.groupResourceFactoryProvider = !(groupResourceFactoryFactory instanceof uk0) ? new uk0<>(groupResourceFactoryFactory) : groupResourceFactoryFactory;
        // The group mapper and group details mapper factories are passed in directly, without the
        // uk0 check.
        GroupMapper_Factory groupMapperFactory = GroupMapper_Factory.InstanceHolder.INSTANCE;
        GroupDetailsMapper_Factory groupDetailsMapperFactory = GroupDetailsMapper_Factory.InstanceHolder.INSTANCE;
        // The group data source also receives the still-empty local data store slot.
        this.hueGroupDataSourceProvider = new HueGroupDataSource_Factory(this.hueIdLookupProvider, this.sceneJoinDomainMapperProvider, this.groupResourceFactoryProvider, groupMapperFactory, groupDetailsMapperFactory, this.localDataStoreProvider);
        Fk0 firebaseAnalyticsFactory = new AnalyticsModule_ProvideFirebaseAnalyticsFactory(analyticsModule, (Fk0) this.applicationProvider);
        if (!(firebaseAnalyticsFactory instanceof uk0)) {
            firebaseAnalyticsFactory = new uk0<>(firebaseAnalyticsFactory);
        }
        this.analytics = firebaseAnalyticsFactory;
        // The bridge event logger is built from the wrapped analytics provider and the
        // dispatchers. The group repository, bridge repository, scene repository and ensemble
        // controller all take it.
        Fk0 bridgeEventLoggerFactory = new AnalyticsModule_ProvideBridgeEventLoggerFactory(analyticsModule, firebaseAnalyticsFactory, this.coroutineDispatchersProvider);
        this.bridgeEventLoggerProvider = !(bridgeEventLoggerFactory instanceof uk0) ? new uk0<>(bridgeEventLoggerFactory) : bridgeEventLoggerFactory;
        // The state mapper comes straight from its InstanceHolder and is shared by the group
        // repository and the scene repository.
        StateMapper_Factory stateMapperFactory = StateMapper_Factory.InstanceHolder.INSTANCE;
        // The group repository takes twelve providers. The group-light join repository and the
        // light store used here must already be assigned above.
        Fk0 hueGroupRepositoryFactory = new HueGroupRepository_Factory(this.localGroupStoreProvider, this.connectionMonitorProvider, this.returnCodeHandlerProvider, stateMapperFactory, this.loggerProvider, this.apiResultHandlerProvider, this.groupLightJoinRepositoryProvider, this.localLightStoreProvider, (Fk0) this.hueGroupDataSourceProvider, this.actionResultMapperProvider, this.bridgeEventLoggerProvider, this.coroutineDispatchersProvider);
        this.hueGroupRepositoryProvider = !(hueGroupRepositoryFactory instanceof uk0) ? new uk0<>(hueGroupRepositoryFactory) : hueGroupRepositoryFactory;
        // Resource sync needs both the light and group repositories, so it comes after the second
        // of them.
        this.resourceSyncUseCaseProvider = new ResourceSyncUseCase_Factory((Fk0) this.hueLightRepositoryProvider, (Fk0) this.hueGroupRepositoryProvider, this.coroutineDispatchersProvider, this.loggerProvider);
        Fk0 roomResourceFactoryFactory = RoomResourceFactory_Factory.InstanceHolder.INSTANCE;
        this.roomResourceFactoryProvider = !(roomResourceFactoryFactory instanceof uk0) ? new uk0<>(roomResourceFactoryFactory) : roomResourceFactoryFactory;
        Fk0 resourceLinkResourceFactoryFactory = ResourceLinkResourceFactory_Factory.InstanceHolder.INSTANCE;
        this.resourceLinkResourceFactoryProvider = !(resourceLinkResourceFactoryFactory instanceof uk0) ? new uk0<>(resourceLinkResourceFactoryFactory) : resourceLinkResourceFactoryFactory;
        // The bridge resource repository is another factory given the tk0 slot before the slot has
        // a delegate.
        this.bridgeResourceRepositoryProvider = new BridgeResourceRepository_Factory(this.roomResourceFactoryProvider, this.resourceLinkResourceFactoryProvider, this.localDataStoreProvider);
        this.localBridgeAuthStoreProvider = new LocalBridgeAuthStore_Factory((Fk0) this.transactionHelperProvider, this.bridgeAuthDaoProvider, this.transactionRunnerProvider, this.loggerProvider);
        this.upnpBridgeDiscovererProvider = new UPnPBridgeDiscoverer_Factory(this.coroutineDispatchersProvider, this.loggerProvider);
        // The Wi-Fi manager is taken from the application provider and is used only by the bridge
        // scanner factory on the next line.
        this.wifiManager = new AppModule_ProvideWifiManagerFactory(appModule, (Fk0) this.applicationProvider);
        this.bridgeScannerProvider = new BridgeScanner_Factory(this.loggerProvider, (Fk0) this.bridgeResourceRepositoryProvider, this.wifiManager);
        Fk0 bridgeDiscoveryMapperFactory = BridgeDiscoveryMapper_Factory.InstanceHolder.INSTANCE;
        this.bridgeDiscoveryMapperProvider = !(bridgeDiscoveryMapperFactory instanceof uk0) ? new uk0<>(bridgeDiscoveryMapperFactory) : bridgeDiscoveryMapperFactory;
        this.onlineBridgeDiscovererProvider = new OnlineBridgeDiscoverer_Factory(this.remoteClientProvider, this.loggerProvider, this.bridgeDiscoveryMapperProvider);
        Fk0 multicastDnsFactory = new MulticastDnsBridgeDiscoverer_Factory(this.contextProvider, this.loggerProvider, this.coroutineDispatchersProvider);
        this.multicastDnsBridgeDiscovererProvider = !(multicastDnsFactory instanceof uk0) ? new uk0<>(multicastDnsFactory) : multicastDnsFactory;
        // value unused
        int setInitMarker = xk0.a;
        // The capacity of four matches the four adds below. The list order is UPnP, scanner,
        // online and multicast DNS, and the list is passed to xk0 together with an empty
        // collection list and null.
        ArrayList discovererProviders = new ArrayList<>(4);
        List collectionProviders = Collections.emptyList();
        discovererProviders.add(this.upnpBridgeDiscovererProvider);
        discovererProviders.add(this.bridgeScannerProvider);
        discovererProviders.add(this.onlineBridgeDiscovererProvider);
        discovererProviders.add(this.multicastDnsBridgeDiscovererProvider);
        xk0 discoverersFactory = (xk0) (this.bridgeDiscoverersProvider = new xk0<>(discovererProviders, collectionProviders, null));
        // The discovery service depends on the set of discoverers, so all four discoverers must be
        // built before this line.
        Fk0 bridgeDiscoveryServiceFactory = new FeatureModule_ProvideBridgeDiscoveryServiceFactory(featureModule, discoverersFactory, this.loggerProvider);
        this.bridgeDiscoveryServiceProvider = !(bridgeDiscoveryServiceFactory instanceof uk0) ? new uk0<>(bridgeDiscoveryServiceFactory) : bridgeDiscoveryServiceFactory;
        // The bridge repository collects nine providers, including the tk0 slot and the discovery
        // service. The search use case and the sync bridges, connect and action use cases are
        // later built from this wrapped binding.
        Fk0 bridgeRepositoryFactory = new BridgeRepository_Factory(this.coroutineDispatchersProvider, this.localBridgeStoreProvider, (Fk0) this.bridgeResourceRepositoryProvider, this.loggerProvider, this.localBridgeAuthStoreProvider, this.localDataStoreProvider, this.prefManagerProvider, this.bridgeEventLoggerProvider, this.bridgeDiscoveryServiceProvider);
        if (!(bridgeRepositoryFactory instanceof uk0)) {
            bridgeRepositoryFactory = new uk0<>(bridgeRepositoryFactory);
        }
        this.bridgeRepositoryProvider = bridgeRepositoryFactory;
        this.bridgeSearchUseCaseProvider = new BridgeSearchUseCase_Factory(bridgeRepositoryFactory, this.coroutineDispatchersProvider);
        // The raw factory is stored in its field, Impl adapts it to SyncTask.Factory, and wk0
        // makes it something the data sync worker factory can take.
        SyncTask_Factory syncTaskFactoryInstance = this.syncTaskFactory = new SyncTask_Factory(this.resourceSyncUseCaseProvider, this.prefManagerProvider, this.bridgeSearchUseCaseProvider, this.loggerProvider);
        SyncTask_Factory_Impl syncTaskFactoryImpl = new SyncTask_Factory_Impl(syncTaskFactoryInstance);
        this.syncTaskFactoryProvider = new wk0<>(syncTaskFactoryImpl);
        this.sceneBridgeJoinDaoProvider = new DatabaseModule_ProvideSceneBridgeJoinDaoFactory(databaseModule, (Fk0) this.roomDatabase);
        this.sceneLightStateDaoProvider = new DatabaseModule_ProvideSceneLightStateDaoFactory(databaseModule, (Fk0) this.roomDatabase);
        ImageStore_Factory imageStoreFactory = (ImageStore_Factory) (this.imageStoreProvider = new ImageStore_Factory((Fk0) this.applicationProvider, this.loggerProvider));
        // Hue target commands come from the preferences module, built from the image store, the
        // logger, scene DAO 2 and the dispatchers.
        Fk0 hueTargetCommandsFactory = new PreferencesModule_ProvideHueTargetCommandsFactory(preferencesModule, imageStoreFactory, this.loggerProvider, this.sceneDao2Provider, this.coroutineDispatchersProvider);
        this.hueTargetCommandsProvider = !(hueTargetCommandsFactory instanceof uk0) ? new uk0<>(hueTargetCommandsFactory) : hueTargetCommandsFactory;
        // The local scene store takes eight providers: three scene DAOs, the light DAO, the
        // runner, the helper, the target commands and the logger.
        this.localSceneStoreProvider = new LocalSceneStore_Factory(this.sceneDao2Provider, this.transactionRunnerProvider, this.sceneBridgeJoinDaoProvider, this.sceneLightStateDaoProvider, this.lightDaoProvider, (Fk0) this.transactionHelperProvider, this.hueTargetCommandsProvider, this.loggerProvider);
        Fk0 lightStateMapperFactory = new LightStateMapper_Factory(this.lightDaoProvider);
        this.lightStateMapperProvider = !(lightStateMapperFactory instanceof uk0) ? new uk0<>(lightStateMapperFactory) : lightStateMapperFactory;
        Fk0 localSceneLightStoreFactory = new LocalSceneLightStore_Factory((Fk0) this.transactionHelperProvider, this.sceneLightStateDaoProvider, this.lightStateMapperProvider, this.loggerProvider);
        this.localSceneLightStoreProvider = !(localSceneLightStoreFactory instanceof uk0) ? new uk0<>(localSceneLightStoreFactory) : localSceneLightStoreFactory;
        Fk0 lightToSceneLightStateMapperFactory = new LightToSceneLightStateMapper_Factory(this.sceneLightStateDaoProvider);
        this.lightToSceneLightStateMapperProvider = !(lightToSceneLightStateMapperFactory instanceof uk0) ? new uk0<>(lightToSceneLightStateMapperFactory) : lightToSceneLightStateMapperFactory;
        Fk0 sceneResourceFactoryFactory = SceneResourceFactory_Factory.InstanceHolder.INSTANCE;
        this.sceneResourceFactoryProvider = !(sceneResourceFactoryFactory instanceof uk0) ? new uk0<>(sceneResourceFactoryFactory) : sceneResourceFactoryFactory;
        Fk0 sceneLightResourceFactoryFactory = new SceneLightResourceFactory_Factory(this.lightDaoProvider);
        // value unused
        Object initMarkerAgain = uk0.a;
        this.sceneLightResourceFactoryProvider = !(sceneLightResourceFactoryFactory instanceof uk0) ? new uk0<>(sceneLightResourceFactoryFactory) : sceneLightResourceFactoryFactory;
        Fk0 sceneStateResourceFactoryFactory = SceneStateResourceFactory_Factory.InstanceHolder.INSTANCE;
        if (!(sceneStateResourceFactoryFactory instanceof uk0)) {
            sceneStateResourceFactoryFactory = new uk0<>(sceneStateResourceFactoryFactory);
        }
        this.sceneStateResourceFactoryProvider = sceneStateResourceFactoryFactory;
        SceneLightMapper_Factory sceneLightMapperFactory = SceneLightMapper_Factory.InstanceHolder.INSTANCE;
        // The scene data source is another consumer of the local data store slot. The cast keeps
        // the typed local that the scene repository is given next.
        HueSceneDataSource_Factory hueSceneDataSourceFactory = (HueSceneDataSource_Factory) (this.hueSceneDataSourceProvider = new HueSceneDataSource_Factory(this.sceneResourceFactoryProvider, this.sceneLightResourceFactoryProvider, sceneStateResourceFactoryFactory, sceneLightMapperFactory, this.sceneJoinDomainMapperProvider, this.localDataStoreProvider));
        // The scene-with-lights repository pulls together the scene stores, mappers, data source,
        // bridge join DAO, bridge store and event logger, and the result is wrapped.
        Fk0 sceneRepositoryFactory = new HueSceneWithLightsRepository_Factory(this.localSceneStoreProvider, this.localSceneLightStoreProvider, this.lightToSceneLightStateMapperProvider, this.apiResultHandlerProvider, stateMapperFactory, (Fk0) hueSceneDataSourceFactory, this.sceneBridgeJoinDaoProvider, this.localBridgeStoreProvider, this.bridgeEventLoggerProvider, this.loggerProvider);
        if (!(sceneRepositoryFactory instanceof uk0)) {
            sceneRepositoryFactory = new uk0<>(sceneRepositoryFactory);
        }
        this.hueSceneWithLightsRepositoryProvider = sceneRepositoryFactory;
        HueSceneLightEntity_Factory hueSceneLightEntityFactory = (HueSceneLightEntity_Factory) (this.hueSceneLightEntityProvider = new HueSceneLightEntity_Factory(sceneRepositoryFactory, this.coroutineDispatchersProvider));
        // The scenes syncer follows the same raw-factory, Impl and wk0 sequence as the sync task.
        // It is built from the scene light entity provider and the bridge search use case.
        ScenesSyncer_Factory scenesSyncerFactoryInstance = this.scenesSyncerFactory = new ScenesSyncer_Factory(hueSceneLightEntityFactory, this.bridgeSearchUseCaseProvider, this.loggerProvider);
        ScenesSyncer_Factory_Impl scenesSyncerFactoryImpl = new ScenesSyncer_Factory_Impl(scenesSyncerFactoryInstance);
        this.scenesSyncerFactoryProvider = new wk0<>(scenesSyncerFactoryImpl);
        Fk0 syncStateManagerFactory = new SyncStateManager_Factory(this.loggerProvider, this.prefManagerProvider, this.coroutineDispatchersProvider, this.connectionStateStoreProvider);
        if (!(syncStateManagerFactory instanceof uk0)) {
            syncStateManagerFactory = new uk0<>(syncStateManagerFactory);
        }
        this.syncStateManagerProvider = syncStateManagerFactory;
        // The data sync worker takes the sync task and scenes syncer factory providers, the
        // logger, and the sync state manager built just above.
        DataSyncWorker_Factory dataSyncWorkerFactoryInstance = this.dataSyncWorkerFactory = new DataSyncWorker_Factory(this.syncTaskFactoryProvider, this.loggerProvider, this.scenesSyncerFactoryProvider, syncStateManagerFactory);
        DataSyncWorker_Factory_Impl dataSyncWorkerFactoryImpl = new DataSyncWorker_Factory_Impl(dataSyncWorkerFactoryInstance);
        wk0 dataSyncWorkerInstance = (wk0) (this.dataSyncWorkerFactoryProvider = new wk0<>(dataSyncWorkerFactoryImpl));
        // The connection worker is built from the data sync worker's wk0 provider, so that
        // provider has to exist first.
        ConnectionWorker_Factory connectionWorkerFactoryInstance = this.connectionWorkerFactory = new ConnectionWorker_Factory(this.coroutineDispatchersProvider, this.connectionMonitorProvider, this.remoteClientProvider, dataSyncWorkerInstance, this.loggerProvider);
        ConnectionWorker_Factory_Impl connectionWorkerFactoryImpl = new ConnectionWorker_Factory_Impl(connectionWorkerFactoryInstance);
        this.connectionWorkerFactoryProvider = new wk0<>(connectionWorkerFactoryImpl);
        MaintenanceWorker_Factory maintenanceWorkerFactoryInstance = this.maintenanceWorkerFactory = new MaintenanceWorker_Factory(this.loggerProvider);
        MaintenanceWorker_Factory_Impl maintenanceWorkerFactoryImpl = new MaintenanceWorker_Factory_Impl(maintenanceWorkerFactoryInstance);
        this.maintenanceWorkerFactoryProvider = new wk0<>(maintenanceWorkerFactoryImpl);
        // This is the binding the tk0 slot was waiting for. It takes ten providers, among them the
        // connection and maintenance worker factories, which could only be made after the slot was
        // already in use.
        AppModule_ProvideLocalDataStoreFactory localDataStoreFactory = new AppModule_ProvideLocalDataStoreFactory(appModule, this.prefManagerProvider, this.localBridgeListUseCaseProvider, this.coroutineDispatchersProvider, this.bridgeResourceDaoProvider, this.bridgeAuthDaoProvider, this.loggerProvider, this.connectionWorkerFactoryProvider, this.maintenanceWorkerFactoryProvider, this.connectionStateStoreProvider);
        Fk0 localDataStoreDelegate = (Object) localDataStoreFactory instanceof uk0 ? localDataStoreFactory : new uk0<>(localDataStoreFactory);
        // Completes the deferred local data store binding; it may be set only once.
        tk0 deferredLocalDataStore = (tk0) this.localDataStoreProvider;
        // A slot that already has a delegate throws IllegalStateException instead of being
        // silently replaced.
        if (deferredLocalDataStore.a != null) {
            throw new IllegalStateException();
        }
        // From here on, the light and group data sources, the bridge resource repository, the
        // bridge repository and the scene data source, all built earlier with the empty slot,
        // resolve through this delegate.
        deferredLocalDataStore.a = localDataStoreDelegate;
        // The status watcher is built after the slot has been filled, but like the earlier
        // consumers it is given the slot, not the delegate.
        Fk0 connectionStatusWatcherFactory = new ConnectionStatusWatcher_Factory(this.localDataStoreProvider, this.connectionStateStoreProvider, this.loggerProvider, this.coroutineDispatchersProvider);
        this.connectionStatusWatcherProvider = !(connectionStatusWatcherFactory instanceof uk0) ? new uk0<>(connectionStatusWatcherFactory) : connectionStatusWatcherFactory;
        Fk0 settingsStoreFactory = new SettingsStore_Factory(this.sharedPreferencesProvider);
        this.settingsStoreProvider = !(settingsStoreFactory instanceof uk0) ? new uk0<>(settingsStoreFactory) : settingsStoreFactory;
        // The service manager uses the settings store made on the line above, and the notifier and
        // notification controller depend on it.
        Fk0 serviceManagerFactory = new ServiceManager_Factory((Fk0) this.applicationProvider, this.settingsStoreProvider, this.loggerProvider, this.coroutineDispatchersProvider);
        this.serviceManagerProvider = !(serviceManagerFactory instanceof uk0) ? new uk0<>(serviceManagerFactory) : serviceManagerFactory;
        GroupListSource_Factory groupListSourceFactory = new GroupListSource_Factory(this.localGroupStoreProvider);
        Fk0 groupListSource;
        // The same wrap-unless-uk0 rule as the other bindings, written as an if and else.
        if ((Object) groupListSourceFactory instanceof uk0) {
            groupListSource = groupListSourceFactory;
        } else {
            groupListSource = new uk0<>(groupListSourceFactory);
        }
        this.groupListSourceProvider = groupListSource;
        // The group status use case reads the group list source, the local data store slot, the
        // connection state store, the logger and the dispatchers.
        this.groupStatusUseCaseProvider = new GroupStatusUseCase_Factory(groupListSource, this.localDataStoreProvider, this.connectionStateStoreProvider, this.loggerProvider, this.coroutineDispatchersProvider);
        Fk0 notifierProviderFactory = new NotifierProvider_Factory(this.loggerProvider, this.serviceManagerProvider, this.coroutineDispatchersProvider, this.settingsStoreProvider, this.groupStatusUseCaseProvider);
        this.notifierProviderProvider = !(notifierProviderFactory instanceof uk0) ? new uk0<>(notifierProviderFactory) : notifierProviderFactory;
        // The sync bridges, connect bridge and bridge action use cases all share the one wrapped
        // bridge repository binding.
        Fk0 syncBridgesFactory = new SyncBridges_Factory(this.bridgeRepositoryProvider, this.coroutineDispatchersProvider);
        this.syncBridgesProvider = !(syncBridgesFactory instanceof uk0) ? new uk0<>(syncBridgesFactory) : syncBridgesFactory;
        Fk0 connectNewBridgeFactory = new ConnectNewBridgeUseCase_Factory(this.bridgeRepositoryProvider, this.coroutineDispatchersProvider);
        this.connectNewBridgeUseCaseProvider = !(connectNewBridgeFactory instanceof uk0) ? new uk0<>(connectNewBridgeFactory) : connectNewBridgeFactory;
        Fk0 bridgeActionFactory = new BridgeActionUseCase_Factory(this.bridgeRepositoryProvider, this.coroutineDispatchersProvider);
        this.bridgeActionUseCaseProvider = !(bridgeActionFactory instanceof uk0) ? new uk0<>(bridgeActionFactory) : bridgeActionFactory;
        this.alarmDaoProvider = new DatabaseModule_ProvideAlarmDaoFactory(databaseModule, (Fk0) this.roomDatabase);
        Fk0 billingDatabaseFactory = new StorageModule_ProvideLocalBillingDbFactory(storageModule, (Fk0) this.applicationProvider);
        this.billingDatabase = !(billingDatabaseFactory instanceof uk0) ? new uk0<>(billingDatabaseFactory) : billingDatabaseFactory;
        // The notification channel factory is reused by both the network watcher notifier and the
        // app environment.
        this.notificationChannelFactoryProvider = new NotificationChannelFactory_Factory((Fk0) this.applicationProvider, this.sharedPreferencesProvider);
        this.notificationNetworkWatcherNotifierProvider = new NotificationNetworkWatcherNotifier_Factory((Fk0) this.applicationProvider, this.notificationChannelFactoryProvider);
        Fk0 notificationHolderFactory = new AppModule_ProvideNotificationHolderFactory(appModule, (Fk0) this.applicationProvider);
        this.notificationHolderProvider = !(notificationHolderFactory instanceof uk0) ? new uk0<>(notificationHolderFactory) : notificationHolderFactory;
        Fk0 resourcesFactory = new AppModule_ProvideResourcesFactory(appModule, (Fk0) this.applicationProvider);
        this.resources = !(resourcesFactory instanceof uk0) ? new uk0<>(resourcesFactory) : resourcesFactory;
        this.appEnvironmentProvider = new AppEnvironment_Factory((Fk0) this.applicationProvider, this.resources, this.sharedPreferencesProvider, this.notificationChannelFactoryProvider);
        // The notification builder depends on the holder, preferences, pref manager, dispatchers,
        // application and environment, all of which are assigned above.
        this.notificationBuilderProvider = new NotificationBuilder_Factory(this.notificationHolderProvider, this.sharedPreferencesProvider, this.prefManagerProvider, this.coroutineDispatchersProvider, (Fk0) this.applicationProvider, this.appEnvironmentProvider, this.loggerProvider);
        // The notification controller takes nine providers, including the service manager, the
        // local data store slot and the group store.
        Fk0 notificationControllerFactory = new NotificationController_Factory((Fk0) this.applicationProvider, this.notificationNetworkWatcherNotifierProvider, this.notificationBuilderProvider, this.settingsStoreProvider, this.localDataStoreProvider, this.serviceManagerProvider, this.coroutineDispatchersProvider, this.localGroupStoreProvider, this.loggerProvider);
        this.notificationControllerProvider = !(notificationControllerFactory instanceof uk0) ? new uk0<>(notificationControllerFactory) : notificationControllerFactory;
        this.sceneUseCaseProvider = new SceneUseCase_Factory((Fk0) this.hueSceneWithLightsRepositoryProvider, this.coroutineDispatchersProvider);
        this.hueSceneBitmapControllerProvider = new HueSceneBitmapController_Factory(this.imageStoreProvider, this.loggerProvider, this.sceneDao2Provider, this.coroutineDispatchersProvider);
        // The image editor comes from the feature module and is built from the scene use case and
        // the bitmap controller.
        Fk0 imageEditorFactory = new FeatureModule_ProvideImageEditorFactory(featureModule, this.sceneUseCaseProvider, this.hueSceneBitmapControllerProvider);
        this.imageEditorProvider = !(imageEditorFactory instanceof uk0) ? new uk0<>(imageEditorFactory) : imageEditorFactory;
        DatabaseModule_ProvideSceneDaoFactory sceneDaoFactory = (DatabaseModule_ProvideSceneDaoFactory) (this.sceneDaoProvider = new DatabaseModule_ProvideSceneDaoFactory(databaseModule, (Fk0) this.roomDatabase));
        Fk0 sceneLocalSourceFactory = new SceneLocalSource_Factory(sceneDaoFactory);
        this.sceneLocalSourceProvider = !(sceneLocalSourceFactory instanceof uk0) ? new uk0<>(sceneLocalSourceFactory) : sceneLocalSourceFactory;
        // The three light-parameter providers share the light repository and the dispatchers, and
        // are left unwrapped.
        this.setLightsBrightnessParamsProvider = new SetLightsBrightnessParams_Factory((Fk0) this.hueLightRepositoryProvider, this.coroutineDispatchersProvider);
        this.setLightHueParamsProvider = new SetLightHueParams_Factory((Fk0) this.hueLightRepositoryProvider, this.coroutineDispatchersProvider);
        this.setRGBColorParamsProvider = new SetRGBColorParams_Factory((Fk0) this.hueLightRepositoryProvider, this.coroutineDispatchersProvider);
        // The light controller binding is built directly from the three parameter providers,
        // without the uk0 check.
        this.lightControllerProvider = new LightControllerImpl_Factory<>(this.setLightsBrightnessParamsProvider, this.setLightHueParamsProvider, this.setRGBColorParamsProvider);
        // The scene light controller is built from the dispatchers, the scene light store and the
        // light controller, so it has to come after all three.
        Fk0 sceneLightControllerFactory = new AppModule_ProvideSceneLightControllerFactory(appModule, this.coroutineDispatchersProvider, this.localSceneLightStoreProvider, this.lightControllerProvider);
        this.sceneLightControllerProvider = !(sceneLightControllerFactory instanceof uk0) ? new uk0<>(sceneLightControllerFactory) : sceneLightControllerFactory;
        Fk0 imageSaverFactory = SharedPreferenceImageSaver_Factory.InstanceHolder.INSTANCE;
        this.sharedPreferenceImageSaverProvider = !(imageSaverFactory instanceof uk0) ? new uk0<>(imageSaverFactory) : imageSaverFactory;
        this.applicationStorageProvider = new AppModule_ProvideApplicationStorageFactory(appModule, (Fk0) this.applicationProvider);
        this.resourcesWrapperProvider = new AppModule_ProvideResourcesWrapperFactory(appModule, this.contextProvider);
        this.appConfigurationProvider = new AppModule_ProvideAppConfigurationFactory(appModule);
        this.groupSceneDaoProvider = new DatabaseModule_ProvideGroupSceneDaoFactory(databaseModule, (Fk0) this.roomDatabase);
        // Like the logger and the transaction runner, the ensemble controller factory is kept bare
        // in one field and wrapped in another.
        Fk0 ensembleControllerFactoryInstance = new EnsembleController_Factory(this.localDataStoreProvider, this.prefManagerProvider, this.bridgeEventLoggerProvider, this.loggerProvider, this.coroutineDispatchersProvider);
        this.ensembleControllerFactory = ensembleControllerFactoryInstance;
        this.ensembleControllerProvider = !(ensembleControllerFactoryInstance instanceof uk0) ? new uk0<>(ensembleControllerFactoryInstance) : ensembleControllerFactoryInstance;
        Fk0 ensembleDefaultsFactory = EnsembleDefaults_Factory.InstanceHolder.INSTANCE;
        this.ensembleDefaultsProvider = !(ensembleDefaultsFactory instanceof uk0) ? new uk0<>(ensembleDefaultsFactory) : ensembleDefaultsFactory;
    }
}
