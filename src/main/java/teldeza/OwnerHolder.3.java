/*
 * Builds the application's injection setup and its startup work. inject takes the
 * FenlaLiaApplication, puts nine injector providers into a map keyed by Class and fifteen
 * tile-service providers into a map keyed by class-name string, and hands both to a
 * DispatchingInjector stored on the application. It then resolves six shared dependencies into
 * startup tasks and stores them as the application's initializers. The nested factories cast the
 * incoming object, reject null and return a fresh injector. Each tile injector's constructor
 * chains the outer holder's shared providers into its own providers, and its inject method writes
 * eager values and lazy wrappers into BaseTileService fields.
 */
package teldeza;

import android.app.Application;
import android.content.Context;
import app.fenlalia.editgroup.EditGroupActivity;
import app.fenlalia.groupDetail.GroupDetailActivity;
import app.fenlalia.notification.NotificationActionsActivity;
import app.fenlalia.services.notification.NotificationService;
import app.fenlalia.services.notification.ScreenReceiver;
import app.fenlalia.services.notification.automation.MonitorService;
import app.fenlalia.ui_scenedetail.CreateSceneActivity;

import com.jalbenix.fenlalia.FenlaLiaApplication;
import com.jalbenix.fenlalia.home.HomeActivity;
import com.jalbenix.fenlalia.intro.IntroActivity;
import com.jalbenix.quicktiles.services.BaseTileService;
import com.jalbenix.quicktiles.services.FenlaLiaTileService10;
import com.jalbenix.quicktiles.services.FenlaLiaTileService11;
import com.jalbenix.quicktiles.services.FenlaLiaTileService12;
import com.jalbenix.quicktiles.services.FenlaLiaTileService13;
import com.jalbenix.quicktiles.services.FenlaLiaTileService14;
import com.jalbenix.quicktiles.services.FenlaLiaTileService15;
import com.jalbenix.quicktiles.services.FenlaLiaTileService4;
import com.jalbenix.quicktiles.services.FenlaLiaTileService5;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Root injector for the application object. inject() expects the FenlaLiaApplication instance
 * and fills its androidInjector and initializers; the inner factories and injectors hand
 * dependencies to individual activities, services, a receiver and the quick-tile services.
 */
public final class OwnerHolder implements AndroidInjector2 {
  public final CoreComponent appModule;
  /**
   * Both static helpers below take their context from this application. They use
   * getApplicationContext() rather than the Application object itself.
   */
  public final FenlaLiaApplication application;
  public final EmptyHolder appModule2;

  /**
   * These nine providers fill the Class-keyed map in inject, one per class. LinkedHashMap accepts
   * null values, so a field left unassigned is stored as a null entry rather than failing at put
   * time.
   */
  public ProviderDelegate<?> introActivityInjector;
  public ProviderDelegate<?> homeActivityInjector;
  public ProviderDelegate<?> createSceneActivityInjector;
  public ProviderDelegate<?> editGroupActivityInjector;
  public ProviderDelegate<?> groupDetailActivityInjector;
  public ProviderDelegate<?> notificationServiceInjector;
  public ProviderDelegate<?> monitorServiceInjector;
  public ProviderDelegate<?> screenReceiverInjector;
  public ProviderDelegate<?> notificationActionsActivityInjector;

  /**
   * These providers fill the string-keyed map in getInjectorFactories in numeric order. Field N is
   * stored under the name ending in FenlaLiaTileServiceN, for N from 1 to 15.
   */
  public ProviderDelegate<?> tileService1Injector;
  public ProviderDelegate<?> tileService2Injector;
  public ProviderDelegate<?> tileService3Injector;
  public ProviderDelegate<?> tileService4Injector;
  public ProviderDelegate<?> tileService5Injector;
  public ProviderDelegate<?> tileService6Injector;
  public ProviderDelegate<?> tileService7Injector;
  public ProviderDelegate<?> tileService8Injector;
  public ProviderDelegate<?> tileService9Injector;
  public ProviderDelegate<?> tileService10Injector;
  public ProviderDelegate<?> tileService11Injector;
  public ProviderDelegate<?> tileService12Injector;
  public ProviderDelegate<?> tileService13Injector;
  public ProviderDelegate<?> tileService14Injector;
  public ProviderDelegate<?> tileService15Injector;

  /**
   * These providers are shared. inject calls get() on several of them to build its startup tasks.
   * The tile injectors mostly pass the provider objects themselves into their own factories, so
   * resolution waits until those factories or lazy wrappers are asked for a value.
   */
  public ProviderDelegate<FirebaseCrashlytics> crashlytics;
  public ProviderDelegate<FenlaLiaApplication> applicationProvider;
  public ProviderDelegate<Context> contextProvider;
  public ProviderDelegate<Logger3> loggerProvider;
  public ProviderDelegate<NotificationSettings> notificationSettingsProvider;
  public ProviderDelegate<BridgeConfig> bridgeConfigProvider;
  public ProviderDelegate<CoroutineDispatchers> dispatchersProvider;
  public ProviderDelegate<HueConnectionTriggers> hueConnectionTriggersProvider;
  public ProviderDelegate<NetworkReceiverManager> networkReceiverManagerProvider;
  public ProviderDelegate<LocalDataStore> localDataStoreProvider;
  public ProviderDelegate<GroupLightJoinRepository> groupLightJoinRepositoryProvider;
  public ProviderDelegate<BridgeEventLogger> bridgeEventLoggerProvider;
  public ProviderDelegate<SyncStateManager> syncStateManagerProvider;
  public ProviderDelegate<ConnectionManagerWatchDog> watchDogProvider;
  public ProviderDelegate<NotifierProvider> notifierProviderProvider;

