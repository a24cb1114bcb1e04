/*
 * Wires dependencies into Android services and activities. OwnerHolder keeps app-wide providers in
 * public fields. Its inner factory classes each take one service or activity, check it is not null
 * and return a new per-instance injector. The tile injectors build their own chain of factories
 * from the outer providers when they are constructed. Their inject method then writes resolved
 * objects, or wrapped providers, into BaseTileService fields. The outer provider fields must
 * already be set when create runs and when inject runs, because both read them through
 * OwnerHolder.this.
 */
package teldeza;

import android.content.Context;
import android.content.SharedPreferences;
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase;
import app.fenlalia.editgroup.EditGroupActivity;
import app.fenlalia.services.notification.NotificationService;
import app.fenlalia.services.notification.automation.MonitorService;
import app.fenlalia.ui_scenedetail.CreateSceneActivity;

import com.jalbenix.fenlalia.FenlaLiaApplication;
import com.jalbenix.fenlalia.home.HomeActivity;
import com.jalbenix.quicktiles.services.BaseTileService;
import com.jalbenix.quicktiles.services.FenlaLiaTileService1;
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.Objects;

/**
 * Every nested class is a non-static inner class, so it can only be instantiated against an
 * existing OwnerHolder. Each one reads the holder's provider fields through OwnerHolder.this
 * rather than receiving them as arguments.
 */
public final class OwnerHolder implements AndroidInjector2 {
    /**
     * Final, so the application reference cannot change once the holder is constructed.
     */
    public final FenlaLiaApplication application;
    public final EmptyHolder appModule2;
    public InstanceProvider<?> firstBindingProvider;
    public InstanceProvider<?> secondBindingProvider;
    public InstanceProvider<?> thirdBindingProvider;
    public InstanceProvider<?> fourthBindingProvider;
    public InstanceProvider<?> fifthBindingProvider;
    public InstanceProvider<?> sixthBindingProvider;
    public InstanceProvider<?> seventhBindingProvider;
    public InstanceProvider<?> eighthBindingProvider;
    public InstanceProvider<?> ninthBindingProvider;
    public InstanceProvider<?> tenthBindingProvider;
    public InstanceProvider<?> eleventhBindingProvider;
    public InstanceProvider<?> twelfthBindingProvider;
    public InstanceProvider<?> thirteenthBindingProvider;
    /**
     * The typed providers from here down are public and non-final. An inject method calls get() on
     * several of them directly, so a field still null at that point throws NullPointerException
     * there.
     */
    public InstanceProvider<FirebaseCrashlytics> crashlyticsProvider;
    public InstanceProvider<FenlaLiaApplication> applicationProvider;
    /**
     * Read only by the tile injector constructors, which pass it to TileActionExecutorFactory
     * together with that injector's own QuickTileStoreFactory.
     */
    public InstanceProvider<Context> contextProvider;
    public InstanceProvider<AppEnvironment> appEnvironmentProvider;
    /**
     * This provider fills the logger field in both kinds of service. MonitorService receives
     * loggerProvider.get(), while each tile service receives ProviderUtils.wrap of the provider.
     * Each tile injector also hands the provider to its ServiceHelper.
     */
    public InstanceProvider<BasicObjectFactory> loggerProvider;
    /**
     * Resolved with get() only by MonitorServiceMembersInjector, into
     * MonitorService.broadcastStarter.
     */
    public InstanceProvider<ActionUpdateInteractor> broadcastStarterProvider;
    public InstanceProvider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Used twice per tile injector. It is handed to ServiceHelper when the injector is built, and
     * it is resolved again with get() into the service's tileConfig on every inject.
     */
    public InstanceProvider<TileNotificationConfig> tileConfigProvider;
    public InstanceProvider<FenlaLiaRoomDatabase> databaseProvider;
    public InstanceProvider<DatabaseDao> databaseDaoProvider;
    public InstanceProvider<DataRepository> dataRepositoryProvider;
    /**
     * Each tile injector passes this provider to both ObserveQuickTileFactory and
     * SetTileIsAddedFactory, so those two factories share one repository source.
     */
    public InstanceProvider<TileRepository> tileRepositoryProvider;
    /**
     * This provider has six uses per tile injector. It goes into QuickTileStoreFactory,
     * ObserveQuickTileFactory, ConfigProvider2 and SetTileIsAddedFactory, and get() is called on
     * it for dispatchers2. MonitorService also gets its dispatchers from it.
     */
    public InstanceProvider<AppDispatchers> dispatchersProvider;
    /**
     * get() is never called on this provider in the code here; the tile injectors store
     * ProviderUtils.wrap of it in connectionTriggers.
     */
    public InstanceProvider<ConnectionTriggers> connectionTriggersProvider;
    public InstanceProvider<StateRepository> stateRepositoryProvider;
    /**
     * Shared by QuickTileStoreFactory and ConfigProvider2 in every tile injector, so the
     * quick-tile store and the tile configuration read from the same repository provider.
     */
    public InstanceProvider<HueRepository> hueRepositoryProvider;
    /**
     * Reaches the tile services only through ProviderUtils.wrap; get() is not called on it in this
     * code.
     */
    public InstanceProvider<BridgeEventLogger> bridgeEventLoggerProvider;
    /**
     * Each tile injector reads this field into a raw-typed local and passes it to
     * QuickTileStoreFactory only.
     */
    public InstanceProvider<BridgeClient> bridgeClientProvider;
    public InstanceProvider<AppState> appStateProvider;
    /**
     * Like bridgeEventLoggerProvider, this provider is wrapped for the tile services rather than
     * resolved at inject time.
     */
    public InstanceProvider<TileEvents> tileEventsProvider;

    /**
     * Builds an injector for one FenlaLiaTileService15 instance. The injectorModule argument is
     * not stored, and null is passed on as the module.
     */
    public final class Tile15Factory implements AndroidInjector2.AndroidInjectorFactory {
        public Tile15Factory(InjectorModule injectorModule) {}

        /**
         * A bad argument is rejected before any injector is built. A non-FenlaLiaTileService15
         * fails the cast with ClassCastException. Null passes the cast, since casting null always
         * succeeds in Java, and is then rejected by requireNonNull with NullPointerException.
         */
        @Override
        public AndroidInjector2 create(Object instance) {
            FenlaLiaTileService15 service = (FenlaLiaTileService15) instance;
            Objects.requireNonNull(service);
            // Nothing is cached in this factory, so every call returns a new Tile15MembersInjector
            // for the given service.
            return new Tile15MembersInjector(service, null);
        }
    }

    /**
     * Same pattern as Tile15Factory, for FenlaLiaTileService14. The module argument is ignored
     * and null is passed on.
     */
    public final class Tile14Factory implements AndroidInjector2.AndroidInjectorFactory {
        public Tile14Factory(InjectorModule injectorModule) {}

        /**
         * Same checks as Tile15Factory.create: ClassCastException for the wrong type,
         * NullPointerException from requireNonNull for null.
         */
        @Override
        public AndroidInjector2 create(Object instance) {
            FenlaLiaTileService14 service = (FenlaLiaTileService14) instance;
            Objects.requireNonNull(service);
            // A fresh Tile14MembersInjector per call; the factory keeps no state between calls.
            return new Tile14MembersInjector(service, null);
        }
    }

