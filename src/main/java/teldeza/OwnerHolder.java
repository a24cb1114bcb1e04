package teldeza;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase;
import app.fenlalia.dataAndroid.LocalBillingDb;
import app.fenlalia.groupDetail.GroupDetailActivity;
import app.fenlalia.services.notification.automation.MonitorService;

import com.jalbenix.fenlalia.FenlaLiaApplication;
import com.jalbenix.fenlalia.home.HomeActivity;
import com.jalbenix.fenlalia.intro.IntroActivity;
import com.jalbenix.quicktiles.services.FenlaLiaTileService1;
import com.jalbenix.quicktiles.services.FenlaLiaTileService10;
import com.jalbenix.quicktiles.services.FenlaLiaTileService11;
import com.jalbenix.quicktiles.services.FenlaLiaTileService12;
import com.jalbenix.quicktiles.services.FenlaLiaTileService13;
import com.jalbenix.quicktiles.services.FenlaLiaTileService14;
import com.jalbenix.quicktiles.services.FenlaLiaTileService15;
import com.jalbenix.quicktiles.services.FenlaLiaTileService2;
import com.jalbenix.quicktiles.services.FenlaLiaTileService3;
import com.jalbenix.quicktiles.services.FenlaLiaTileService4;
import com.jalbenix.quicktiles.services.FenlaLiaTileService5;
import com.jalbenix.quicktiles.services.FenlaLiaTileService6;
import com.jalbenix.quicktiles.services.FenlaLiaTileService7;
import com.jalbenix.quicktiles.services.FenlaLiaTileService8;
import com.jalbenix.quicktiles.services.FenlaLiaTileService9;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.Objects;
import java.util.Set;

/**
 * This holds the application-wide providers and the per-target injector factories. The factories
 * are non-static inner classes, so every factory instance keeps a reference to this holder.
 */
public final class OwnerHolder implements AndroidInjector2 {

  /**
   * The type is CoreComponent even though the name reads like a module. Go by the type when wiring
   * it.
   */
  public final CoreComponent appModule;

  public final FenlaLiaApplication application;

  /**
   * This is a separate DatabaseModule instance, distinct from appModule above. Don't merge the two
   * when only the names look alike.
   */
  public final DatabaseModule appModule2;

  /**
   * These providers hold the injector factories for activities, services and the receiver. The
   * wildcard type means callers must cast what they get back to the factory type.
   */
  public Fk0<?> introActivityInjector;

  public Fk0<?> homeActivityInjector;

  public Fk0<?> createSceneActivityInjector;

  public Fk0<?> editGroupActivityInjector;

  public Fk0<?> groupDetailActivityInjector;

  public Fk0<?> notificationServiceInjector;

  public Fk0<?> monitorServiceInjector;

  public Fk0<?> screenReceiverInjector;

  public Fk0<?> notificationActionsActivityInjector;

  /**
   * There is one provider for each quick-settings tile service, 1 through 15. Declaration order
   * here does not match tile number, so go by the number in each field name when adding or
   * removing a tile.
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

  /**
   * Firebase instances are held behind providers like every other dependency, rather than being
   * looked up directly where they are used.
   */
  public Fk0<FirebaseCrashlytics> crashlytics;

  public Fk0<FenlaLiaApplication> applicationProvider;

  public Fk0<Context> contextProvider;

  public Fk0<CrashlyticsWrapper> crashlyticsWrapperProvider;

  public Fk0<Logger3> loggerProvider;

  public Fk0<ScreenStateReceiverRegistrar> screenStateReceiverRegistrarProvider;

  public Fk0<SharedPreferences> sharedPreferencesProvider;

  public Fk0<NotificationSettings> notificationSettingsProvider;

  public Fk0<FenlaLiaRoomDatabase> roomDatabase;

  public Fk0<RoomTransactionRunner> roomTransactionRunnerProvider;

  public Fk0<TransactionRunner> transactionRunnerProvider;

  public Fk0<DatabaseAccessor> databaseAccessorProvider;

  public Fk0<BaseDao> baseDaoProvider;

  public Fk0<BridgeConfig> bridgeConfigProvider;

  public Fk0<CoroutineDispatchers> coroutineDispatchersProvider;

  public Fk0<ConnectionStateSource> connectionStateSourceProvider;

  public Fk0<ConnectionObserver> connectionObserverProvider;

  public Fk0<HueConnectionTriggers> hueConnectionTriggersProvider;

  public Fk0<NetworkMonitor> networkMonitorProvider;

  public Fk0<NetworkReceiverManager> networkReceiverManagerProvider;