  /**
   * create casts its argument to FenlaLiaTileService5 and returns a new Tile5MembersInjector on
   * every call. No injector is cached between calls.
   */
  public final class Tile5Factory implements AndroidInjector2.AndroidInjectorFactory {
    public Tile5Factory(AccessMarker marker) {
    }

    @Override
    public AndroidInjector2 create(Object instance) {
      // A wrong type fails here with ClassCastException. Casting null succeeds, however, so the
      // next line is what rejects a null instance.
      FenlaLiaTileService5 service = (FenlaLiaTileService5) instance;
      Objects.requireNonNull(service);
      // The second argument is passed as null for every injector these factories create.
      return new Tile5MembersInjector(service, null);
    }
  }

  /**
   * Works like Tile5Factory, but for FenlaLiaTileService4: it casts, checks for null and returns a
   * new Tile4MembersInjector on each call.
   */
  public final class Tile4Factory implements AndroidInjector2.AndroidInjectorFactory {
    public Tile4Factory(AccessMarker marker) {
    }

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService4 service = (FenlaLiaTileService4) instance;
      Objects.requireNonNull(service);
      return new Tile4MembersInjector(service, null);
    }
  }

  /**
   * This factory serves the broadcast receiver entry in the Class-keyed map. Its injector takes
   * only the receiver, with no second argument.
   */
  public final class ScreenReceiverFactory implements AndroidInjector2.AndroidInjectorFactory {
    public ScreenReceiverFactory(AccessMarker marker) {
    }

    @Override
    public AndroidInjector2 create(Object instance) {
      // A ScreenReceiver is expected. Any other receiver type passed in fails this cast with
      // ClassCastException.
      ScreenReceiver receiver = (ScreenReceiver) instance;
      Objects.requireNonNull(receiver);
      return new ScreenReceiverInjector(receiver);
    }
  }

  /**
   * Produces a NotificationServiceInjector for each NotificationService instance passed in. A null
   * instance fails at requireNonNull with NullPointerException.
   */
  public final class NotificationServiceFactory implements AndroidInjector2.AndroidInjectorFactory {
    public NotificationServiceFactory(AccessMarker marker) {
    }

    @Override
    public AndroidInjector2 create(Object instance) {
      NotificationService service = (NotificationService) instance;
      Objects.requireNonNull(service);
      return new NotificationServiceInjector(service, null);
    }
  }

  /**
   * Produces a GroupDetailActivityInjector for each GroupDetailActivity. The cast decides the
   * accepted type; the null check stops a null activity.
   */
  public final class GroupDetailActivityFactory implements AndroidInjector2.AndroidInjectorFactory {
    public GroupDetailActivityFactory(AccessMarker marker) {
    }

    @Override
    public AndroidInjector2 create(Object instance) {
      GroupDetailActivity activity = (GroupDetailActivity) instance;
      Objects.requireNonNull(activity);
      return new GroupDetailActivityInjector(activity, null);
    }
  }

  /**
   * Produces an EditGroupActivityInjector for each EditGroupActivity, after the same cast and null
   * check as the other factories.
   */
  public final class EditGroupActivityFactory implements AndroidInjector2.AndroidInjectorFactory {
    public EditGroupActivityFactory(AccessMarker marker) {
    }

    @Override
    public AndroidInjector2 create(Object instance) {
      EditGroupActivity activity = (EditGroupActivity) instance;
      Objects.requireNonNull(activity);
      return new EditGroupActivityInjector(activity, null);
    }
  }

  /**
   * Unlike the other factories, this one returns a CreateSceneActivityComponent rather than a
   * class named as an injector. The returned object still goes back as an AndroidInjector2.
   */
  public final class CreateSceneActivityFactory implements AndroidInjector2.AndroidInjectorFactory {
    public CreateSceneActivityFactory(AccessMarker marker) {
    }

    @Override
    public AndroidInjector2 create(Object instance) {
      CreateSceneActivity activity = (CreateSceneActivity) instance;
      Objects.requireNonNull(activity);
      return new CreateSceneActivityComponent(activity, null);
    }
  }

  /**
   * Each create call builds a new HomeActivityModule and passes it to the injector along with the
   * activity. Two HomeActivity instances therefore never share a module object.
   */
  public final class HomeActivityFactory implements AndroidInjector2.AndroidInjectorFactory {
    public HomeActivityFactory(AccessMarker marker) {
    }

    @Override
    public AndroidInjector2 create(Object instance) {
      HomeActivity activity = (HomeActivity) instance;
      Objects.requireNonNull(activity);
      return new HomeActivityInjector(new HomeActivityModule(), activity, null);
    }
  }

  /**
   * A new AppContextMarker is created on every call. It wraps the application context of the given
   * holder and never the holder itself.
   */
  public static Marker2 getComponentHolder(OwnerHolder inst) {
    Application baseApp = inst.application;
    Context applicationContext = baseApp.getApplicationContext();
    return new AppContextMarker(applicationContext);
  }

  /**
   * Static, so callers pass the holder explicitly. Returns the same application context that
   * getComponentHolder wraps.
   */
  public static Context getContext(OwnerHolder inst) {
    Application baseApp = inst.application;
    Context applicationContext = baseApp.getApplicationContext();
    return applicationContext;
  }

  /**
   * Run once per application object. It replaces androidInjector and initializers with newly built
   * objects, so a second call discards whatever the first one stored.
   */
  @Override
  public void inject(Object instance) {
    // The argument must be the FenlaLiaApplication instance; any other object fails here with
    // ClassCastException.
    FenlaLiaApplication app = (FenlaLiaApplication) instance;

    // Injector factories keyed by class
    int capacity = MapCapacity.forExpectedSize(9);
    // LinkedHashMap keeps insertion order, so iterating the final map visits IntroActivity first
    // and NotificationActionsActivity last. Services and a receiver sit in this map alongside the
    // activities.
    Map activityInjectors = new LinkedHashMap<>(capacity);
    activityInjectors.put(IntroActivity.class, introActivityInjector);
    activityInjectors.put(HomeActivity.class, homeActivityInjector);
    activityInjectors.put(CreateSceneActivity.class, createSceneActivityInjector);
    activityInjectors.put(EditGroupActivity.class, editGroupActivityInjector);
    activityInjectors.put(GroupDetailActivity.class, groupDetailActivityInjector);
    activityInjectors.put(NotificationService.class, notificationServiceInjector);
    activityInjectors.put(MonitorService.class, monitorServiceInjector);
    activityInjectors.put(ScreenReceiver.class, screenReceiverInjector);
    activityInjectors.put(NotificationActionsActivity.class, notificationActionsActivityInjector);
    // With nine entries the unmodifiable branch is taken. The result is a read-only view backed by
    // activityInjectors, and any put through it throws UnsupportedOperationException.
    Map injectorsByClass = activityInjectors.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(activityInjectors);

    // Injector factories keyed by class name
    Map injectorFactories = getInjectorFactories();

    // The class-keyed map and the name-keyed map go into one dispatcher, which becomes the
    // application's androidInjector. It is assigned before the startup tasks are built.
    app.androidInjector = new DispatchingInjector<>(injectorsByClass, injectorFactories);

    // The initial capacity of six matches the six tasks added below.
    ArrayList initializerList = new ArrayList<>(6);
    // The local variable shares the field's name, so the provider has to be reached through this.
    // Without the qualifier the call would target the uninitialised local.
    FirebaseCrashlytics crashlytics = this.crashlytics.get();
    // The crashlytics instance is resolved now, at inject time, and wrapped before being given to
    // its task.
    CrashlyticsWrapper crashlyticsWrapper = new CrashlyticsWrapper(crashlytics);
    initializerList.add(new CrashlyticsTask(crashlyticsWrapper));
    NetworkReceiverManager networkReceiverManager = this.networkReceiverManagerProvider.get();
    // This and the following get() calls resolve concrete instances now, so each task holds an
    // object rather than a provider. A provider that throws will abort inject at that point.
    initializerList.add(new ApplicationStartupTask(networkReceiverManager));
    LocalDataStore localDataStore = this.localDataStoreProvider.get();
    initializerList.add(new LifecycleTask(localDataStore));
    ConnectionManagerWatchDog connectionManagerWatchDog = this.watchDogProvider.get();
    SyncStateManager syncStateManager = this.syncStateManagerProvider.get();
    // Of the six tasks, only this one takes two dependencies. The watchdog is resolved before the
    // sync state manager.
    initializerList.add(new CrashReportingTask(connectionManagerWatchDog, syncStateManager));
    NotifierProvider notifierProvider = this.notifierProviderProvider.get();
    initializerList.add(new SettingsTask(notifierProvider));
    HueConnectionTriggers hueConnectionTriggers = this.hueConnectionTriggersProvider.get();
    initializerList.add(new TileTask(hueConnectionTriggers));
    // With six tasks the third branch runs. The list is copied into a HashSet, so elements that
    // are equal under equals collapse into one, and iteration follows hash order rather than the
    // order the tasks were added above.
    Set initializers = initializerList.isEmpty() ? Collections.emptySet()
            : initializerList.size() == 1 ? Collections.singleton(initializerList.get(0))
            : Collections.unmodifiableSet(new HashSet<>(initializerList));
    // The set is wrapped in an ActivitySetProvider and stored on the application. The application
    // reads its startup tasks from here.
    app.initializers = new ActivitySetProvider(initializers);
  }

  /**
   * Builds a new read-only map on every call. The keys are fully qualified class-name strings, so
   * each must match the tile service's Class.getName() exactly. Moving or renaming a tile class
   * requires updating its string here.
   */
  public final Map<String, ProviderDelegate<AndroidInjector2.AndroidInjectorFactory<?>>> getInjectorFactories() {
    // The capacity is sized for fifteen entries, one per tile service.
    Map factories = new LinkedHashMap<>(MapCapacity.forExpectedSize(15));
    factories.put("com.jalbenix.quicktiles.services.FenlaLiaTileService1", tileService1Injector);
    factories.put("com.jalbenix.quicktiles.services.FenlaLiaTileService2", tileService2Injector);
    factories.put("com.jalbenix.quicktiles.services.FenlaLiaTileService3", tileService3Injector);
    factories.put("com.jalbenix.quicktiles.services.FenlaLiaTileService4", tileService4Injector);
    factories.put("com.jalbenix.quicktiles.services.FenlaLiaTileService5", tileService5Injector);
    factories.put("com.jalbenix.quicktiles.services.FenlaLiaTileService6", tileService6Injector);
    factories.put("com.jalbenix.quicktiles.services.FenlaLiaTileService7", tileService7Injector);
    factories.put("com.jalbenix.quicktiles.services.FenlaLiaTileService8", tileService8Injector);
    factories.put("com.jalbenix.quicktiles.services.FenlaLiaTileService9", tileService9Injector);
    factories.put("com.jalbenix.quicktiles.services.FenlaLiaTileService10", tileService10Injector);
    factories.put("com.jalbenix.quicktiles.services.FenlaLiaTileService11", tileService11Injector);
    factories.put("com.jalbenix.quicktiles.services.FenlaLiaTileService12", tileService12Injector);
    factories.put("com.jalbenix.quicktiles.services.FenlaLiaTileService13", tileService13Injector);
    factories.put("com.jalbenix.quicktiles.services.FenlaLiaTileService14", tileService14Injector);
    factories.put("com.jalbenix.quicktiles.services.FenlaLiaTileService15", tileService15Injector);
    // The map is never empty after fifteen puts, so callers receive an unmodifiable view of the
    // LinkedHashMap, which keeps keys in numeric order.
    return factories.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(factories);
  }

  /**
   * Builds the dependency chain for one FenlaLiaTileService15. The constructor creates new
   * per-injector providers on top of the shared outer providers, and inject then copies values
   * into the service's base-class fields.
   */
  public final class Tile15MembersInjector implements AndroidInjector2 {
    public ProviderDelegate<GroupToggler> groupTogglerProvider;
    public ProviderDelegate<ContextHelper> contextHelperProvider;
    public ProviderDelegate<QuickTileHandler> quickTileHandlerProvider;
    public ProviderDelegate<StoreProvider> storeProviderProvider;
    public ServiceHelper serviceHelper;
    public ProviderDelegate<TileStateProvider.Factory> tileStateFactoryProvider;
    public ProviderDelegate<SetTileIsAddedInteractor> setTileIsAddedProvider;

    public Tile15MembersInjector(FenlaLiaTileService15 service, AccessMarker marker) {
      // The group toggler factory is held in a local because it is used twice. It is stored as
      // groupTogglerProvider and also passed to ContextProvider2, so both refer to the same
      // provider object.
      RepositoryProvider2 groupTogglerFactory = new RepositoryProvider2(OwnerHolder.this.toggleGroupForIdOnlyProvider, OwnerHolder.this.groupLightJoinRepositoryProvider, OwnerHolder.this.dispatchersProvider);
      this.groupTogglerProvider = groupTogglerFactory;
      this.contextHelperProvider = new ContextProvider2(OwnerHolder.this.contextProvider, groupTogglerFactory);
      // The quick tile handler is built only from bridge config and dispatchers. It does not
      // depend on the other per-injector providers.
      this.quickTileHandlerProvider = new CacheProvider(OwnerHolder.this.bridgeConfigProvider, OwnerHolder.this.dispatchersProvider);
      // storeFactory is both stored as storeProviderProvider and passed into ServiceHelper below,
      // so the helper and the field share one provider object.
      ConfigProvider2 storeFactory = new ConfigProvider2(OwnerHolder.this.groupLightJoinRepositoryProvider, OwnerHolder.this.dispatchersProvider);
      this.storeProviderProvider = storeFactory;
      // ServiceHelper is constructed directly rather than through a provider. It receives the
      // store factory together with the outer logger, local data store and notification settings
      // providers.
      this.serviceHelper = new ServiceHelper(OwnerHolder.this.loggerProvider, OwnerHolder.this.localDataStoreProvider, storeFactory, OwnerHolder.this.notificationSettingsProvider);
      // This line reads this.serviceHelper, so the assignment on the previous line must come
      // first. If the two were swapped, create would receive null.
      this.tileStateFactoryProvider = ProviderFactory3.create(this.serviceHelper);
      this.setTileIsAddedProvider = new SetTileIsAddedInteractorFactory(OwnerHolder.this.bridgeConfigProvider, OwnerHolder.this.dispatchersProvider);
    }

    @Override
    public void inject(Object instance) {
      // The cast checks the concrete tile type, while the variable is typed as BaseTileService
      // because every field written below belongs to the base class.
      BaseTileService target = (FenlaLiaTileService15) instance;
      // Dispatchers, the tile state factory and notification settings are resolved eagerly during
      // injection. The other fields receive lazy wrappers that resolve their provider on first
      // use.
      target.dispatchers = OwnerHolder.this.dispatchersProvider.get();
      target.hueConnectionTriggers = ProviderUtils.lazy(OwnerHolder.this.hueConnectionTriggersProvider);
      target.contextHelper = ProviderUtils.lazy(this.contextHelperProvider);
      target.quickTileHandler = ProviderUtils.lazy(this.quickTileHandlerProvider);
      // get() on the provider built from serviceHelper runs now. A failure while building the tile
      // state factory therefore surfaces during injection rather than later.
      target.tileStateProviderFactory = this.tileStateFactoryProvider.get();
      target.logger = ProviderUtils.lazy(OwnerHolder.this.loggerProvider);
      target.resourceNameMapper = ProviderUtils.lazy(OwnerHolder.this.resourceNameMapperProvider);
      target.bridgeEventLogger = ProviderUtils.lazy(OwnerHolder.this.bridgeEventLoggerProvider);
      target.setTileIsAddedInteractor = ProviderUtils.lazy(this.setTileIsAddedProvider);
      // This is the last field written, and it is resolved eagerly from the shared notification
      // settings provider.
      target.notificationSettings = OwnerHolder.this.notificationSettingsProvider.get();
    }
  }

  /**
   * create casts the object to FenlaLiaTileService15, rejects null, and returns a new
   * Tile15MembersInjector with its own provider chain on every call.
   */
  public final class Tile15Factory implements AndroidInjector2.AndroidInjectorFactory {
    public Tile15Factory(AccessMarker marker) {
    }

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService15 service = (FenlaLiaTileService15) instance;
      Objects.requireNonNull(service);
      return new Tile15MembersInjector(service, null);
    }
  }

  /**
   * Same wiring as Tile15MembersInjector but for FenlaLiaTileService14; only the cast type
   * differs. A change to one tile's wiring has to be repeated in each of these injector classes.
   */
  public final class Tile14MembersInjector implements AndroidInjector2 {
    public ProviderDelegate<GroupToggler> groupTogglerProvider;
    public ProviderDelegate<ContextHelper> contextHelperProvider;
    public ProviderDelegate<QuickTileHandler> quickTileHandlerProvider;
    public ProviderDelegate<StoreProvider> storeProviderProvider;
    public ServiceHelper serviceHelper;
    public ProviderDelegate<TileStateProvider.Factory> tileStateFactoryProvider;
    public ProviderDelegate<SetTileIsAddedInteractor> setTileIsAddedProvider;

    public Tile14MembersInjector(FenlaLiaTileService14 service, AccessMarker marker) {
      RepositoryProvider2 groupTogglerFactory = new RepositoryProvider2(OwnerHolder.this.toggleGroupForIdOnlyProvider, OwnerHolder.this.groupLightJoinRepositoryProvider, OwnerHolder.this.dispatchersProvider);
      this.groupTogglerProvider = groupTogglerFactory;
      // The context helper provider is built from the shared context provider and this injector's
      // own group toggler factory.
      this.contextHelperProvider = new ContextProvider2(OwnerHolder.this.contextProvider, groupTogglerFactory);
      this.quickTileHandlerProvider = new CacheProvider(OwnerHolder.this.bridgeConfigProvider, OwnerHolder.this.dispatchersProvider);
      ConfigProvider2 storeFactory = new ConfigProvider2(OwnerHolder.this.groupLightJoinRepositoryProvider, OwnerHolder.this.dispatchersProvider);
      this.storeProviderProvider = storeFactory;
      this.serviceHelper = new ServiceHelper(OwnerHolder.this.loggerProvider, OwnerHolder.this.localDataStoreProvider, storeFactory, OwnerHolder.this.notificationSettingsProvider);
      // This depends on serviceHelper having been assigned on the line above.
      this.tileStateFactoryProvider = ProviderFactory3.create(this.serviceHelper);
      this.setTileIsAddedProvider = new SetTileIsAddedInteractorFactory(OwnerHolder.this.bridgeConfigProvider, OwnerHolder.this.dispatchersProvider);
    }

    @Override
    public void inject(Object instance) {
      // Passing any object that is not a FenlaLiaTileService14 fails here with ClassCastException
      // before any field is written.
      BaseTileService target = (FenlaLiaTileService14) instance;
      target.dispatchers = OwnerHolder.this.dispatchersProvider.get();
      target.hueConnectionTriggers = ProviderUtils.lazy(OwnerHolder.this.hueConnectionTriggersProvider);
      target.contextHelper = ProviderUtils.lazy(this.contextHelperProvider);
      target.quickTileHandler = ProviderUtils.lazy(this.quickTileHandlerProvider);
      // The tile state factory is resolved eagerly; the logger, resource name mapper and event
      // logger below are wrapped lazily.
      target.tileStateProviderFactory = this.tileStateFactoryProvider.get();
      target.logger = ProviderUtils.lazy(OwnerHolder.this.loggerProvider);
      target.resourceNameMapper = ProviderUtils.lazy(OwnerHolder.this.resourceNameMapperProvider);
      target.bridgeEventLogger = ProviderUtils.lazy(OwnerHolder.this.bridgeEventLoggerProvider);
      target.setTileIsAddedInteractor = ProviderUtils.lazy(this.setTileIsAddedProvider);
      target.notificationSettings = OwnerHolder.this.notificationSettingsProvider.get();
    }
  }

  /**
   * Creates a new Tile14MembersInjector for each FenlaLiaTileService14, after the cast and null
   * check.
   */
  public final class Tile14Factory implements AndroidInjector2.AndroidInjectorFactory {
    public Tile14Factory(AccessMarker marker) {
    }

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService14 service = (FenlaLiaTileService14) instance;
      Objects.requireNonNull(service);
      return new Tile14MembersInjector(service, null);
    }
  }

  /**
   * Injector for FenlaLiaTileService13, with the same provider chain and field assignments as the
   * tile 14 and tile 15 injectors.
   */
  public final class TileService13Injector implements AndroidInjector2 {
    public ProviderDelegate<GroupToggler> groupTogglerProvider;
    public ProviderDelegate<ContextHelper> contextHelperProvider;
    public ProviderDelegate<QuickTileHandler> quickTileHandlerProvider;
    public ProviderDelegate<StoreProvider> storeProviderProvider;
    public ServiceHelper serviceHelper;
    public ProviderDelegate<TileStateProvider.Factory> tileStateFactoryProvider;
    public ProviderDelegate<SetTileIsAddedInteractor> setTileIsAddedProvider;

    public TileService13Injector(FenlaLiaTileService13 service, AccessMarker marker) {
      RepositoryProvider2 groupTogglerFactory = new RepositoryProvider2(OwnerHolder.this.toggleGroupForIdOnlyProvider, OwnerHolder.this.groupLightJoinRepositoryProvider, OwnerHolder.this.dispatchersProvider);
      this.groupTogglerProvider = groupTogglerFactory;
      // The context helper and the group toggler use one shared RepositoryProvider2 instance
      // within this injector.
      this.contextHelperProvider = new ContextProvider2(OwnerHolder.this.contextProvider, groupTogglerFactory);
      this.quickTileHandlerProvider = new CacheProvider(OwnerHolder.this.bridgeConfigProvider, OwnerHolder.this.dispatchersProvider);
      ConfigProvider2 storeFactory = new ConfigProvider2(OwnerHolder.this.groupLightJoinRepositoryProvider, OwnerHolder.this.dispatchersProvider);
      this.storeProviderProvider = storeFactory;
      // The store factory local passed here is the same object stored in storeProviderProvider.
      this.serviceHelper = new ServiceHelper(OwnerHolder.this.loggerProvider, OwnerHolder.this.localDataStoreProvider, storeFactory, OwnerHolder.this.notificationSettingsProvider);
      this.tileStateFactoryProvider = ProviderFactory3.create(this.serviceHelper);
      this.setTileIsAddedProvider = new SetTileIsAddedInteractorFactory(OwnerHolder.this.bridgeConfigProvider, OwnerHolder.this.dispatchersProvider);
    }

    @Override
    public void inject(Object instance) {
      // The cast fixes which service type this injector accepts. All assignments go to
      // BaseTileService fields.
      BaseTileService target = (FenlaLiaTileService13) instance;
      target.dispatchers = OwnerHolder.this.dispatchersProvider.get();
      target.hueConnectionTriggers = ProviderUtils.lazy(OwnerHolder.this.hueConnectionTriggersProvider);
      target.contextHelper = ProviderUtils.lazy(this.contextHelperProvider);
      target.quickTileHandler = ProviderUtils.lazy(this.quickTileHandlerProvider);
      target.tileStateProviderFactory = this.tileStateFactoryProvider.get();
      target.logger = ProviderUtils.lazy(OwnerHolder.this.loggerProvider);
      target.resourceNameMapper = ProviderUtils.lazy(OwnerHolder.this.resourceNameMapperProvider);
      target.bridgeEventLogger = ProviderUtils.lazy(OwnerHolder.this.bridgeEventLoggerProvider);
      // setTileIsAddedInteractor is wrapped lazily, so SetTileIsAddedInteractorFactory is not
      // asked for a value until the service first uses it.
      target.setTileIsAddedInteractor = ProviderUtils.lazy(this.setTileIsAddedProvider);
      target.notificationSettings = OwnerHolder.this.notificationSettingsProvider.get();
    }
  }

  /**
   * Returns a new TileService13Injector for each FenlaLiaTileService13. A null instance throws
   * NullPointerException at the requireNonNull check.
   */
  public final class FenlaLiaTileService13InjectorFactory implements AndroidInjector2.AndroidInjectorFactory {
    public FenlaLiaTileService13InjectorFactory(AccessMarker marker) {
    }

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService13 service = (FenlaLiaTileService13) instance;
      Objects.requireNonNull(service);
      return new TileService13Injector(service, null);
    }
  }

  /**
   * Injector for FenlaLiaTileService12, wired the same way as the tile 13 to tile 15 injectors.
   */
  public final class TileService12Injector implements AndroidInjector2 {
    public ProviderDelegate<GroupToggler> groupTogglerProvider;
    public ProviderDelegate<ContextHelper> contextHelperProvider;
    public ProviderDelegate<QuickTileHandler> quickTileHandlerProvider;
    public ProviderDelegate<StoreProvider> storeProviderProvider;
    public ServiceHelper serviceHelper;
    public ProviderDelegate<TileStateProvider.Factory> tileStateFactoryProvider;
    public ProviderDelegate<SetTileIsAddedInteractor> setTileIsAddedProvider;

    public TileService12Injector(FenlaLiaTileService12 service, AccessMarker marker) {
      RepositoryProvider2 groupTogglerFactory = new RepositoryProvider2(OwnerHolder.this.toggleGroupForIdOnlyProvider, OwnerHolder.this.groupLightJoinRepositoryProvider, OwnerHolder.this.dispatchersProvider);
      this.groupTogglerProvider = groupTogglerFactory;
      this.contextHelperProvider = new ContextProvider2(OwnerHolder.this.contextProvider, groupTogglerFactory);
      this.quickTileHandlerProvider = new CacheProvider(OwnerHolder.this.bridgeConfigProvider, OwnerHolder.this.dispatchersProvider);
      ConfigProvider2 storeFactory = new ConfigProvider2(OwnerHolder.this.groupLightJoinRepositoryProvider, OwnerHolder.this.dispatchersProvider);
      this.storeProviderProvider = storeFactory;
      this.serviceHelper = new ServiceHelper(OwnerHolder.this.loggerProvider, OwnerHolder.this.localDataStoreProvider, storeFactory, OwnerHolder.this.notificationSettingsProvider);
      // The tile state provider factory wraps the ServiceHelper built on the previous line, which
      // must already be assigned.
      this.tileStateFactoryProvider = ProviderFactory3.create(this.serviceHelper);
      this.setTileIsAddedProvider = new SetTileIsAddedInteractorFactory(OwnerHolder.this.bridgeConfigProvider, OwnerHolder.this.dispatchersProvider);
    }

    @Override
    public void inject(Object instance) {
      // A mismatched service type fails this cast before any dependency is resolved.
      BaseTileService target = (FenlaLiaTileService12) instance;
      target.dispatchers = OwnerHolder.this.dispatchersProvider.get();
      target.hueConnectionTriggers = ProviderUtils.lazy(OwnerHolder.this.hueConnectionTriggersProvider);
      target.contextHelper = ProviderUtils.lazy(this.contextHelperProvider);
      target.quickTileHandler = ProviderUtils.lazy(this.quickTileHandlerProvider);
      // This get() is resolved eagerly, between the lazy quick tile handler and the lazy logger.
      target.tileStateProviderFactory = this.tileStateFactoryProvider.get();
      target.logger = ProviderUtils.lazy(OwnerHolder.this.loggerProvider);
      target.resourceNameMapper = ProviderUtils.lazy(OwnerHolder.this.resourceNameMapperProvider);
      target.bridgeEventLogger = ProviderUtils.lazy(OwnerHolder.this.bridgeEventLoggerProvider);
      target.setTileIsAddedInteractor = ProviderUtils.lazy(this.setTileIsAddedProvider);
      target.notificationSettings = OwnerHolder.this.notificationSettingsProvider.get();
    }
  }

  /**
   * Creates the tile 12 injector after the usual cast and null check; each call yields a separate
   * provider chain.
   */
  public final class FenlaLiaTileService12InjectorFactory implements AndroidInjector2.AndroidInjectorFactory {
    public FenlaLiaTileService12InjectorFactory(AccessMarker marker) {
    }

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService12 service = (FenlaLiaTileService12) instance;
      Objects.requireNonNull(service);
      return new TileService12Injector(service, null);
    }
  }

  /**
   * Injector for FenlaLiaTileService11, following the same constructor and inject pattern as the
   * tile 12 to tile 15 injectors.
   */
  public final class TileService11Injector implements AndroidInjector2 {
    public ProviderDelegate<GroupToggler> groupTogglerProvider;
    public ProviderDelegate<ContextHelper> contextHelperProvider;
    public ProviderDelegate<QuickTileHandler> quickTileHandlerProvider;
    public ProviderDelegate<StoreProvider> storeProviderProvider;
    public ServiceHelper serviceHelper;
    public ProviderDelegate<TileStateProvider.Factory> tileStateFactoryProvider;
    public ProviderDelegate<SetTileIsAddedInteractor> setTileIsAddedProvider;

    public TileService11Injector(FenlaLiaTileService11 service, AccessMarker marker) {
      // The group toggler factory draws on the outer toggleGroupForIdOnly, group-light join
      // repository and dispatchers providers.
      RepositoryProvider2 groupTogglerFactory = new RepositoryProvider2(OwnerHolder.this.toggleGroupForIdOnlyProvider, OwnerHolder.this.groupLightJoinRepositoryProvider, OwnerHolder.this.dispatchersProvider);
      this.groupTogglerProvider = groupTogglerFactory;
      this.contextHelperProvider = new ContextProvider2(OwnerHolder.this.contextProvider, groupTogglerFactory);
      this.quickTileHandlerProvider = new CacheProvider(OwnerHolder.this.bridgeConfigProvider, OwnerHolder.this.dispatchersProvider);
      ConfigProvider2 storeFactory = new ConfigProvider2(OwnerHolder.this.groupLightJoinRepositoryProvider, OwnerHolder.this.dispatchersProvider);
      this.storeProviderProvider = storeFactory;
      // ServiceHelper needs the store factory created two lines above, so the order of these
      // constructor steps matters.
      this.serviceHelper = new ServiceHelper(OwnerHolder.this.loggerProvider, OwnerHolder.this.localDataStoreProvider, storeFactory, OwnerHolder.this.notificationSettingsProvider);
      this.tileStateFactoryProvider = ProviderFactory3.create(this.serviceHelper);
      this.setTileIsAddedProvider = new SetTileIsAddedInteractorFactory(OwnerHolder.this.bridgeConfigProvider, OwnerHolder.this.dispatchersProvider);
    }

    @Override
    public void inject(Object instance) {
      // Only a FenlaLiaTileService11 passes this cast.
      BaseTileService target = (FenlaLiaTileService11) instance;
      target.dispatchers = OwnerHolder.this.dispatchersProvider.get();
      target.hueConnectionTriggers = ProviderUtils.lazy(OwnerHolder.this.hueConnectionTriggersProvider);
      target.contextHelper = ProviderUtils.lazy(this.contextHelperProvider);
      target.quickTileHandler = ProviderUtils.lazy(this.quickTileHandlerProvider);
      target.tileStateProviderFactory = this.tileStateFactoryProvider.get();
      target.logger = ProviderUtils.lazy(OwnerHolder.this.loggerProvider);
      target.resourceNameMapper = ProviderUtils.lazy(OwnerHolder.this.resourceNameMapperProvider);
      target.bridgeEventLogger = ProviderUtils.lazy(OwnerHolder.this.bridgeEventLoggerProvider);
      target.setTileIsAddedInteractor = ProviderUtils.lazy(this.setTileIsAddedProvider);
      // notificationSettings is resolved eagerly, like dispatchers at the top of this method.
      target.notificationSettings = OwnerHolder.this.notificationSettingsProvider.get();
    }
  }

  /**
   * Creates a new TileService11Injector for each FenlaLiaTileService11 passed to it.
   */
  public final class TileService11InjectorFactory implements AndroidInjector2.AndroidInjectorFactory {
    public TileService11InjectorFactory(AccessMarker marker) {
    }

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService11 service = (FenlaLiaTileService11) instance;
      Objects.requireNonNull(service);
      return new TileService11Injector(service, null);
    }
  }

  /**
   * Injector for FenlaLiaTileService10. Its constructor builds the same seven per-injector fields
   * as the other tile injectors.
   */
  public final class TileService10Injector implements AndroidInjector2 {
    public ProviderDelegate<GroupToggler> groupTogglerProvider;
    public ProviderDelegate<ContextHelper> contextHelperProvider;
    public ProviderDelegate<QuickTileHandler> quickTileHandlerProvider;
    public ProviderDelegate<StoreProvider> storeProviderProvider;
    public ServiceHelper serviceHelper;
    public ProviderDelegate<TileStateProvider.Factory> tileStateFactoryProvider;
    public ProviderDelegate<SetTileIsAddedInteractor> setTileIsAddedProvider;

    public TileService10Injector(FenlaLiaTileService10 service, AccessMarker marker) {
      RepositoryProvider2 groupTogglerFactory = new RepositoryProvider2(OwnerHolder.this.toggleGroupForIdOnlyProvider, OwnerHolder.this.groupLightJoinRepositoryProvider, OwnerHolder.this.dispatchersProvider);
      this.groupTogglerProvider = groupTogglerFactory;
      this.contextHelperProvider = new ContextProvider2(OwnerHolder.this.contextProvider, groupTogglerFactory);
      this.quickTileHandlerProvider = new CacheProvider(OwnerHolder.this.bridgeConfigProvider, OwnerHolder.this.dispatchersProvider);
      ConfigProvider2 storeFactory = new ConfigProvider2(OwnerHolder.this.groupLightJoinRepositoryProvider, OwnerHolder.this.dispatchersProvider);
      this.storeProviderProvider = storeFactory;
      this.serviceHelper = new ServiceHelper(OwnerHolder.this.loggerProvider, OwnerHolder.this.localDataStoreProvider, storeFactory, OwnerHolder.this.notificationSettingsProvider);
      this.tileStateFactoryProvider = ProviderFactory3.create(this.serviceHelper);
      // Built from the shared bridge config and dispatchers providers. The interactor it produces
      // is reached only through the lazy wrapper set in inject.
      this.setTileIsAddedProvider = new SetTileIsAddedInteractorFactory(OwnerHolder.this.bridgeConfigProvider, OwnerHolder.this.dispatchersProvider);
    }

    @Override
    public void inject(Object instance) {
      // The cast targets FenlaLiaTileService10; any other tile class fails here with
      // ClassCastException.
      BaseTileService target = (FenlaLiaTileService10) instance;
      target.dispatchers = OwnerHolder.this.dispatchersProvider.get();
      target.hueConnectionTriggers = ProviderUtils.lazy(OwnerHolder.this.hueConnectionTriggersProvider);
      target.contextHelper = ProviderUtils.lazy(this.contextHelperProvider);
      target.quickTileHandler = ProviderUtils.lazy(this.quickTileHandlerProvider);
      // The tile state factory is resolved now, so any failure from ServiceHelper's dependencies
      // appears during injection.
      target.tileStateProviderFactory = this.tileStateFactoryProvider.get();
      target.logger = ProviderUtils.lazy(OwnerHolder.this.loggerProvider);
      target.resourceNameMapper = ProviderUtils.lazy(OwnerHolder.this.resourceNameMapperProvider);
      target.bridgeEventLogger = ProviderUtils.lazy(OwnerHolder.this.bridgeEventLoggerProvider);
      target.setTileIsAddedInteractor = ProviderUtils.lazy(this.setTileIsAddedProvider);
      target.notificationSettings = OwnerHolder.this.notificationSettingsProvider.get();
    }
  }

  /**
   * create casts to FenlaLiaTileService10, rejects null, and returns a new TileService10Injector
   * on every call.
   */
  public final class FenlaLiaTileService10InjectorFactory implements AndroidInjector2.AndroidInjectorFactory {
    public FenlaLiaTileService10InjectorFactory(AccessMarker marker) {
    }

    @Override
    public AndroidInjector2 create(Object instance) {
      FenlaLiaTileService10 service = (FenlaLiaTileService10) instance;
      Objects.requireNonNull(service);
      return new TileService10Injector(service, null);
    }
  }
}