    /**
     * Same pattern as Tile15Factory, for FenlaLiaTileService1. The module argument is ignored
     * and null is passed on.
     */
    public final class Tile1Factory implements AndroidInjector2.AndroidInjectorFactory {
        public Tile1Factory(InjectorModule injectorModule) {}

        /**
         * Cast first, then the null check, so the wrong type and null fail with different
         * exceptions.
         */
        @Override
        public AndroidInjector2 create(Object instance) {
            FenlaLiaTileService1 service = (FenlaLiaTileService1) instance;
            Objects.requireNonNull(service);
            // Returns a new Tile1MembersInjector each time, with null in the module position.
            return new Tile1MembersInjector(service, null);
        }
    }

    /**
     * Writes four MonitorService fields from the outer providers. The constructor discards its
     * argument, so the service that actually receives the fields is the one passed to inject.
     */
    public final class MonitorServiceMembersInjector implements AndroidInjector2 {
        public MonitorServiceMembersInjector(MonitorService service) {}

        @Override
        public void inject(Object instance) {
            // No null check here. A null instance passes the cast and fails with
            // NullPointerException at the first field write, and a non-MonitorService throws
            // ClassCastException before any write.
            MonitorService service = (MonitorService) instance;
            // dispatchers, logger and broadcastStarter receive the objects returned by get() at
            // the moment inject runs.
            service.dispatchers = OwnerHolder.this.dispatchersProvider.get();
            // notificationFactory receives ProviderUtils.wrap of the provider, so get() is not
            // called on that provider in this method.
            service.notificationFactory = ProviderUtils.wrap(OwnerHolder.this.notificationFactoryProvider);
            service.logger = OwnerHolder.this.loggerProvider.get();
            service.broadcastStarter = OwnerHolder.this.broadcastStarterProvider.get();
        }
    }

    /**
     * Factory for MonitorService injectors. Unlike the other factories, it passes only the
     * service, because MonitorServiceMembersInjector's constructor takes no module argument.
     */
    public final class Inner implements AndroidInjector2.AndroidInjectorFactory {
        public Inner(InjectorModule injectorModule) {}

        @Override
        public AndroidInjector2 create(Object instance) {
            MonitorService service = (MonitorService) instance;
            Objects.requireNonNull(service);
            // A new MonitorServiceMembersInjector per call; since it keeps no per-service state,
            // the instance passed here only satisfies the constructor.
            return new MonitorServiceMembersInjector(service);
        }
    }

    /**
     * Builds a NotificationServiceMembersInjector for one NotificationService, with null in the
     * module position; the module given to this factory's constructor is discarded.
     */
    public final class NotificationServiceFactory implements AndroidInjector2.AndroidInjectorFactory {
        public NotificationServiceFactory(InjectorModule injectorModule) {}

        @Override
        public AndroidInjector2 create(Object instance) {
            // Wrong type gives ClassCastException; null is caught by requireNonNull on the next
            // line.
            NotificationService service = (NotificationService) instance;
            Objects.requireNonNull(service);
            return new NotificationServiceMembersInjector(service, null);
        }
    }

    /**
     * Factory for EditGroupActivity; it follows the same cast, null check and
     * new-injector-per-call steps as the tile factories.
     */
    public final class EditGroupActivityFactory implements AndroidInjector2.AndroidInjectorFactory {
        public EditGroupActivityFactory(InjectorModule injectorModule) {}

        @Override
        public AndroidInjector2 create(Object instance) {
            EditGroupActivity activity = (EditGroupActivity) instance;
            Objects.requireNonNull(activity);
            // The activity reference goes to EditGroupActivityInjector; null is passed for its
            // second argument.
            return new EditGroupActivityInjector(activity, null);
        }
    }

    /**
     * Factory for CreateSceneActivity; its result type is CreateSceneActivityComponent, which is
     * returned as an AndroidInjector2.
     */
    public final class CreateSceneActivityFactory implements AndroidInjector2.AndroidInjectorFactory {
        public CreateSceneActivityFactory(InjectorModule injectorModule) {}

        @Override
        public AndroidInjector2 create(Object instance) {
            CreateSceneActivity activity = (CreateSceneActivity) instance;
            Objects.requireNonNull(activity);
            // A new component per call, built from the activity and a null second argument.
            return new CreateSceneActivityComponent(activity, null);
        }
    }

    /**
     * This is the only factory here that supplies a real module object. Each create call builds a
     * new ActivityModule, so two HomeActivity injectors never share one.
     */
    public final class HomeActivityFactory implements AndroidInjector2.AndroidInjectorFactory {
        public HomeActivityFactory(InjectorModule injectorModule) {}

        @Override
        public AndroidInjector2 create(Object instance) {
            HomeActivity activity = (HomeActivity) instance;
            Objects.requireNonNull(activity);
            // Argument order is module, activity, then null; the ActivityModule is created inline
            // and is not kept by this factory.
            return new ActivityComponent(new ActivityModule(), activity, null);
        }
    }

    /**
     * Injector for FenlaLiaTileService9. Each instance owns its own set of factories, built in
     * the constructor. Two injectors never share a QuickTileStoreFactory, ConfigProvider2 or
     * ServiceHelper.
     */
    public final class Tile9MembersInjector implements AndroidInjector2 {
        /**
         * Holds the QuickTileStoreFactory built for this injector. TileActionExecutorFactory
         * receives the same object, so the executor's store comes from this injector's own
         * factory.
         */
        public InstanceProvider<QuickTileStore> quickTileStoreProvider;
        public InstanceProvider<TileActionExecutor> tileActionExecutorProvider;
        public InstanceProvider<ObserveQuickTile> observeQuickTileProvider;
        /**
         * Holds the ConfigProvider2 built for this injector; the same object is ServiceHelper's
         * third constructor argument.
         */
        public InstanceProvider<TileConfiguration> tileConfigurationProvider;
        /**
         * Built from the logger, state, configuration and tile-config providers, then handed to
         * ProviderFactory3.createFactory to produce tileStateProviderFactoryProvider.
         */
        public ServiceHelper serviceHelper;
        /**
         * get() is called on this provider once per inject, into tileStateProviderFactory.
         */
        public InstanceProvider<TileStateProvider.Factory> tileStateProviderFactoryProvider;
        /**
         * Reaches the service wrapped by ProviderUtils.wrap, not resolved.
         */
        public InstanceProvider<SetTileIsAdded> setTileIsAddedProvider;