  public Fk0<PrefManager> prefManagerProvider;

  public Fk0<BridgeDao> bridgeDaoProvider;

  public Fk0<BridgeDiscoverySyncer> bridgeDiscoverySyncerProvider;

  public Fk0<LocalBridgeListUseCase> localBridgeListUseCaseProvider;

  public Fk0<BridgeAuthDao> bridgeAuthDaoProvider;

  public Fk0<BridgeConnector> bridgeConnectorProvider;

  public Fk0<ConnectionMonitor> connectionMonitorProvider;

  public Fk0<ApiClient> apiClientProvider;

  public Fk0<LightDao> lightDaoProvider;

  public Fk0<LocalLightStore> localLightStoreProvider;

  public Fk0<ReturnCodeHandler> returnCodeHandlerProvider;

  public Fk0<ActionResultMapper> actionResultMapperProvider;

  public Fk0<HueLightMapper> hueLightMapperProvider;

  public Fk0<NameLookup> nameLookupProvider;

  public Fk0<LocalDataStore> localDataStoreProvider;

  public Fk0<HueLightDataSource> hueLightDataSourceProvider;

  public Fk0<ApiResultHandler> apiResultHandlerProvider;

  public Fk0<HueLightRepository> hueLightRepositoryProvider;

  public Fk0<GroupDao> groupDaoProvider;

  public Fk0<AppContext> appContextProvider;

  public Fk0<LocalGroupStore> localGroupStoreProvider;

  public Fk0<GroupLightJoinRepository> groupLightJoinRepositoryProvider;

  public Fk0<HueIdLookup> hueIdLookupProvider;

  public Fk0<SceneDao2> sceneDaoProvider;

  public Fk0<GroupMapper> groupMapperProvider;

  public Fk0<DefaultComponent> defaultComponentProvider;

  public Fk0<HueGroupDataSource> hueGroupDataSourceProvider;

  public Fk0<FirebaseAnalytics> analytics;

  public Fk0<BridgeEventLogger> bridgeEventLoggerProvider;

  public Fk0<HueGroupRepository> hueGroupRepositoryProvider;

  public Fk0<SyncLightsAndGroups> syncLightsAndGroupsProvider;

  public Fk0<BridgeEntityMapper> bridgeEntityMapperProvider;

  public Fk0<BridgeAuthMapper> bridgeAuthMapperProvider;

  public Fk0<BridgeDataSource> bridgeDataSourceProvider;

  public Fk0<LocalBridgeAuthStore> localBridgeAuthStoreProvider;

  public Fk0<UPnPBridgeDiscoverer> upnpBridgeDiscovererProvider;

  /**
   * The system WifiManager is provided here so the bridge scanner and discoverers can obtain it
   * through injection.
   */
  public Fk0<WifiManager> wifiManager;

  public Fk0<BridgeScanner> bridgeScannerProvider;

  public Fk0<BridgeDiscoveryMapper> bridgeDiscoveryMapperProvider;

  public Fk0<NupNpBridgeDiscoverer> nupnpBridgeDiscovererProvider;

  public Fk0<MulticastDnsBridgeDiscoverer> multicastDnsBridgeDiscovererProvider;

  /**
   * Several BridgeDiscoverer implementations feed this set: UPnP, N-UPnP and multicast DNS,
   * declared just above. As a Set, it holds no duplicate entries.
   */
  public Fk0<Set<BridgeDiscoverer>> bridgeDiscoverersProvider;

  /**
   * The coordinator is declared after the discoverer set it works with.
   */
  public Fk0<BridgeDiscoveryCoordinator> bridgeDiscoveryCoordinatorProvider;

  public Fk0<BridgeRepository> bridgeRepositoryProvider;

  public Fk0<BridgeSearchUseCase> bridgeSearchUseCaseProvider;

  /**
   * This is held directly rather than through a provider.
   */
  public LazyDependencies lazyDependencies;

  public Fk0<SyncTask.Factory> syncTaskFactoryProvider;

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

  public Fk0<HueSceneWithLightsRepository> hueSceneWithLightsRepositoryProvider;

  public Fk0<SyncScenesUseCase> syncScenesUseCaseProvider;

  /**
   * Each Creator field is paired with the factory provider declared after it. The Creator is
   * stored directly, and its factory is exposed through the provider.
   */
  public ScenesSyncerCreator scenesSyncerCreator;

  public Fk0<ScenesSyncer.ScenesSyncerFactory> scenesSyncerFactoryProvider;

  public Fk0<SyncTriggers> syncTriggersProvider;

