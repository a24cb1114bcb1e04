/*
 * Wires objects into the public fields of the app's activities, services, fragments and quick-tile
 * services. The outer class keeps shared Fk0 holders for stores, DAOs, repositories, loggers and
 * settings, and its inner classes read them through OwnerHolder.this. Each inner class named
 * ...Factory casts an Object to one target type, rejects null through Objects.requireNonNull and
 * returns a new injector; the injectors here then cast again in a(Object) and assign fields.
 * GroupDetailActivityInjector builds its per-activity holders once, in dependency order, in its
 * constructor. Its fragment injectors reuse those holders through createInjectorMap and
 * createViewModelFactory, so fragments of one activity draw on that activity's holders.
 */
package teldeza;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase;
import app.fenlalia.dataAndroid.LocalBillingDb;
import app.fenlalia.editgroup.EditGroupActivity;
import app.fenlalia.groupDetail.GroupDetailActivity;
import app.fenlalia.groupDetail.color.GroupColorFragment;
import app.fenlalia.groupDetail.lights.GroupLightsFragment;
import app.fenlalia.groupDetail.scenes.GroupScenesFragment;
import app.fenlalia.notification.NotificationActionsActivity;
import app.fenlalia.services.notification.NotificationService;
import app.fenlalia.services.notification.ScreenReceiver;
import app.fenlalia.services.notification.automation.MonitorService;
import app.fenlalia.ui_scenedetail.CreateSceneActivity;
import app.fenlalia.ui_scenedetail.CreateSceneFragment;