        /**
         * Neither argument is stored; callers pass null for the module. The order of steps follows
         * the dependencies. QuickTileStoreFactory must exist before TileActionExecutorFactory, and
         * ConfigProvider2 before ServiceHelper, which ProviderFactory3 then wraps. The outer
         * provider references in use at this moment are passed into these factories, so
         * reassigning an outer field afterwards does not reach them.
         */
        public Tile9MembersInjector(FenlaLiaTileService9 service, InjectorModule injectorModule) {
            // Raw-typed local, so no generic type check applies when it is passed to
            // QuickTileStoreFactory.
            InstanceProvider bridgeClientProvider = OwnerHolder.this.bridgeClientProvider;
            InstanceProvider<HueRepository> hueRepositoryProvider = OwnerHolder.this.hueRepositoryProvider;
            InstanceProvider<AppDispatchers> dispatchersProvider = OwnerHolder.this.dispatchersProvider;
            // The assignment inside the parentheses stores the new factory in the field and also
            // yields it for the cast. The field and the local therefore name the same object.
            QuickTileStoreFactory quickTileStoreFactory = (QuickTileStoreFactory) (quickTileStoreProvider = new QuickTileStoreFactory(bridgeClientProvider, hueRepositoryProvider, dispatchersProvider));
            InstanceProvider<Context> contextProvider = OwnerHolder.this.contextProvider;
            // Receives the concrete QuickTileStoreFactory from the previous step, so the executor
            // is tied to this injector's store factory.
            tileActionExecutorProvider = new TileActionExecutorFactory(contextProvider, quickTileStoreFactory);
            InstanceProvider<TileRepository> tileRepositoryProvider = OwnerHolder.this.tileRepositoryProvider;
            // Reuses the same outer dispatchers provider already given to QuickTileStoreFactory.
            observeQuickTileProvider = new ObserveQuickTileFactory(tileRepositoryProvider, dispatchersProvider);
            // Same assign-and-cast step as for QuickTileStoreFactory; configProvider and
            // tileConfigurationProvider refer to one ConfigProvider2.
            ConfigProvider2 configProvider = (ConfigProvider2) (tileConfigurationProvider = new ConfigProvider2(hueRepositoryProvider, dispatchersProvider));
            InstanceProvider<BasicObjectFactory> loggerProvider = OwnerHolder.this.loggerProvider;
            InstanceProvider<StateRepository> stateRepositoryProvider = OwnerHolder.this.stateRepositoryProvider;
            // Read here for ServiceHelper; inject later reads the same outer field again for the
            // service's tileConfig.
            InstanceProvider<TileNotificationConfig> tileConfigProvider = OwnerHolder.this.tileConfigProvider;
            // serviceHelper is assigned inside the call, so the field and the argument to
            // createFactory are the same ServiceHelper.
            tileStateProviderFactoryProvider = ProviderFactory3.createFactory(serviceHelper = new ServiceHelper(loggerProvider, stateRepositoryProvider, configProvider, tileConfigProvider));
            // These reread the outer fields and get the same references read a few lines earlier.
            // SetTileIsAddedFactory therefore shares its repository and dispatchers providers with
            // ObserveQuickTileFactory.
            InstanceProvider<TileRepository> addedTileRepositoryProvider = OwnerHolder.this.tileRepositoryProvider;
            InstanceProvider<AppDispatchers> addedDispatchersProvider = OwnerHolder.this.dispatchersProvider;
            setTileIsAddedProvider = new SetTileIsAddedFactory(addedTileRepositoryProvider, addedDispatchersProvider);
        }

        /**
         * Writes ten fields on the service. Four come from this injector's own factories:
         * tileActionExecutor, observeQuickTile, tileStateProviderFactory and setTileIsAdded. The
         * other six come from outer providers read when inject runs.
         */
        @Override
        public void inject(Object instance) {
            // Cast to FenlaLiaTileService9 but held as BaseTileService, since every field written
            // below is reached through that type. Another tile class throws ClassCastException,
            // and null fails with NullPointerException at the first field write.
            BaseTileService service = (FenlaLiaTileService9) instance;
            // Three fields receive objects now via get(): dispatchers2, tileStateProviderFactory
            // and tileConfig. The other seven receive ProviderUtils.wrap of a provider.
            service.dispatchers2 = OwnerHolder.this.dispatchersProvider.get();
            service.connectionTriggers = ProviderUtils.wrap(OwnerHolder.this.connectionTriggersProvider);
            service.tileActionExecutor = ProviderUtils.wrap(tileActionExecutorProvider);
            service.observeQuickTile = ProviderUtils.wrap(observeQuickTileProvider);
            // get() on the factory that ProviderFactory3 built around this injector's
            // ServiceHelper.
            service.tileStateProviderFactory = tileStateProviderFactoryProvider.get();
            service.logger = ProviderUtils.wrap(OwnerHolder.this.loggerProvider);
            service.tileEvents = ProviderUtils.wrap(OwnerHolder.this.tileEventsProvider);
            service.bridgeEventLogger = ProviderUtils.wrap(OwnerHolder.this.bridgeEventLoggerProvider);
            service.setTileIsAdded = ProviderUtils.wrap(setTileIsAddedProvider);
            // The outer provider read here is the one ServiceHelper received, unless the field was
            // reassigned after construction. In that case the service and its state-provider
            // factory would read from different providers.
            service.tileConfig = OwnerHolder.this.tileConfigProvider.get();
        }
    }

    /**
     * Factory for FenlaLiaTileService9; its constructor discards the module and create passes null
     * on instead.
     */
    public final class Tile9Factory implements AndroidInjector2.AndroidInjectorFactory {
        public Tile9Factory(InjectorModule injectorModule) {}

        @Override
        public AndroidInjector2 create(Object instance) {
            FenlaLiaTileService9 service = (FenlaLiaTileService9) instance;
            Objects.requireNonNull(service);
            // Each call builds a whole new chain of QuickTileStoreFactory,
            // TileActionExecutorFactory, ConfigProvider2, ServiceHelper and the rest, so nothing
            // is shared between two FenlaLiaTileService9 instances.
            return new Tile9MembersInjector(service, null);
        }
    }

    /**
     * Injector for FenlaLiaTileService8. Its wiring is identical to Tile9MembersInjector,
     * including a private factory set per injector.
     */
    public final class Tile8MembersInjector implements AndroidInjector2 {
        /**
         * This injector's QuickTileStoreFactory, the same object TileActionExecutorFactory
         * receives in the constructor.
         */
        public InstanceProvider<QuickTileStore> quickTileStoreProvider;
        public InstanceProvider<TileActionExecutor> tileActionExecutorProvider;
        public InstanceProvider<ObserveQuickTile> observeQuickTileProvider;
        public InstanceProvider<TileConfiguration> tileConfigurationProvider;
        /**
         * Kept as a field and also wrapped by ProviderFactory3 into
         * tileStateProviderFactoryProvider.
         */
        public ServiceHelper serviceHelper;
        public InstanceProvider<TileStateProvider.Factory> tileStateProviderFactoryProvider;
        public InstanceProvider<SetTileIsAdded> setTileIsAddedProvider;