  /**
   * This follows the same creator-then-factory-provider pairing as scenesSyncerCreator.
   */
  public BridgeSyncManagerCreator bridgeSyncManagerCreator;

  public Fk0<BridgeSyncManager.BridgeSyncManagerFactory> bridgeSyncManagerFactoryProvider;

  /**
   * This follows the same creator-then-factory-provider pairing.
   */
  public BridgeServiceCreator bridgeServiceCreator;

  public Fk0<BridgeService.BridgeServiceFactory> bridgeServiceFactoryProvider;

  /**
   * This follows the same creator-then-factory-provider pairing.
   */
  public BridgeConfigServiceCreator bridgeConfigServiceCreator;

  public Fk0<BridgeConfigService.BridgeConfigServiceFactory> bridgeConfigServiceFactoryProvider;

  public Fk0<ConnectionManagerWatchDog> connectionManagerWatchDogProvider;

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

  /**
   * Android Resources are provided alongside AppEnvironment, which is declared next. Both come
   * from the application context.
   */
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

  /**
   * This provider is typed to the concrete implementation. The next field exposes the same element
   * type through the LightController interface, so consumers can depend on the interface alone.
   */
  public Fk0<LightControllerImpl<LightItemModel>> lightControllerImplProvider;

  public Fk0<LightController<LightItemModel>> lightControllerProvider;

  public Fk0<AppExecutors> appExecutorsProvider;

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
     * The marker argument is accepted but not stored. Callers still have to supply one to
     * construct the factory.
     */
    public Tile15Factory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      // A null instance passes this cast without error, so the requireNonNull on the next line is
      // what rejects null. An instance of the wrong class fails here with ClassCastException, so
      // each factory must only receive its own tile service.
      FenlaLiaTileService15 module = (FenlaLiaTileService15) instance;
      // This throws NullPointerException before any injector is built, so no injector ever holds a
      // null target.
      Objects.requireNonNull(module);
      return new Tile15MembersInjector(module, null);
    }
  }

  /**
   * This is the same cast-then-requireNonNull pattern as Tile15Factory. The cast type and the
   * injector class must name the same tile number.
   */
  public final class Tile14Factory implements AndroidInjector2.AndroidInjectorFactory {
    public Tile14Factory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService14 module = (FenlaLiaTileService14) instance;
      Objects.requireNonNull(module);
      return new Tile14MembersInjector(module, null);
    }
  }

  /**
   * The class name differs in style from Tile14Factory, but the behaviour is identical: it casts
   * to service 13 and builds its injector.
   */
  public final class FenlaLiaTileService13InjectorFactory implements AndroidInjector2.AndroidInjectorFactory {
    public FenlaLiaTileService13InjectorFactory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService13 module = (FenlaLiaTileService13) instance;
      Objects.requireNonNull(module);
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

  /**
   * The tile 9 through tile 1 factories follow the same pattern. Keep each cast type matched to
   * its injector class.
   */
  public final class Tile9Factory implements AndroidInjector2.AndroidInjectorFactory {
    public Tile9Factory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService9 module = (FenlaLiaTileService9) instance;
      Objects.requireNonNull(module);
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
      // Unlike the other factories, this passes only the target to its injector, with no second
      // argument.
      return new MonitorServiceMembersInjector(module);
    }
  }

  public final class GroupDetailActivityFactory implements AndroidInjector2.AndroidInjectorFactory {
    public GroupDetailActivityFactory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      GroupDetailActivity module = (GroupDetailActivity) instance;
      Objects.requireNonNull(module);
      // This cast-then-check pattern is the same as in the tile factories. A
      // non-GroupDetailActivity argument fails at runtime, not at compile time.
      return new GroupDetailActivityComponent(module, null);
    }
  }

  public final class HomeActivityFactory implements AndroidInjector2.AndroidInjectorFactory {
    public HomeActivityFactory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      HomeActivity module = (HomeActivity) instance;
      Objects.requireNonNull(module);
      // A new ActivityModule is created on every call, so two HomeActivity instances never share
      // module state through this path.
      return new HomeActivityComponent(new ActivityModule(), module, null);
    }
  }

  /**
   * IntroActivity's component takes only the target and a null second argument. It gets no
   * ActivityModule, unlike HomeActivity.
   */
  public final class IntroActivityFactory implements AndroidInjector2.AndroidInjectorFactory {
    public IntroActivityFactory(ComponentMarker marker) {}

    @Override
    public AndroidInjector2 create(Object instance) {
      IntroActivity module = (IntroActivity) instance;
      Objects.requireNonNull(module);
      return new IntroActivityComponent(module, null);
    }
  }
}