import com.jalbenix.fenlalia.FenlaLiaApplication;
import com.jalbenix.fenlalia.home.HomeActivity;
import com.jalbenix.fenlalia.intro.IntroActivity;
import com.jalbenix.quicktiles.services.FenlaLiaTileService1;
import com.jalbenix.quicktiles.services.FenlaLiaTileService14;
import com.jalbenix.quicktiles.services.FenlaLiaTileService15;
import com.jalbenix.quicktiles.services.FenlaLiaTileService7;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The raw Fk0 and Map locals, and the passing of raw holders into generic parameters, would
 * otherwise raise rawtypes and unchecked warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OwnerHolder implements qk0 {
  public final CoreComponent coreComponent;

  // NotificationServiceMembersInjector passes this field, not applicationProvider, to the
  // BillingManager it builds on each injection.
  public final FenlaLiaApplication application;

  // NotificationServiceMembersInjector requires this to be non-null before it reads the
  // group-light join DAO from the database.
  public final DatabaseModule databaseModule;

  // Holders of per-target injector factories. GroupDetailActivityInjector.createInjectorMap keys
  // nine of them by activity, service or receiver class. They are not final, so they can be
  // assigned after construction.
  public Fk0<?> introActivityInjectorFactoryProvider;

  public Fk0<?> homeActivityInjectorFactoryProvider;

  public Fk0<?> createSceneActivityInjectorFactoryProvider;

  public Fk0<?> editGroupActivityInjectorFactoryProvider;

  public Fk0<?> groupDetailActivityInjectorFactoryProvider;

  public Fk0<?> notificationServiceInjectorFactoryProvider;

  public Fk0<?> monitorServiceInjectorFactoryProvider;

  public Fk0<?> screenReceiverInjectorFactoryProvider;

  public Fk0<?> notificationActionsActivityInjectorFactoryProvider;

  // createInjectorMap leaves these fifteen tile-service holders out of its class-keyed map.
  public Fk0<?> tileService1InjectorFactoryProvider;

  public Fk0<?> tileService2InjectorFactoryProvider;

  public Fk0<?> tileService3InjectorFactoryProvider;

  public Fk0<?> tileService4InjectorFactoryProvider;

  public Fk0<?> tileService5InjectorFactoryProvider;

  public Fk0<?> tileService6InjectorFactoryProvider;

  public Fk0<?> tileService7InjectorFactoryProvider;

  public Fk0<?> tileService8InjectorFactoryProvider;

  public Fk0<?> tileService9InjectorFactoryProvider;

  public Fk0<?> tileService10InjectorFactoryProvider;

  public Fk0<?> tileService11InjectorFactoryProvider;

  public Fk0<?> tileService12InjectorFactoryProvider;

  public Fk0<?> tileService13InjectorFactoryProvider;

  public Fk0<?> tileService14InjectorFactoryProvider;

  public Fk0<?> tileService15InjectorFactoryProvider;

  public Fk0<FirebaseCrashlytics> crashlyticsProvider;

  // Passed as the application holder to the BillingManagerFactory made for each
  // GroupDetailActivityInjector.
  public Fk0<FenlaLiaApplication> applicationProvider;

  // Shared by SceneColorPaletteFactory, DisplayInfoFactory and SceneColorHelperFactory in
  // GroupDetailActivityInjector.
  public Fk0<Context> contextProvider;

  public Fk0<AnalyticsTracker> analyticsTrackerProvider;

  // Every a(Object) injector shown here sets both a Logger field and a Logger3 field on its
  // target, from this holder and logger3Provider.
  public Fk0<Logger> loggerProvider;

  public Fk0<BroadcastStarter> broadcastStarterProvider;

  // Read by NotificationServiceMembersInjector for NotificationViewModel, and passed as the last
  // argument to PreferencesViewModelFactory.create.
  public Fk0<SharedPreferences> sharedPreferencesProvider;

  public Fk0<SettingsStore> settingsStoreProvider;

  // NotificationServiceMembersInjector reads the group-light join DAO straight from this database
  // on each injection.
  public Fk0<FenlaLiaRoomDatabase> databaseProvider;

  public Fk0<BridgeDao> bridgeDaoProvider;

  public Fk0<TransactionRunner> transactionRunnerProvider;

  public Fk0<GroupDao> groupDaoProvider;

  public Fk0<LightDao> lightDaoProvider;

  public Fk0<LocalBridgeStore> localBridgeStoreProvider;

  public Fk0<Logger3> logger3Provider;

  public Fk0<ConnectionDropTracker> connectionDropTrackerProvider;

  public Fk0<SceneLightStateDao> sceneLightStateDaoProvider;

  public Fk0<ForegroundServiceHelper> foregroundServiceHelperProvider;

  public Fk0<BridgeConfigDao> bridgeConfigDaoProvider;

  public Fk0<SceneBridgeJoinDao> sceneBridgeJoinDaoProvider;

  public Fk0<LocalGroupStore> localGroupStoreProvider;

  // The most widely shared holder here: it feeds intro, edit-group, group-detail and bridge-state
  // factories, and NotificationService's group loader through uk0.a.
  public Fk0<LocalDataStore> localDataStoreProvider;

  public Fk0<GroupRepository> groupRepositoryProvider;

  public Fk0<ApiResultHandler> apiResultHandlerProvider;

  public Fk0<SceneRepository> sceneRepositoryProvider;

  public Fk0<LightStateDao> lightStateDaoProvider;

  public Fk0<GroupLightJoinDao> groupLightJoinDaoProvider;

  public Fk0<SensorRepository> sensorRepositoryProvider;

  // Used by ObserveGroupScenesFactory and GetGroupWithLightsFactory.
  // NotificationServiceMembersInjector builds a new GroupLightJoinRepository of its own instead.
  public Fk0<GroupLightJoinRepository> groupLightJoinRepositoryProvider;

  public Fk0<BridgeDiscovery> bridgeDiscoveryProvider;

  public Fk0<GroupSceneDao> groupSceneDaoProvider;

  public Fk0<LightDiscovery> lightDiscoveryProvider;

  public Fk0<BridgeEventLogger> bridgeEventLoggerProvider;

  // Feeds ToggleLights, SetLightsState, DeleteGroup, SetLightsBrightness and ApplySceneUseCase.
  // The three uses typed as raw Fk0 reach this field without its type argument.
  public Fk0<LightRepository> lightRepositoryProvider;

  public Fk0<LocalBridgeAuthStore> localBridgeAuthStoreProvider;

  // Used by GetExistingConnection, ObserveGroups, ObserveGroupLights, ToggleGroupPower,
  // SyncBridges and RefreshBridges. GroupDetailActivityInjector.a also builds a ToggleGroupPower
  // from it directly.
  public Fk0<BridgeRepository> bridgeRepositoryProvider;

  public Fk0<SceneDao> sceneDaoProvider;

  public Fk0<SensorDao> sensorDaoProvider;

  public Fk0<SceneImageStore> sceneImageStoreProvider;

  public Fk0<LocalSensorStore> localSensorStoreProvider;

  public Fk0<LocalSceneOrderStore> localSceneOrderStoreProvider;

  public Fk0<ShortcutManagerHelper> shortcutManagerHelperProvider;

  public Fk0<ThemeSettings> themeSettingsProvider;

  public Fk0<ServiceManager> serviceManagerProvider;

  // Read by NotificationServiceMembersInjector for its BillingManager and by BillingManagerFactory
  // in GroupDetailActivityInjector.
  public Fk0<LocalBillingDb> billingDbProvider;

  public Fk0<ProStatusRepository> proStatusRepositoryProvider;

  public Fk0<IconRepository> iconRepositoryProvider;

  public Fk0<NotificationSettings> notificationSettingsProvider;

  // Each call returns a new injector for the given tile service. The factory itself holds no
  // state.
  public final class Tile15Factory implements qk0.a {
    public Tile15Factory() {}

    @Override
    public qk0 a(Object instance) {
      // The cast runs before the null check. A wrong type fails here with ClassCastException,
      // while null passes the cast and is then rejected by requireNonNull with
      // NullPointerException.
      FenlaLiaTileService15 service = (FenlaLiaTileService15) instance;
      Objects.requireNonNull(service);
      return new Tile15MembersInjector(service);
    }
  }

  // Same cast-then-check steps as Tile15Factory, for FenlaLiaTileService14.
  public final class Tile14Factory implements qk0.a {
    public Tile14Factory() {}

    @Override
    public qk0 a(Object instance) {
      FenlaLiaTileService14 service = (FenlaLiaTileService14) instance;
      Objects.requireNonNull(service);
      return new Tile14MembersInjector(service);
    }
  }

  // Same cast-then-check steps, for FenlaLiaTileService7.
  public final class Tile7Factory implements qk0.a {
    public Tile7Factory() {}

    @Override
    public qk0 a(Object instance) {
      FenlaLiaTileService7 service = (FenlaLiaTileService7) instance;
      Objects.requireNonNull(service);
      return new Tile7MembersInjector(service);
    }
  }

  // Same cast-then-check steps, for FenlaLiaTileService1.
  public final class Tile1Factory implements qk0.a {
    public Tile1Factory() {}

    @Override
    public qk0 a(Object instance) {
      FenlaLiaTileService1 service = (FenlaLiaTileService1) instance;
      Objects.requireNonNull(service);
      return new Tile1MembersInjector(service);
    }
  }

  // The constructor keeps nothing from the service. All work happens in a(Object), which reads the
  // component's holders at call time.
  public final class MonitorServiceMembersInjector implements qk0 {
    public MonitorServiceMembersInjector(MonitorService service) {}

    @Override
    public void a(Object instance) {
      MonitorService service = (MonitorService) instance;
      // Holders are read through OwnerHolder.this on each call, so if a holder field on the
      // component is replaced, the next injection sees the new one.
      service.logger3 = OwnerHolder.this.logger3Provider.get();
      // Unlike the other three fields, this one receives the result of uk0.a applied to the holder
      // itself, not a value from get().
      service.notificationFactory = uk0.a(OwnerHolder.this.notificationFactoryProvider);
      service.logger = OwnerHolder.this.loggerProvider.get();
      service.broadcastStarter = OwnerHolder.this.broadcastStarterProvider.get();
    }
  }

  public final class EditGroupActivityFactory implements qk0.a {
    public EditGroupActivityFactory() {}

    @Override
    public qk0 a(Object instance) {
      EditGroupActivity activity = (EditGroupActivity) instance;
      Objects.requireNonNull(activity);
      return new EditGroupActivityInjector(activity);
    }
  }

  // Same pattern as the factories above, for CreateSceneActivity.
  public final class CreateSceneActivityFactory implements qk0.a {
    public CreateSceneActivityFactory() {}

    @Override
    public qk0 a(Object instance) {
      CreateSceneActivity activity = (CreateSceneActivity) instance;
      Objects.requireNonNull(activity);
      // The returned CreateSceneActivityComponent must be a qk0 to match this method's return
      // type.
      return new CreateSceneActivityComponent(activity);
    }
  }

  // Two use-case holders are built once per injector in the constructor. Every other collaborator
  // of NotificationViewModel is fetched or constructed anew inside a(Object).
  public final class NotificationServiceMembersInjector implements qk0 {
    /**
     * a(Object) passes this through uk0.a rather than calling get() on it.
     */
    public Fk0<ToggleLights> toggleLightsProvider;

    public Fk0<SetLightsState> setLightsStateProvider;

    public NotificationServiceMembersInjector(NotificationService service) {
      // A single raw light-repository holder is shared by both factories made below.
      Fk0 lightRepository = OwnerHolder.this.lightRepositoryProvider;
      Fk0<Logger3> logger3 = OwnerHolder.this.logger3Provider;
      // ToggleLightsFactory takes the repository and Logger3 holders. SetLightsStateFactory takes
      // the same two plus the Logger holder, in the order repository, Logger, Logger3.
      toggleLightsProvider = new ToggleLightsFactory(lightRepository, logger3);
      Fk0<Logger> logger = OwnerHolder.this.loggerProvider;
      setLightsStateProvider = new SetLightsStateFactory(lightRepository, logger, logger3);
    }

    @Override
    public void a(Object instance) {
      // Builds NotificationViewModel by hand. Most arguments are get() values and some are uk0.a
      // results. GroupLightJoinRepository, NotificationGroupLoader, NotificationStyleHelper and
      // BillingManager are constructed new on every call, so two injections never share them.
      NotificationService service = (NotificationService) instance;
      service.logger3 = OwnerHolder.this.logger3Provider.get();
      SharedPreferences preferences = OwnerHolder.this.sharedPreferencesProvider.get();
      // get() is called separately for the service field, the view model and the loader. Whether
      // they end up with one Logger3 or several depends on the holder.
      Logger3 logger3 = OwnerHolder.this.logger3Provider.get();
      ProStatusRepository proStatusRepository = OwnerHolder.this.proStatusRepositoryProvider.get();
      pk0 toggleLights = uk0.a(toggleLightsProvider);
      pk0 localDataStore = uk0.a(OwnerHolder.this.localDataStoreProvider);
      OwnerHolder component = OwnerHolder.this;
      DatabaseModule databaseModule = component.databaseModule;
      AppDatabase database = component.databaseProvider.get();
      // requireNonNull on the module comes before the DAO read, so a null module fails with
      // NullPointerException before the database is used.
      Objects.requireNonNull(databaseModule);
      Im0.e(database, "db");
      GroupLightJoinDao groupLightJoinDao = database.groupLightJoinDao();
      // A null DAO throws NullPointerException with this message, so GroupLightJoinRepository is
      // never given null.
      Objects.requireNonNull(groupLightJoinDao, "Cannot return null from a non-@Nullable @Provides method");
      GroupLightJoinRepository groupLightJoinRepository = new GroupLightJoinRepository(groupLightJoinDao);
      ConnectionDropTracker connectionDropTracker = OwnerHolder.this.connectionDropTrackerProvider.get();
      Logger3 loaderLogger3 = OwnerHolder.this.logger3Provider.get();
      Logger loaderLogger = OwnerHolder.this.loggerProvider.get();
      // Argument order is data store, join repository, drop tracker, Logger3, Logger. The join
      // repository is the one just built, not groupLightJoinRepositoryProvider's.
      NotificationGroupLoader notificationGroupLoader = new NotificationGroupLoader(localDataStore, groupLightJoinRepository,
          connectionDropTracker, loaderLogger3, loaderLogger);
      pk0 setLightsState = uk0.a(setLightsStateProvider);
      pk0 iconRepository = uk0.a(OwnerHolder.this.iconRepositoryProvider);
      pk0 bridgeEventLogger = uk0.a(OwnerHolder.this.bridgeEventLoggerProvider);
      NotificationSettings notificationSettings = OwnerHolder.this.notificationSettingsProvider.get();
      Logger logger = OwnerHolder.this.loggerProvider.get();
      NotificationStyleHelper notificationStyleHelper = new NotificationStyleHelper();
      OwnerHolder billingComponent = OwnerHolder.this;
      // BillingManager receives the component's application field, a Logger, a Logger3 and the
      // billing DB, in that order.
      FenlaLiaApplication application = billingComponent.application;
      Logger billingLogger = billingComponent.loggerProvider.get();
      Logger3 billingLogger3 = OwnerHolder.this.logger3Provider.get();
      LocalBillingDb billingDb = OwnerHolder.this.billingDbProvider.get();
      BillingManager billingManager = new BillingManager(application, billingLogger, billingLogger3, billingDb);
      // Twelve arguments, in constructor order: preferences, Logger3, pro status, toggle lights,
      // group loader, set lights state, icons, bridge event logger, notification settings, Logger,
      // style helper, billing manager.
      service.notificationViewModel = new NotificationViewModel(preferences, logger3, proStatusRepository, toggleLights,
          notificationGroupLoader, setLightsState, iconRepository, bridgeEventLogger, notificationSettings, logger,
          notificationStyleHelper, billingManager);
      // The remaining service fields are set after the view model. Each is an independent get()
      // value.
      service.serviceManager = OwnerHolder.this.serviceManagerProvider.get();
      service.logger = OwnerHolder.this.loggerProvider.get();
      service.broadcastStarter = OwnerHolder.this.broadcastStarterProvider.get();
      // The bridge event logger reaches the service as a get() value and reaches the view model
      // above as a uk0.a result of the same holder.
      service.bridgeEventLogger = OwnerHolder.this.bridgeEventLoggerProvider.get();
    }
  }

  // Each call builds a new NotificationServiceMembersInjector, whose constructor in turn makes new
  // ToggleLights and SetLightsState factories.
  public final class NotificationServiceFactory implements qk0.a {
    public NotificationServiceFactory() {}

    @Override
    public qk0 a(Object instance) {
      NotificationService service = (NotificationService) instance;
      Objects.requireNonNull(service);
      return new NotificationServiceMembersInjector(service);
    }
  }

  // Creates per-activity holders for use cases and view models, then serves them to
  // GroupDetailActivity and to the four fragments it can host.
  public final class GroupDetailActivityInjector implements qk0 {
    /**
     * Each holder below is assigned once in the constructor and then only read. Many are arguments
     * to later holders, so the constructor must assign them before those uses.
     */
    public Fk0<GetExistingConnection> getExistingConnectionProvider;

    public Fk0<ObserveGroups> observeGroupsProvider;

    public Fk0<ObserveGroupLights> observeGroupLightsProvider;

    public Fk0<ObserveGroupScenes> observeGroupScenesProvider;

    public Fk0<ToggleGroupPower> toggleGroupPowerProvider;

    public Fk0<SyncBridges> syncBridgesProvider;

    public Fk0<RefreshBridges> refreshBridgesProvider;

    public Fk0<IntroViewModel> introViewModelProvider;

    public Fk0<GetSettings> getSettingsProvider;

    public Fk0<BillingManager> billingManagerProvider;

    public Fk0<UpdateSetting> updateSettingProvider;

    public Fk0<PreferencesViewModel> preferencesViewModelProvider;

    public Fk0<SceneColorPalette> sceneColorPaletteProvider;

    public Fk0<TypedResourceLoader<SceneIcon>> typedResourceLoaderProvider;

    public Fk0<LoadGroupLights> loadGroupLightsProvider;

    public Fk0<ResourceStrings> resourceStringsProvider;

    public Fk0<SceneDetailViewModel> sceneDetailViewModelProvider;

    public Fk0<GetSceneLights> getSceneLightsProvider;

    public Fk0<DisplayInfo> displayInfoProvider;

    public Fk0<GroupIconResolver> groupIconResolverProvider;

    public Fk0<GetGroupWithLights> getGroupWithLightsProvider;

    public Fk0<DeleteGroup> deleteGroupProvider;

    public Fk0<EditGroupViewModel> editGroupViewModelProvider;

    public Fk0<GetBridgeSettings> getBridgeSettingsProvider;

    public Fk0<GetBridgeState> getBridgeStateProvider;

    public Fk0<SetLightsBrightness> setLightsBrightnessProvider;

    public Fk0<SceneColorHelper> sceneColorHelperProvider;

    public Fk0<GroupDetailViewModel> groupDetailViewModelProvider;

    public Fk0<StopLightsInteractor> stopLightsInteractorProvider;

    public Fk0<SceneImageLoader> sceneImageLoaderProvider;

    public Fk0<ApplySceneUseCase> applySceneUseCaseProvider;

    public Fk0<SortScenes> sortScenesProvider;

    public Fk0<GroupScenesViewModel> groupScenesViewModelProvider;

    /**
     * Builders for the four fragment injectors. Each is given this activity injector, so fragment
     * injection reaches the same holders as the activity.
     */
    public Fk0<?> colorFragmentSubcomponentBuilderProvider;

    public Fk0<?> lightsFragmentSubcomponentBuilderProvider;

    public Fk0<?> scenesFragmentSubcomponentBuilderProvider;

    public Fk0<?> createSceneFragmentSubcomponentBuilderProvider;

    public GroupDetailActivityInjector(GroupDetailActivity activity) {
      Fk0<BridgeRepository> bridgeRepository = OwnerHolder.this.bridgeRepositoryProvider;
      Fk0<LocalBridgeAuthStore> localBridgeAuthStore = OwnerHolder.this.localBridgeAuthStoreProvider;
      Fk0<Logger3> logger3 = OwnerHolder.this.logger3Provider;
      // The bridge repository and Logger3 locals read here are reused by the next four use-case
      // factories.
      getExistingConnectionProvider = new GetExistingConnectionFactory(bridgeRepository, localBridgeAuthStore, logger3);
      observeGroupsProvider = new ObserveGroupsFactory(bridgeRepository, logger3);
      observeGroupLightsProvider = new ObserveGroupLightsFactory(bridgeRepository, logger3);
      Fk0<GroupLightJoinRepository> groupLightJoinRepository = OwnerHolder.this.groupLightJoinRepositoryProvider;
      observeGroupScenesProvider = new ObserveGroupScenesFactory(groupLightJoinRepository, logger3);
      toggleGroupPowerProvider = new ToggleGroupPowerFactory(bridgeRepository, logger3);
      // The parenthesised assignment stores the result in syncBridgesProvider and keeps a typed
      // local, which RefreshBridgesFactory needs as its second argument. create takes fourteen
      // holders. If it returns some other Fk0, the cast throws ClassCastException.
      SyncBridgesFactory syncBridgesFactory = (SyncBridgesFactory) (syncBridgesProvider = SyncBridgesFactory.create(
          OwnerHolder.this.bridgeConfigDaoProvider, OwnerHolder.this.sceneDaoProvider, OwnerHolder.this.groupSceneDaoProvider,
          OwnerHolder.this.lightStateDaoProvider, OwnerHolder.this.sceneBridgeJoinDaoProvider, bridgeRepository,
          OwnerHolder.this.groupLightJoinDaoProvider, OwnerHolder.this.sensorDaoProvider,
          OwnerHolder.this.favoriteGroupDaoProvider, OwnerHolder.this.localDataStoreProvider,
          OwnerHolder.this.transactionRunnerProvider, OwnerHolder.this.localBridgeStoreProvider,
          OwnerHolder.this.loggerProvider, logger3));
      Fk0<BridgeRepository> refreshBridgeRepository = OwnerHolder.this.bridgeRepositoryProvider;
      Fk0<Logger3> refreshLogger3 = OwnerHolder.this.logger3Provider;
      RefreshBridgesFactory refreshBridgesFactory = (RefreshBridgesFactory) (refreshBridgesProvider =
          new RefreshBridgesFactory(refreshBridgeRepository, syncBridgesFactory, refreshLogger3));
      // Fifteen holders. getExistingConnection, observeGroups, observeGroupLights,
      // observeGroupScenes, toggleGroupPower and the refresh factory must already be assigned,
      // which is why they are built above.
      introViewModelProvider = IntroViewModelFactory.create(refreshLogger3, getExistingConnectionProvider,
          OwnerHolder.this.connectionStateObserverProvider, OwnerHolder.this.lightListObserverProvider,
          observeGroupsProvider, OwnerHolder.this.groupListObserverProvider, OwnerHolder.this.localDataStoreProvider,
          OwnerHolder.this.connectionDropTrackerProvider, observeGroupLightsProvider, observeGroupScenesProvider,
          toggleGroupPowerProvider, OwnerHolder.this.reviewPromptProvider, refreshBridgesFactory,
          OwnerHolder.this.bridgeEventLoggerProvider, OwnerHolder.this.loggerProvider);
      // This raw settings holder is shared by GetSettingsFactory and UpdateSettingFactory.
      Fk0 settingsRepository = OwnerHolder.this.settingsRepositoryProvider;
      Fk0<Logger3> settingsLogger3 = OwnerHolder.this.logger3Provider;
      GetSettingsFactory getSettingsFactory = (GetSettingsFactory) (getSettingsProvider =
          new GetSettingsFactory(settingsRepository, settingsLogger3));
      Fk0 app = OwnerHolder.this.applicationProvider;
      Fk0<Logger> logger = OwnerHolder.this.loggerProvider;
      Fk0<LocalBillingDb> billingDb = OwnerHolder.this.billingDbProvider;
      // Java evaluates arguments left to right, so billingManagerProvider and
      // updateSettingProvider are assigned before create runs. The order is Logger3, GetSettings,
      // BillingManager, UpdateSetting, pro status, service manager, the
      // PreferenceCategoriesFactory singleton, SharedPreferences.
      preferencesViewModelProvider = PreferencesViewModelFactory.create(settingsLogger3, getSettingsFactory,
          billingManagerProvider = new BillingManagerFactory(app, logger, settingsLogger3, billingDb),
          updateSettingProvider = new UpdateSettingFactory(settingsRepository, settingsLogger3),
          OwnerHolder.this.proStatusRepositoryProvider, OwnerHolder.this.serviceManagerProvider,
          PreferenceCategoriesFactory.InstanceHolder.INSTANCE, OwnerHolder.this.sharedPreferencesProvider);
      Fk0<LocalDataStore> localDataStore = OwnerHolder.this.localDataStoreProvider;
      Fk0<Context> context = OwnerHolder.this.contextProvider;
      Fk0<SceneImageStore> sceneImageStore = OwnerHolder.this.sceneImageStoreProvider;
      SceneColorPaletteFactory sceneColorPaletteFactory = (SceneColorPaletteFactory) (sceneColorPaletteProvider =
          new SceneColorPaletteFactory(localDataStore, context, sceneImageStore));
      Fk0 resourceMapper = OwnerHolder.this.resourceMapperProvider;
      Fk0 iconRepository = OwnerHolder.this.iconRepositoryProvider;
      Fk0 iconCache = OwnerHolder.this.iconCacheProvider;
      // The resource mapper, icon repository and icon cache locals are raw, so the diamond infers
      // the type from the typedResourceLoaderProvider field.
      TypedResourceLoaderFactory typedResourceLoaderFactory = (TypedResourceLoaderFactory) (typedResourceLoaderProvider =
          new TypedResourceLoaderFactory<>(resourceMapper, iconRepository, iconCache));
      Fk0<LocalSceneStateStore> localSceneStateStore = OwnerHolder.this.localSceneStateStoreProvider;
      Fk0<LocalGroupStore> localGroupStore = OwnerHolder.this.localGroupStoreProvider;
      Fk0<Logger3> sceneLogger3 = OwnerHolder.this.logger3Provider;
      LoadGroupLightsFactory loadGroupLightsFactory = (LoadGroupLightsFactory) (loadGroupLightsProvider =
          new LoadGroupLightsFactory(localSceneStateStore, localGroupStore, sceneLogger3));
      Fk0<Resources> resources = OwnerHolder.this.resourcesProvider;
      ResourceStringsFactory resourceStringsFactory = (ResourceStringsFactory) (resourceStringsProvider =
          new ResourceStringsFactory(resources));
      Fk0<LocalSceneStore> localSceneStore = OwnerHolder.this.localSceneStoreProvider;
      Fk0 sceneRepository = OwnerHolder.this.sceneRepositoryProvider;
      Fk0<ColorGamutConverter> colorGamutConverter = OwnerHolder.this.colorGamutConverterProvider;
      // This same instance is passed below to the SceneDetail, EditGroup and GroupDetail
      // view-model factories.
      ColorConverterFactory colorConverterFactory = ColorConverterFactory.InstanceHolder.INSTANCE;
      // Ten arguments. The palette, resource loader, group lights and strings factories are the
      // typed locals kept from the assignments above.
      sceneDetailViewModelProvider = SceneDetailViewModelFactory.create(localSceneStore, sceneLogger3, sceneRepository,
          sceneColorPaletteFactory, colorGamutConverter, typedResourceLoaderFactory, loadGroupLightsFactory,
          resourceStringsFactory, colorConverterFactory, OwnerHolder.this.loggerProvider);
      Fk0 sceneLightsRepository = OwnerHolder.this.sceneRepositoryProvider;
      Fk0<Logger3> editLogger3 = OwnerHolder.this.logger3Provider;
      getSceneLightsProvider = new GetSceneLightsFactory(sceneLightsRepository, editLogger3);
      Fk0<Context> displayContext = OwnerHolder.this.contextProvider;
      DisplayInfoFactory displayInfoFactory = (DisplayInfoFactory) (displayInfoProvider =
          new DisplayInfoFactory(displayContext));
      // Receives the typed DisplayInfoFactory local, so the resolver and displayInfoProvider share
      // one holder object.
      groupIconResolverProvider = new GroupIconResolverFactory(displayInfoFactory);
      Fk0 groupSettingsRepository = OwnerHolder.this.settingsRepositoryProvider;
      Fk0<GroupLightJoinRepository> groupLightJoins = OwnerHolder.this.groupLightJoinRepositoryProvider;
      // editLogger3, read for GetSceneLights, is reused here instead of reading logger3Provider
      // again.
      getGroupWithLightsProvider = new GetGroupWithLightsFactory(groupSettingsRepository, groupLightJoins, editLogger3);
      Fk0 lightRepository = OwnerHolder.this.lightRepositoryProvider;
      Fk0<Logger3> deleteLogger3 = OwnerHolder.this.logger3Provider;
      DeleteGroupFactory deleteGroupFactory = (DeleteGroupFactory) (deleteGroupProvider =
          new DeleteGroupFactory(lightRepository, deleteLogger3));
      // Needs the existing-connection, scene-lights, icon-resolver and group-with-lights holders,
      // all assigned earlier in this constructor.
      editGroupViewModelProvider = EditGroupViewModelFactory.create(getExistingConnectionProvider, getSceneLightsProvider,
          groupIconResolverProvider, getGroupWithLightsProvider, OwnerHolder.this.localDataStoreProvider,
          colorConverterFactory, deleteGroupFactory);
      Fk0<LocalDataStore> bridgeDataStore = OwnerHolder.this.localDataStoreProvider;
      // GetBridgeSettings and GetBridgeState share the single data-store holder read just above.
      getBridgeSettingsProvider = new GetBridgeSettingsFactory(bridgeDataStore);
      getBridgeStateProvider = new GetBridgeStateFactory(bridgeDataStore);
      Fk0 brightnessLightRepository = OwnerHolder.this.lightRepositoryProvider;
      Fk0<Logger3> brightnessLogger3 = OwnerHolder.this.logger3Provider;
      setLightsBrightnessProvider = new SetLightsBrightnessFactory(brightnessLightRepository, brightnessLogger3);
      Fk0<Context> colorContext = OwnerHolder.this.contextProvider;
      sceneColorHelperProvider = new SceneColorHelperFactory(colorContext);
      // Depends on getGroupWithLightsProvider, the two bridge holders, setLightsBrightnessProvider
      // and sceneColorHelperProvider, which are all set above. Ten arguments in all.
      groupDetailViewModelProvider = GroupDetailViewModelFactory.create(OwnerHolder.this.logger3Provider,
          getGroupWithLightsProvider, getBridgeSettingsProvider, getBridgeStateProvider,
          OwnerHolder.this.groupDetailStateStoreProvider, setLightsBrightnessProvider, OwnerHolder.this.loggerProvider,
          sceneColorHelperProvider, OwnerHolder.this.localDataStoreProvider, colorConverterFactory);
      Fk0<LocalSceneStore> scenesStore = OwnerHolder.this.localSceneStoreProvider;
      Fk0<Logger3> scenesLogger3 = OwnerHolder.this.logger3Provider;
      stopLightsInteractorProvider = new StopLightsInteractorFactory(scenesStore, scenesLogger3);
      Fk0<SceneImageStore> imageStore = OwnerHolder.this.sceneImageStoreProvider;
      sceneImageLoaderProvider = new SceneImageLoaderFactory(imageStore);
      // The casts to raw Fk0 let the light and scene repository holders pass without their type
      // arguments.
      applySceneUseCaseProvider = ApplySceneUseCaseFactory.create((Fk0) OwnerHolder.this.lightRepositoryProvider,
          (Fk0) OwnerHolder.this.sceneRepositoryProvider, OwnerHolder.this.localSceneStateStoreProvider,
          OwnerHolder.this.localSceneLightStoreProvider, OwnerHolder.this.sceneDaoProvider,
          OwnerHolder.this.logger3Provider);
      Fk0<LocalSceneOrderStore> sceneOrderStore = OwnerHolder.this.localSceneOrderStoreProvider;
      Fk0<Logger3> sortLogger3 = OwnerHolder.this.logger3Provider;
      sortScenesProvider = new SortScenesFactory((Fk0) sceneOrderStore, sortLogger3);
      Fk0<StopLightsInteractor> stopLightsInteractor = stopLightsInteractorProvider;
      Fk0<SceneImageLoader> sceneImageLoader = sceneImageLoaderProvider;
      Fk0<ApplySceneUseCase> applySceneUseCase = applySceneUseCaseProvider;
      Fk0<SortScenes> sortScenes = sortScenesProvider;
      // Unlike most view models here, this one's factory is built with new instead of a static
      // create, from the four holders just assigned.
      groupScenesViewModelProvider = new GroupScenesViewModelFactory(stopLightsInteractor, sceneImageLoader,
          applySceneUseCase, sortScenes);
      // Created last, after every holder these builders could reach through this has been
      // assigned.
      colorFragmentSubcomponentBuilderProvider = new ColorFragmentInjectorFactoryProvider(this);
      lightsFragmentSubcomponentBuilderProvider = new LightsFragmentInjectorFactoryProvider(this);
      scenesFragmentSubcomponentBuilderProvider = new ScenesFragmentInjectorFactoryProvider(this);
      createSceneFragmentSubcomponentBuilderProvider = new CreateSceneFragmentInjectorFactoryProvider(this);
    }

    /**
     * Each call builds a new ViewModelFactory and a new injector map from the holders set in the
     * constructor, plus new ToggleGroupPower and ShareHelper objects.
     */
    @Override
    public void a(Object instance) {
      GroupDetailActivity activity = (GroupDetailActivity) instance;
      activity.viewModelFactory = createViewModelFactory();
      activity.androidInjector = createInjectorMap();
      activity.connectionDropTracker = OwnerHolder.this.connectionDropTrackerProvider.get();
      activity.logger3 = OwnerHolder.this.logger3Provider.get();
      activity.localDataStore = OwnerHolder.this.localDataStoreProvider.get();
      activity.logger = OwnerHolder.this.loggerProvider.get();
      // Built directly from uk0.a on the bridge repository holder and a Logger3 value, not taken
      // from toggleGroupPowerProvider.
      activity.toggleGroupPower = new ToggleGroupPower(uk0.a(OwnerHolder.this.bridgeRepositoryProvider),
          OwnerHolder.this.logger3Provider.get());
      activity.navigationHelper = OwnerHolder.navigationHelper(OwnerHolder.this);
      activity.shareHelper = new ShareHelper(OwnerHolder.getContext(OwnerHolder.this));
    }

    // Class-keyed injector factories, completed by the string-keyed ones of the component.
    public final rk0<Object> createInjectorMap() {
      // The value from sO.C(13) is only the LinkedHashMap's initial capacity. Thirteen entries
      // follow, and their insertion order is kept.
      Map factories = new LinkedHashMap<>(sO.C(13));
      factories.put(IntroActivity.class, OwnerHolder.this.introActivityInjectorFactoryProvider);
      factories.put(HomeActivity.class, OwnerHolder.this.homeActivityInjectorFactoryProvider);
      factories.put(CreateSceneActivity.class, OwnerHolder.this.createSceneActivityInjectorFactoryProvider);
      factories.put(EditGroupActivity.class, OwnerHolder.this.editGroupActivityInjectorFactoryProvider);
      factories.put(GroupDetailActivity.class, OwnerHolder.this.groupDetailActivityInjectorFactoryProvider);
      factories.put(NotificationService.class, OwnerHolder.this.notificationServiceInjectorFactoryProvider);
      factories.put(MonitorService.class, OwnerHolder.this.monitorServiceInjectorFactoryProvider);
      factories.put(ScreenReceiver.class, OwnerHolder.this.screenReceiverInjectorFactoryProvider);
      factories.put(NotificationActionsActivity.class, OwnerHolder.this.notificationActionsActivityInjectorFactoryProvider);
      // The four fragment classes map to this activity injector's builders. The nine entries above
      // come from the component.
      factories.put(GroupColorFragment.class, colorFragmentSubcomponentBuilderProvider);
      factories.put(GroupLightsFragment.class, lightsFragmentSubcomponentBuilderProvider);
      factories.put(GroupScenesFragment.class, scenesFragmentSubcomponentBuilderProvider);
      factories.put(CreateSceneFragment.class, createSceneFragmentSubcomponentBuilderProvider);
      // Thirteen puts come before this check, so the unmodifiable branch is the one taken. The
      // resulting view rejects changes made through it.
      Map classKeyedFactories = factories.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(factories);
      Map stringKeyedFactories = OwnerHolder.this.getInjectorFactories();
      // The class-keyed map goes first and the string-keyed map second. A new rk0 is made on every
      // call, so each injected target receives its own object.
      return new rk0<>(classKeyedFactories, stringKeyedFactories);
    }

    /**
     * Keys are view-model classes and values are the holders built in the constructor. The map is
     * rebuilt on every call but wraps the same six holder objects, so every ViewModelFactory from
     * this injector draws on them.
     */
    public final ViewModelFactory createViewModelFactory() {
      int capacity = sO.C(6);
      Map viewModels = new LinkedHashMap<>(capacity);
      viewModels.put(IntroViewModel.class, introViewModelProvider);
      viewModels.put(PreferencesViewModel.class, preferencesViewModelProvider);
      viewModels.put(SceneDetailViewModel.class, sceneDetailViewModelProvider);
      viewModels.put(EditGroupViewModel.class, editGroupViewModelProvider);
      viewModels.put(GroupDetailViewModel.class, groupDetailViewModelProvider);
      viewModels.put(GroupScenesViewModel.class, groupScenesViewModelProvider);
      Map viewModelMap = viewModels.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModels);
      return new ViewModelFactory(viewModelMap);
    }

    /**
     * Fills a CreateSceneFragment using the enclosing activity injector's maps and the component's
     * holders.
     */
    public final class CreateSceneFragmentInjector implements qk0 {
      public CreateSceneFragmentInjector(CreateSceneFragment fragment) {}

      @Override
      public void a(Object instance) {
        CreateSceneFragment fragment = (CreateSceneFragment) instance;
        fragment.androidInjector = GroupDetailActivityInjector.this.createInjectorMap();
        OwnerHolder.getContext(OwnerHolder.this);
        fragment.logger3 = OwnerHolder.this.logger3Provider.get();
        fragment.logger = OwnerHolder.this.loggerProvider.get();
        fragment.viewModelFactory = GroupDetailActivityInjector.this.createViewModelFactory();
        fragment.vibrationHelper = new VibrationHelper(OwnerHolder.getContext(OwnerHolder.this));
        GroupDetailActivityInjector activityInjector = GroupDetailActivityInjector.this;
        // outerComponent() returns the same OwnerHolder as OwnerHolder.this. GetBridgeState is
        // built from one data-store value on each injection.
        fragment.getBridgeState = new GetBridgeState(activityInjector.outerComponent().localDataStoreProvider.get());
        GroupDetailActivityInjector sameActivityInjector = GroupDetailActivityInjector.this;
        // Built directly with the component's context, not through sceneColorHelperProvider.
        fragment.sceneColorHelper = new SceneColorHelper(OwnerHolder.getContext(sameActivityInjector.outerComponent()));
      }
    }

    public final class CreateSceneFragmentInjectorFactory implements qk0.a {
      public CreateSceneFragmentInjectorFactory() {}

      @Override
      public qk0 a(Object instance) {
        CreateSceneFragment fragment = (CreateSceneFragment) instance;
        Objects.requireNonNull(fragment);
        return new CreateSceneFragmentInjector(fragment);
      }
    }

    /**
     * Fills a GroupScenesFragment. Beyond the shared fields it receives an ad loader, a share
     * helper and a vibration helper.
     */
    public final class GroupScenesFragmentInjector implements qk0 {
      public GroupScenesFragmentInjector(GroupScenesFragment fragment) {}

      @Override
      public void a(Object instance) {
        GroupScenesFragment fragment = (GroupScenesFragment) instance;
        fragment.androidInjector = GroupDetailActivityInjector.this.createInjectorMap();
        OwnerHolder.getContext(OwnerHolder.this);
        fragment.logger3 = OwnerHolder.this.logger3Provider.get();
        fragment.logger = OwnerHolder.this.loggerProvider.get();
        fragment.viewModelFactory = GroupDetailActivityInjector.this.createViewModelFactory();
        fragment.adLoader = OwnerHolder.this.adLoaderProvider.get();
        GroupDetailActivityInjector activityInjector = GroupDetailActivityInjector.this;
        // A new ShareHelper is made for each fragment injection, separate from the activity's.
        fragment.shareHelper = new ShareHelper(OwnerHolder.getContext(activityInjector.outerComponent()));
        OwnerHolder component = OwnerHolder.this;
        FenlaLiaApplication application = component.application;
        fragment.vibrationHelper = new VibrationHelper(OwnerHolder.getContext(component));
      }
    }

    public final class GroupScenesFragmentInjectorFactory implements qk0.a {
      public GroupScenesFragmentInjectorFactory() {}

      @Override
      public qk0 a(Object instance) {
        GroupScenesFragment fragment = (GroupScenesFragment) instance;
        Objects.requireNonNull(fragment);
        return new GroupScenesFragmentInjector(fragment);
      }
    }

    /**
     * Sets the same kinds of fields as the scenes injector, minus ShareHelper. Assignment order
     * doesn't matter, because no field depends on another.
     */
    public final class GroupLightsFragmentInjector implements qk0 {
      public GroupLightsFragmentInjector(GroupLightsFragment fragment) {}

      @Override
      public void a(Object instance) {
        GroupLightsFragment fragment = (GroupLightsFragment) instance;
        fragment.androidInjector = GroupDetailActivityInjector.this.createInjectorMap();
        OwnerHolder.getContext(OwnerHolder.this);
        fragment.logger3 = OwnerHolder.this.logger3Provider.get();
        fragment.logger = OwnerHolder.this.loggerProvider.get();
        OwnerHolder component = OwnerHolder.this;
        FenlaLiaApplication application = component.application;
        fragment.adLoader = component.adLoaderProvider.get();
        fragment.vibrationHelper = new VibrationHelper(OwnerHolder.getContext(OwnerHolder.this));
        fragment.viewModelFactory = GroupDetailActivityInjector.this.createViewModelFactory();
      }
    }

    public final class GroupLightsFragmentInjectorFactory implements qk0.a {
      public GroupLightsFragmentInjectorFactory() {}

      @Override
      public qk0 a(Object instance) {
        GroupLightsFragment fragment = (GroupLightsFragment) instance;
        Objects.requireNonNull(fragment);
        return new GroupLightsFragmentInjector(fragment);
      }
    }

    /**
     * Sets the fewest fields of the fragment injectors: the injector map, both loggers and the
     * view-model factory.
     */
    public final class GroupColorFragmentInjector implements qk0 {
      public GroupColorFragmentInjector(GroupColorFragment fragment) {}

      @Override
      public void a(Object instance) {
        GroupColorFragment fragment = (GroupColorFragment) instance;
        fragment.androidInjector = GroupDetailActivityInjector.this.createInjectorMap();
        OwnerHolder.getContext(OwnerHolder.this);
        fragment.logger3 = OwnerHolder.this.logger3Provider.get();
        fragment.logger = OwnerHolder.this.loggerProvider.get();
        fragment.viewModelFactory = GroupDetailActivityInjector.this.createViewModelFactory();
      }
    }

    public final class GroupColorFragmentInjectorFactory implements qk0.a {
      public GroupColorFragmentInjectorFactory() {}

      @Override
      public qk0 a(Object instance) {
        GroupColorFragment fragment = (GroupColorFragment) instance;
        Objects.requireNonNull(fragment);
        return new GroupColorFragmentInjector(fragment);
      }
    }

    /**
     * Lets nested fragment injectors reach the component through an activity-injector reference.
     * It returns the object those classes also see as OwnerHolder.this.
     */
    final OwnerHolder outerComponent() {
      return OwnerHolder.this;
    }
  }

  // Each call constructs a new GroupDetailActivityInjector, which rebuilds its holders in its
  // constructor. Holders made with new are therefore not shared between separate activities.
  public final class GroupDetailActivityFactory implements qk0.a {
    public GroupDetailActivityFactory() {}

    @Override
    public qk0 a(Object instance) {
      GroupDetailActivity activity = (GroupDetailActivity) instance;
      Objects.requireNonNull(activity);
      return new GroupDetailActivityInjector(activity);
    }
  }
}