        /**
         * The service parameter only fixes, at compile time, which tile class this injector is
         * for; the object is not kept, and inject receives the service again as its argument.
         */
        public Tile8MembersInjector(FenlaLiaTileService8 service, InjectorModule injectorModule) {
            InstanceProvider bridgeClientProvider = OwnerHolder.this.bridgeClientProvider;
            InstanceProvider<HueRepository> hueRepositoryProvider = OwnerHolder.this.hueRepositoryProvider;
            InstanceProvider<AppDispatchers> dispatchersProvider = OwnerHolder.this.dispatchersProvider;
            // Field and local end up on one QuickTileStoreFactory, which is then passed to
            // TileActionExecutorFactory.
            QuickTileStoreFactory quickTileStoreFactory = (QuickTileStoreFactory) (quickTileStoreProvider = new QuickTileStoreFactory(bridgeClientProvider, hueRepositoryProvider, dispatchersProvider));
            InstanceProvider<Context> contextProvider = OwnerHolder.this.contextProvider;
            tileActionExecutorProvider = new TileActionExecutorFactory(contextProvider, quickTileStoreFactory);
            InstanceProvider<TileRepository> tileRepositoryProvider = OwnerHolder.this.tileRepositoryProvider;
            observeQuickTileProvider = new ObserveQuickTileFactory(tileRepositoryProvider, dispatchersProvider);
            // ConfigProvider2 is built before ServiceHelper because ServiceHelper takes it as its
            // third argument.
            ConfigProvider2 configProvider = (ConfigProvider2) (tileConfigurationProvider = new ConfigProvider2(hueRepositoryProvider, dispatchersProvider));
            InstanceProvider<BasicObjectFactory> loggerProvider = OwnerHolder.this.loggerProvider;
            InstanceProvider<StateRepository> stateRepositoryProvider = OwnerHolder.this.stateRepositoryProvider;
            InstanceProvider<TileNotificationConfig> tileConfigProvider = OwnerHolder.this.tileConfigProvider;
            // Order within the call: ServiceHelper is constructed, stored in serviceHelper, then
            // given to ProviderFactory3.createFactory.
            tileStateProviderFactoryProvider = ProviderFactory3.createFactory(serviceHelper = new ServiceHelper(loggerProvider, stateRepositoryProvider, configProvider, tileConfigProvider));
            InstanceProvider<TileRepository> addedTileRepositoryProvider = OwnerHolder.this.tileRepositoryProvider;
            InstanceProvider<AppDispatchers> addedDispatchersProvider = OwnerHolder.this.dispatchersProvider;
            // Uses the same outer repository and dispatchers providers as ObserveQuickTileFactory.
            setTileIsAddedProvider = new SetTileIsAddedFactory(addedTileRepositoryProvider, addedDispatchersProvider);
        }

        @Override
        public void inject(Object instance) {
            // Accepts only FenlaLiaTileService8. Any other tile class throws ClassCastException
            // before a field is written.
            BaseTileService service = (FenlaLiaTileService8) instance;
            // Resolved when inject runs, from the outer field as it stands at that moment rather
            // than when this injector was built.
            service.dispatchers2 = OwnerHolder.this.dispatchersProvider.get();
            service.connectionTriggers = ProviderUtils.wrap(OwnerHolder.this.connectionTriggersProvider);
            service.tileActionExecutor = ProviderUtils.wrap(tileActionExecutorProvider);
            service.observeQuickTile = ProviderUtils.wrap(observeQuickTileProvider);
            // The only get() on one of this injector's own providers; the other three own
            // providers are passed to the service wrapped.
            service.tileStateProviderFactory = tileStateProviderFactoryProvider.get();
            service.logger = ProviderUtils.wrap(OwnerHolder.this.loggerProvider);
            service.tileEvents = ProviderUtils.wrap(OwnerHolder.this.tileEventsProvider);
            service.bridgeEventLogger = ProviderUtils.wrap(OwnerHolder.this.bridgeEventLoggerProvider);
            service.setTileIsAdded = ProviderUtils.wrap(setTileIsAddedProvider);
            // tileConfig is an object from get(), while logger, tileEvents and bridgeEventLogger
            // above are wrapped providers.
            service.tileConfig = OwnerHolder.this.tileConfigProvider.get();
        }
    }

    /**
     * Same factory shape as Tile9Factory: discard the module, cast, null check, then build an
     * injector.
     */
    public final class Tile8Factory implements AndroidInjector2.AndroidInjectorFactory {
        public Tile8Factory(InjectorModule injectorModule) {}

        @Override
        public AndroidInjector2 create(Object instance) {
            FenlaLiaTileService8 service = (FenlaLiaTileService8) instance;
            Objects.requireNonNull(service);
            // One new Tile8MembersInjector, with its own factory chain, per create call.
            return new Tile8MembersInjector(service, null);
        }
    }

    /**
     * Injector for FenlaLiaTileService7, wired the same way as Tile9MembersInjector.
     */
    public final class Tile7MembersInjector implements AndroidInjector2 {
        /**
         * Assigned once in the constructor and passed on to TileActionExecutorFactory.
         */
        public InstanceProvider<QuickTileStore> quickTileStoreProvider;
        public InstanceProvider<TileActionExecutor> tileActionExecutorProvider;
        public InstanceProvider<ObserveQuickTile> observeQuickTileProvider;
        public InstanceProvider<TileConfiguration> tileConfigurationProvider;
        public ServiceHelper serviceHelper;
        public InstanceProvider<TileStateProvider.Factory> tileStateProviderFactoryProvider;
        public InstanceProvider<SetTileIsAdded> setTileIsAddedProvider;

        /**
         * Builds this injector's factories from the outer providers as they are when it runs. If
         * an outer field is still null here, the null is passed into the factory, and nothing
         * fails until that factory is used.
         */
        public Tile7MembersInjector(FenlaLiaTileService7 service, InjectorModule injectorModule) {
            InstanceProvider bridgeClientProvider = OwnerHolder.this.bridgeClientProvider;
            InstanceProvider<HueRepository> hueRepositoryProvider = OwnerHolder.this.hueRepositoryProvider;
            InstanceProvider<AppDispatchers> dispatchersProvider = OwnerHolder.this.dispatchersProvider;
            // The assignment expression makes the field and the local the same
            // QuickTileStoreFactory.
            QuickTileStoreFactory quickTileStoreFactory = (QuickTileStoreFactory) (quickTileStoreProvider = new QuickTileStoreFactory(bridgeClientProvider, hueRepositoryProvider, dispatchersProvider));
            InstanceProvider<Context> contextProvider = OwnerHolder.this.contextProvider;
            tileActionExecutorProvider = new TileActionExecutorFactory(contextProvider, quickTileStoreFactory);
            InstanceProvider<TileRepository> tileRepositoryProvider = OwnerHolder.this.tileRepositoryProvider;
            observeQuickTileProvider = new ObserveQuickTileFactory(tileRepositoryProvider, dispatchersProvider);
            // The same ConfigProvider2 serves as tileConfigurationProvider and as ServiceHelper's
            // configuration input.
            ConfigProvider2 configProvider = (ConfigProvider2) (tileConfigurationProvider = new ConfigProvider2(hueRepositoryProvider, dispatchersProvider));
            InstanceProvider<BasicObjectFactory> loggerProvider = OwnerHolder.this.loggerProvider;
            InstanceProvider<StateRepository> stateRepositoryProvider = OwnerHolder.this.stateRepositoryProvider;
            InstanceProvider<TileNotificationConfig> tileConfigProvider = OwnerHolder.this.tileConfigProvider;
            // createFactory receives the ServiceHelper just assigned to serviceHelper.
            tileStateProviderFactoryProvider = ProviderFactory3.createFactory(serviceHelper = new ServiceHelper(loggerProvider, stateRepositoryProvider, configProvider, tileConfigProvider));
            InstanceProvider<TileRepository> addedTileRepositoryProvider = OwnerHolder.this.tileRepositoryProvider;
            InstanceProvider<AppDispatchers> addedDispatchersProvider = OwnerHolder.this.dispatchersProvider;
            setTileIsAddedProvider = new SetTileIsAddedFactory(addedTileRepositoryProvider, addedDispatchersProvider);
        }

        /**
         * inject rereads the outer fields, while the factories built in the constructor keep the
         * references they received then.
         */
        @Override
        public void inject(Object instance) {
            // Accepts only FenlaLiaTileService7. Any other tile class throws ClassCastException
            // before a field is written.
            BaseTileService service = (FenlaLiaTileService7) instance;
            // dispatchers2 gets the object current in the outer dispatchers provider.
            service.dispatchers2 = OwnerHolder.this.dispatchersProvider.get();
            service.connectionTriggers = ProviderUtils.wrap(OwnerHolder.this.connectionTriggersProvider);
            service.tileActionExecutor = ProviderUtils.wrap(tileActionExecutorProvider);
            service.observeQuickTile = ProviderUtils.wrap(observeQuickTileProvider);
            // Resolved through the ProviderFactory3 result built from this injector's
            // ServiceHelper.
            service.tileStateProviderFactory = tileStateProviderFactoryProvider.get();
            service.logger = ProviderUtils.wrap(OwnerHolder.this.loggerProvider);
            service.tileEvents = ProviderUtils.wrap(OwnerHolder.this.tileEventsProvider);
            service.bridgeEventLogger = ProviderUtils.wrap(OwnerHolder.this.bridgeEventLoggerProvider);
            service.setTileIsAdded = ProviderUtils.wrap(setTileIsAddedProvider);
            // Read from the same outer field ServiceHelper received at construction.
            service.tileConfig = OwnerHolder.this.tileConfigProvider.get();
        }
    }

    /**
     * Discards its module argument; create passes null in the module position.
     */
    public final class Tile7Factory implements AndroidInjector2.AndroidInjectorFactory {
        public Tile7Factory(InjectorModule injectorModule) {}

        @Override
        public AndroidInjector2 create(Object instance) {
            FenlaLiaTileService7 service = (FenlaLiaTileService7) instance;
            Objects.requireNonNull(service);
            // Builds a new Tile7MembersInjector per call, after the cast and the null check.
            return new Tile7MembersInjector(service, null);
        }
    }

    /**
     * Injector for FenlaLiaTileService6, wired the same way as Tile9MembersInjector.
     */
    public final class Tile6MembersInjector implements AndroidInjector2 {
        /**
         * Set once in the constructor to this injector's QuickTileStoreFactory.
         */
        public InstanceProvider<QuickTileStore> quickTileStoreProvider;
        public InstanceProvider<TileActionExecutor> tileActionExecutorProvider;
        public InstanceProvider<ObserveQuickTile> observeQuickTileProvider;
        public InstanceProvider<TileConfiguration> tileConfigurationProvider;
        public ServiceHelper serviceHelper;
        public InstanceProvider<TileStateProvider.Factory> tileStateProviderFactoryProvider;
        public InstanceProvider<SetTileIsAdded> setTileIsAddedProvider;

        /**
         * Neither argument is kept. The constructor's only effect is filling the seven fields from
         * outer providers in dependency order.
         */
        public Tile6MembersInjector(FenlaLiaTileService6 service, InjectorModule injectorModule) {
            InstanceProvider bridgeClientProvider = OwnerHolder.this.bridgeClientProvider;
            InstanceProvider<HueRepository> hueRepositoryProvider = OwnerHolder.this.hueRepositoryProvider;
            InstanceProvider<AppDispatchers> dispatchersProvider = OwnerHolder.this.dispatchersProvider;
            // Stores the new QuickTileStoreFactory in the field and casts the same reference for
            // the next step.
            QuickTileStoreFactory quickTileStoreFactory = (QuickTileStoreFactory) (quickTileStoreProvider = new QuickTileStoreFactory(bridgeClientProvider, hueRepositoryProvider, dispatchersProvider));
            InstanceProvider<Context> contextProvider = OwnerHolder.this.contextProvider;
            tileActionExecutorProvider = new TileActionExecutorFactory(contextProvider, quickTileStoreFactory);
            InstanceProvider<TileRepository> tileRepositoryProvider = OwnerHolder.this.tileRepositoryProvider;
            observeQuickTileProvider = new ObserveQuickTileFactory(tileRepositoryProvider, dispatchersProvider);
            // The same ConfigProvider2 is kept in tileConfigurationProvider and passed to
            // ServiceHelper.
            ConfigProvider2 configProvider = (ConfigProvider2) (tileConfigurationProvider = new ConfigProvider2(hueRepositoryProvider, dispatchersProvider));
            InstanceProvider<BasicObjectFactory> loggerProvider = OwnerHolder.this.loggerProvider;
            InstanceProvider<StateRepository> stateRepositoryProvider = OwnerHolder.this.stateRepositoryProvider;
            InstanceProvider<TileNotificationConfig> tileConfigProvider = OwnerHolder.this.tileConfigProvider;
            // ServiceHelper is built, stored, then wrapped by ProviderFactory3.
            tileStateProviderFactoryProvider = ProviderFactory3.createFactory(serviceHelper = new ServiceHelper(loggerProvider, stateRepositoryProvider, configProvider, tileConfigProvider));
            InstanceProvider<TileRepository> addedTileRepositoryProvider = OwnerHolder.this.tileRepositoryProvider;
            InstanceProvider<AppDispatchers> addedDispatchersProvider = OwnerHolder.this.dispatchersProvider;
            setTileIsAddedProvider = new SetTileIsAddedFactory(addedTileRepositoryProvider, addedDispatchersProvider);
        }

        /**
         * The fields written are reached through BaseTileService, the same set as in the other
         * tile injectors.
         */
        @Override
        public void inject(Object instance) {
            // Accepts only FenlaLiaTileService6. Any other tile class throws ClassCastException
            // before a field is written.
            BaseTileService service = (FenlaLiaTileService6) instance;
            // Outer dispatchers provider, read when inject runs.
            service.dispatchers2 = OwnerHolder.this.dispatchersProvider.get();
            service.connectionTriggers = ProviderUtils.wrap(OwnerHolder.this.connectionTriggersProvider);
            service.tileActionExecutor = ProviderUtils.wrap(tileActionExecutorProvider);
            service.observeQuickTile = ProviderUtils.wrap(observeQuickTileProvider);
            // get() on this injector's own ProviderFactory3 result.
            service.tileStateProviderFactory = tileStateProviderFactoryProvider.get();
            service.logger = ProviderUtils.wrap(OwnerHolder.this.loggerProvider);
            service.tileEvents = ProviderUtils.wrap(OwnerHolder.this.tileEventsProvider);
            service.bridgeEventLogger = ProviderUtils.wrap(OwnerHolder.this.bridgeEventLoggerProvider);
            service.setTileIsAdded = ProviderUtils.wrap(setTileIsAddedProvider);
            // tileConfig is read through the outer field at call time.
            service.tileConfig = OwnerHolder.this.tileConfigProvider.get();
        }
    }

    /**
     * Same cast, null-check and build sequence as the other tile factories.
     */
    public final class Tile6Factory implements AndroidInjector2.AndroidInjectorFactory {
        public Tile6Factory(InjectorModule injectorModule) {}

        @Override
        public AndroidInjector2 create(Object instance) {
            FenlaLiaTileService6 service = (FenlaLiaTileService6) instance;
            Objects.requireNonNull(service);
            // One new Tile6MembersInjector, with its own factory chain, per create call.
            return new Tile6MembersInjector(service, null);
        }
    }

    /**
     * Injector for FenlaLiaTileService5, wired the same way as Tile9MembersInjector.
     */
    public final class Tile5MembersInjector implements AndroidInjector2 {
        /**
         * This injector's QuickTileStoreFactory; TileActionExecutorFactory gets the same object.
         */
        public InstanceProvider<QuickTileStore> quickTileStoreProvider;
        public InstanceProvider<TileActionExecutor> tileActionExecutorProvider;
        public InstanceProvider<ObserveQuickTile> observeQuickTileProvider;
        public InstanceProvider<TileConfiguration> tileConfigurationProvider;
        public ServiceHelper serviceHelper;
        public InstanceProvider<TileStateProvider.Factory> tileStateProviderFactoryProvider;
        public InstanceProvider<SetTileIsAdded> setTileIsAddedProvider;

        /**
         * Every factory here gets the outer provider references current when this constructor
         * runs. A later change to an outer field is not seen by these factories.
         */
        public Tile5MembersInjector(FenlaLiaTileService5 service, InjectorModule injectorModule) {
            InstanceProvider bridgeClientProvider = OwnerHolder.this.bridgeClientProvider;
            InstanceProvider<HueRepository> hueRepositoryProvider = OwnerHolder.this.hueRepositoryProvider;
            InstanceProvider<AppDispatchers> dispatchersProvider = OwnerHolder.this.dispatchersProvider;
            // The assign-and-cast keeps field and local on the same factory instance.
            QuickTileStoreFactory quickTileStoreFactory = (QuickTileStoreFactory) (quickTileStoreProvider = new QuickTileStoreFactory(bridgeClientProvider, hueRepositoryProvider, dispatchersProvider));
            InstanceProvider<Context> contextProvider = OwnerHolder.this.contextProvider;
            tileActionExecutorProvider = new TileActionExecutorFactory(contextProvider, quickTileStoreFactory);
            InstanceProvider<TileRepository> tileRepositoryProvider = OwnerHolder.this.tileRepositoryProvider;
            observeQuickTileProvider = new ObserveQuickTileFactory(tileRepositoryProvider, dispatchersProvider);
            // ConfigProvider2 must exist before ServiceHelper is built from it.
            ConfigProvider2 configProvider = (ConfigProvider2) (tileConfigurationProvider = new ConfigProvider2(hueRepositoryProvider, dispatchersProvider));
            InstanceProvider<BasicObjectFactory> loggerProvider = OwnerHolder.this.loggerProvider;
            InstanceProvider<StateRepository> stateRepositoryProvider = OwnerHolder.this.stateRepositoryProvider;
            InstanceProvider<TileNotificationConfig> tileConfigProvider = OwnerHolder.this.tileConfigProvider;
            // The ServiceHelper stored in serviceHelper is the one ProviderFactory3 wraps.
            tileStateProviderFactoryProvider = ProviderFactory3.createFactory(serviceHelper = new ServiceHelper(loggerProvider, stateRepositoryProvider, configProvider, tileConfigProvider));
            InstanceProvider<TileRepository> addedTileRepositoryProvider = OwnerHolder.this.tileRepositoryProvider;
            InstanceProvider<AppDispatchers> addedDispatchersProvider = OwnerHolder.this.dispatchersProvider;
            setTileIsAddedProvider = new SetTileIsAddedFactory(addedTileRepositoryProvider, addedDispatchersProvider);
        }

        /**
         * Writes the ten tile-service fields; the outer ones are read live from the holder.
         */
        @Override
        public void inject(Object instance) {
            // Accepts only FenlaLiaTileService5. Any other tile class throws ClassCastException
            // before a field is written.
            BaseTileService service = (FenlaLiaTileService5) instance;
            // get() on the outer dispatchers provider at inject time.
            service.dispatchers2 = OwnerHolder.this.dispatchersProvider.get();
            service.connectionTriggers = ProviderUtils.wrap(OwnerHolder.this.connectionTriggersProvider);
            service.tileActionExecutor = ProviderUtils.wrap(tileActionExecutorProvider);
            service.observeQuickTile = ProviderUtils.wrap(observeQuickTileProvider);
            // Resolved from this injector's ProviderFactory3 result.
            service.tileStateProviderFactory = tileStateProviderFactoryProvider.get();
            service.logger = ProviderUtils.wrap(OwnerHolder.this.loggerProvider);
            service.tileEvents = ProviderUtils.wrap(OwnerHolder.this.tileEventsProvider);
            service.bridgeEventLogger = ProviderUtils.wrap(OwnerHolder.this.bridgeEventLoggerProvider);
            service.setTileIsAdded = ProviderUtils.wrap(setTileIsAddedProvider);
            // get() on the outer tileConfigProvider, read when inject runs.
            service.tileConfig = OwnerHolder.this.tileConfigProvider.get();
        }
    }

    /**
     * Constructor discards the module argument.
     */
    public final class Tile5Factory implements AndroidInjector2.AndroidInjectorFactory {
        public Tile5Factory(InjectorModule injectorModule) {}

        @Override
        public AndroidInjector2 create(Object instance) {
            FenlaLiaTileService5 service = (FenlaLiaTileService5) instance;
            Objects.requireNonNull(service);
            // Returns a new Tile5MembersInjector for every create call.
            return new Tile5MembersInjector(service, null);
        }
    }

    /**
     * Injector for FenlaLiaTileService4, wired the same way as Tile9MembersInjector.
     */
    public final class Tile4MembersInjector implements AndroidInjector2 {
        /**
         * Assigned once, in the constructor, to this injector's QuickTileStoreFactory.
         */
        public InstanceProvider<QuickTileStore> quickTileStoreProvider;
        public InstanceProvider<TileActionExecutor> tileActionExecutorProvider;
        public InstanceProvider<ObserveQuickTile> observeQuickTileProvider;
        public InstanceProvider<TileConfiguration> tileConfigurationProvider;
        public ServiceHelper serviceHelper;
        public InstanceProvider<TileStateProvider.Factory> tileStateProviderFactoryProvider;
        public InstanceProvider<SetTileIsAdded> setTileIsAddedProvider;

        /**
         * The module argument is never stored, and callers pass null for it. Step order follows
         * the dependencies between the factories built here.
         */
        public Tile4MembersInjector(FenlaLiaTileService4 service, InjectorModule injectorModule) {
            InstanceProvider bridgeClientProvider = OwnerHolder.this.bridgeClientProvider;
            InstanceProvider<HueRepository> hueRepositoryProvider = OwnerHolder.this.hueRepositoryProvider;
            InstanceProvider<AppDispatchers> dispatchersProvider = OwnerHolder.this.dispatchersProvider;
            // The field and the cast local refer to one QuickTileStoreFactory.
            QuickTileStoreFactory quickTileStoreFactory = (QuickTileStoreFactory) (quickTileStoreProvider = new QuickTileStoreFactory(bridgeClientProvider, hueRepositoryProvider, dispatchersProvider));
            InstanceProvider<Context> contextProvider = OwnerHolder.this.contextProvider;
            tileActionExecutorProvider = new TileActionExecutorFactory(contextProvider, quickTileStoreFactory);
            InstanceProvider<TileRepository> tileRepositoryProvider = OwnerHolder.this.tileRepositoryProvider;
            observeQuickTileProvider = new ObserveQuickTileFactory(tileRepositoryProvider, dispatchersProvider);
            // The same ConfigProvider2 ends up in tileConfigurationProvider and in ServiceHelper.
            ConfigProvider2 configProvider = (ConfigProvider2) (tileConfigurationProvider = new ConfigProvider2(hueRepositoryProvider, dispatchersProvider));
            InstanceProvider<BasicObjectFactory> loggerProvider = OwnerHolder.this.loggerProvider;
            InstanceProvider<StateRepository> stateRepositoryProvider = OwnerHolder.this.stateRepositoryProvider;
            InstanceProvider<TileNotificationConfig> tileConfigProvider = OwnerHolder.this.tileConfigProvider;
            // ServiceHelper is assigned to its field inside the createFactory call.
            tileStateProviderFactoryProvider = ProviderFactory3.createFactory(serviceHelper = new ServiceHelper(loggerProvider, stateRepositoryProvider, configProvider, tileConfigProvider));
            InstanceProvider<TileRepository> addedTileRepositoryProvider = OwnerHolder.this.tileRepositoryProvider;
            InstanceProvider<AppDispatchers> addedDispatchersProvider = OwnerHolder.this.dispatchersProvider;
            setTileIsAddedProvider = new SetTileIsAddedFactory(addedTileRepositoryProvider, addedDispatchersProvider);
        }

        /**
         * Fields from this injector's own factories and from the outer holder are written in one
         * pass, with no checks between writes.
         */
        @Override
        public void inject(Object instance) {
            // Accepts only FenlaLiaTileService4. Any other tile class throws ClassCastException
            // before a field is written.
            BaseTileService service = (FenlaLiaTileService4) instance;
            // Outer dispatchers provider, resolved at inject time.
            service.dispatchers2 = OwnerHolder.this.dispatchersProvider.get();
            service.connectionTriggers = ProviderUtils.wrap(OwnerHolder.this.connectionTriggersProvider);
            service.tileActionExecutor = ProviderUtils.wrap(tileActionExecutorProvider);
            service.observeQuickTile = ProviderUtils.wrap(observeQuickTileProvider);
            // get() on this injector's ProviderFactory3 result.
            service.tileStateProviderFactory = tileStateProviderFactoryProvider.get();
            service.logger = ProviderUtils.wrap(OwnerHolder.this.loggerProvider);
            service.tileEvents = ProviderUtils.wrap(OwnerHolder.this.tileEventsProvider);
            service.bridgeEventLogger = ProviderUtils.wrap(OwnerHolder.this.bridgeEventLoggerProvider);
            service.setTileIsAdded = ProviderUtils.wrap(setTileIsAddedProvider);
            // Outer tileConfigProvider, resolved at inject time.
            service.tileConfig = OwnerHolder.this.tileConfigProvider.get();
        }
    }

    /**
     * Module argument discarded, as in every factory here.
     */
    public final class Tile4Factory implements AndroidInjector2.AndroidInjectorFactory {
        public Tile4Factory(InjectorModule injectorModule) {}

        @Override
        public AndroidInjector2 create(Object instance) {
            FenlaLiaTileService4 service = (FenlaLiaTileService4) instance;
            Objects.requireNonNull(service);
            // New Tile4MembersInjector per call.
            return new Tile4MembersInjector(service, null);
        }
    }

    /**
     * Injector for FenlaLiaTileService3, wired the same way as Tile9MembersInjector.
     */
    public final class Tile3MembersInjector implements AndroidInjector2 {
        /**
         * This injector's QuickTileStoreFactory; TileActionExecutorFactory is built from the same
         * object.
         */
        public InstanceProvider<QuickTileStore> quickTileStoreProvider;
        public InstanceProvider<TileActionExecutor> tileActionExecutorProvider;
        public InstanceProvider<ObserveQuickTile> observeQuickTileProvider;
        public InstanceProvider<TileConfiguration> tileConfigurationProvider;
        public ServiceHelper serviceHelper;
        public InstanceProvider<TileStateProvider.Factory> tileStateProviderFactoryProvider;
        public InstanceProvider<SetTileIsAdded> setTileIsAddedProvider;

        /**
         * Neither argument is stored. Outer provider references are passed into the new factories
         * at this point.
         */
        public Tile3MembersInjector(FenlaLiaTileService3 service, InjectorModule injectorModule) {
            InstanceProvider bridgeClientProvider = OwnerHolder.this.bridgeClientProvider;
            InstanceProvider<HueRepository> hueRepositoryProvider = OwnerHolder.this.hueRepositoryProvider;
            InstanceProvider<AppDispatchers> dispatchersProvider = OwnerHolder.this.dispatchersProvider;
            // The assignment expression yields the factory just stored in the field.
            QuickTileStoreFactory quickTileStoreFactory = (QuickTileStoreFactory) (quickTileStoreProvider = new QuickTileStoreFactory(bridgeClientProvider, hueRepositoryProvider, dispatchersProvider));
            InstanceProvider<Context> contextProvider = OwnerHolder.this.contextProvider;
            tileActionExecutorProvider = new TileActionExecutorFactory(contextProvider, quickTileStoreFactory);
            InstanceProvider<TileRepository> tileRepositoryProvider = OwnerHolder.this.tileRepositoryProvider;
            observeQuickTileProvider = new ObserveQuickTileFactory(tileRepositoryProvider, dispatchersProvider);
            // Built before ServiceHelper, which takes it as an argument.
            ConfigProvider2 configProvider = (ConfigProvider2) (tileConfigurationProvider = new ConfigProvider2(hueRepositoryProvider, dispatchersProvider));
            InstanceProvider<BasicObjectFactory> loggerProvider = OwnerHolder.this.loggerProvider;
            InstanceProvider<StateRepository> stateRepositoryProvider = OwnerHolder.this.stateRepositoryProvider;
            InstanceProvider<TileNotificationConfig> tileConfigProvider = OwnerHolder.this.tileConfigProvider;
            // createFactory wraps the same ServiceHelper stored in serviceHelper.
            tileStateProviderFactoryProvider = ProviderFactory3.createFactory(serviceHelper = new ServiceHelper(loggerProvider, stateRepositoryProvider, configProvider, tileConfigProvider));
            InstanceProvider<TileRepository> addedTileRepositoryProvider = OwnerHolder.this.tileRepositoryProvider;
            InstanceProvider<AppDispatchers> addedDispatchersProvider = OwnerHolder.this.dispatchersProvider;
            setTileIsAddedProvider = new SetTileIsAddedFactory(addedTileRepositoryProvider, addedDispatchersProvider);
        }

        /**
         * The outer fields are read again here, not taken from the constructor's copies.
         */
        @Override
        public void inject(Object instance) {
            // Accepts only FenlaLiaTileService3. Any other tile class throws ClassCastException
            // before a field is written.
            BaseTileService service = (FenlaLiaTileService3) instance;
            // get() on the outer dispatchers provider.
            service.dispatchers2 = OwnerHolder.this.dispatchersProvider.get();
            service.connectionTriggers = ProviderUtils.wrap(OwnerHolder.this.connectionTriggersProvider);
            service.tileActionExecutor = ProviderUtils.wrap(tileActionExecutorProvider);
            service.observeQuickTile = ProviderUtils.wrap(observeQuickTileProvider);
            // Resolved from this injector's ProviderFactory3 result.
            service.tileStateProviderFactory = tileStateProviderFactoryProvider.get();
            service.logger = ProviderUtils.wrap(OwnerHolder.this.loggerProvider);
            service.tileEvents = ProviderUtils.wrap(OwnerHolder.this.tileEventsProvider);
            service.bridgeEventLogger = ProviderUtils.wrap(OwnerHolder.this.bridgeEventLoggerProvider);
            service.setTileIsAdded = ProviderUtils.wrap(setTileIsAddedProvider);
            // Outer tileConfigProvider, read at call time.
            service.tileConfig = OwnerHolder.this.tileConfigProvider.get();
        }
    }

    /**
     * Module argument discarded.
     */
    public final class Tile3Factory implements AndroidInjector2.AndroidInjectorFactory {
        public Tile3Factory(InjectorModule injectorModule) {}

        @Override
        public AndroidInjector2 create(Object instance) {
            FenlaLiaTileService3 service = (FenlaLiaTileService3) instance;
            Objects.requireNonNull(service);
            // New Tile3MembersInjector per call.
            return new Tile3MembersInjector(service, null);
        }
    }

    /**
     * Injector for FenlaLiaTileService2, wired the same way as Tile9MembersInjector.
     */
    public final class Tile2MembersInjector implements AndroidInjector2 {
        /**
         * This injector's QuickTileStoreFactory, shared with its TileActionExecutorFactory.
         */
        public InstanceProvider<QuickTileStore> quickTileStoreProvider;
        public InstanceProvider<TileActionExecutor> tileActionExecutorProvider;
        public InstanceProvider<ObserveQuickTile> observeQuickTileProvider;
        public InstanceProvider<TileConfiguration> tileConfigurationProvider;
        public ServiceHelper serviceHelper;
        public InstanceProvider<TileStateProvider.Factory> tileStateProviderFactoryProvider;
        public InstanceProvider<SetTileIsAdded> setTileIsAddedProvider;

        /**
         * The service and module arguments are not kept. The factory chain is built in the same
         * dependency order as in the other tile injectors.
         */
        public Tile2MembersInjector(FenlaLiaTileService2 service, InjectorModule injectorModule) {
            InstanceProvider bridgeClientProvider = OwnerHolder.this.bridgeClientProvider;
            InstanceProvider<HueRepository> hueRepositoryProvider = OwnerHolder.this.hueRepositoryProvider;
            InstanceProvider<AppDispatchers> dispatchersProvider = OwnerHolder.this.dispatchersProvider;
            // Field and local refer to one QuickTileStoreFactory.
            QuickTileStoreFactory quickTileStoreFactory = (QuickTileStoreFactory) (quickTileStoreProvider = new QuickTileStoreFactory(bridgeClientProvider, hueRepositoryProvider, dispatchersProvider));
            InstanceProvider<Context> contextProvider = OwnerHolder.this.contextProvider;
            tileActionExecutorProvider = new TileActionExecutorFactory(contextProvider, quickTileStoreFactory);
            InstanceProvider<TileRepository> tileRepositoryProvider = OwnerHolder.this.tileRepositoryProvider;
            observeQuickTileProvider = new ObserveQuickTileFactory(tileRepositoryProvider, dispatchersProvider);
            // The same ConfigProvider2 goes to tileConfigurationProvider and ServiceHelper.
            ConfigProvider2 configProvider = (ConfigProvider2) (tileConfigurationProvider = new ConfigProvider2(hueRepositoryProvider, dispatchersProvider));
            InstanceProvider<BasicObjectFactory> loggerProvider = OwnerHolder.this.loggerProvider;
            InstanceProvider<StateRepository> stateRepositoryProvider = OwnerHolder.this.stateRepositoryProvider;
            InstanceProvider<TileNotificationConfig> tileConfigProvider = OwnerHolder.this.tileConfigProvider;
            // ServiceHelper is stored, then wrapped by ProviderFactory3.
            tileStateProviderFactoryProvider = ProviderFactory3.createFactory(serviceHelper = new ServiceHelper(loggerProvider, stateRepositoryProvider, configProvider, tileConfigProvider));
            InstanceProvider<TileRepository> addedTileRepositoryProvider = OwnerHolder.this.tileRepositoryProvider;
            InstanceProvider<AppDispatchers> addedDispatchersProvider = OwnerHolder.this.dispatchersProvider;
            setTileIsAddedProvider = new SetTileIsAddedFactory(addedTileRepositoryProvider, addedDispatchersProvider);
        }

        /**
         * Writes the same ten BaseTileService fields as the other tile injectors.
         */
        @Override
        public void inject(Object instance) {
            // Accepts only FenlaLiaTileService2. Any other tile class throws ClassCastException
            // before a field is written.
            BaseTileService service = (FenlaLiaTileService2) instance;
            // get() on the outer dispatchers provider at inject time.
            service.dispatchers2 = OwnerHolder.this.dispatchersProvider.get();
            service.connectionTriggers = ProviderUtils.wrap(OwnerHolder.this.connectionTriggersProvider);
            service.tileActionExecutor = ProviderUtils.wrap(tileActionExecutorProvider);
            service.observeQuickTile = ProviderUtils.wrap(observeQuickTileProvider);
            // get() on this injector's own ProviderFactory3 result.
            service.tileStateProviderFactory = tileStateProviderFactoryProvider.get();
            service.logger = ProviderUtils.wrap(OwnerHolder.this.loggerProvider);
            service.tileEvents = ProviderUtils.wrap(OwnerHolder.this.tileEventsProvider);
            service.bridgeEventLogger = ProviderUtils.wrap(OwnerHolder.this.bridgeEventLoggerProvider);
            service.setTileIsAdded = ProviderUtils.wrap(setTileIsAddedProvider);
            // Outer tileConfigProvider, resolved when inject runs.
            service.tileConfig = OwnerHolder.this.tileConfigProvider.get();
        }
    }

    /**
     * Module argument discarded; create passes null on.
     */
    public final class Tile2Factory implements AndroidInjector2.AndroidInjectorFactory {
        public Tile2Factory(InjectorModule injectorModule) {}

        @Override
        public AndroidInjector2 create(Object instance) {
            FenlaLiaTileService2 service = (FenlaLiaTileService2) instance;
            Objects.requireNonNull(service);
            // Each call returns a new Tile2MembersInjector with its own factory chain.
            return new Tile2MembersInjector(service, null);
        }
    }
}
