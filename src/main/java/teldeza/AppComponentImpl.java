/*
 * Supplies dependencies to Android activities, services, a broadcast receiver and fragments by
 * assigning their public fields. Each factory's a(Object) casts the given object to one expected
 * type, rejects null with Objects.requireNonNull and returns a new injector. That injector's
 * a(Object) casts the object again and fills its fields from the provider fields of the enclosing
 * AppComponentImpl, read through AppComponentImpl.this. ActivityComponent injects HomeActivity and
 * builds fresh injector maps and view-model factories on every call, and it hands those to
 * fragments as well. Every provider an injector reads must be set on the outer instance before
 * that injector runs, or the get() call throws NullPointerException.
 */
package teldeza;
import kotlinx.coroutines.Dispatchers;
import dagger.internal.MapFactory;
import android.content.Context;
import android.content.SharedPreferences;
import app.fenlalia.advancedSettings.AdvancedSettingsFragment;
import app.fenlalia.advancedSettings.SettingsPreferenceFragment;
import app.fenlalia.editgroup.EditGroupActivity;
import app.fenlalia.groupDetail.GroupDetailActivity;
import app.fenlalia.notification.NotificationActionsActivity;
import app.fenlalia.services.notification.NotificationService;
import app.fenlalia.services.notification.ScreenReceiver;
import app.fenlalia.services.notification.automation.MonitorService;
import app.fenlalia.ui_scenedetail.CreateSceneActivity;
import app.fenlalia.ui_scenedetail.CreateSceneFragment;
import app.fenlalia.ui_scenes.ScenesFragment;

import com.jalbenix.fenlalia.FenlaLiaApplication;
import com.jalbenix.fenlalia.billing.ProductsFragment;
import com.jalbenix.fenlalia.bridgedetails.BridgeFragment;
import com.jalbenix.fenlalia.home.HomeActivity;
import com.jalbenix.fenlalia.home.bridges.BridgesFragment;
import com.jalbenix.fenlalia.home.groups.GroupsFragment;
import com.jalbenix.fenlalia.home.preferences.NotificationGroupsFragment;
import com.jalbenix.fenlalia.home.preferences.NotificationPreferencesFragment;
import com.jalbenix.fenlalia.home.preferences.NotificationSettingsFragment;
import com.jalbenix.fenlalia.home.preferences.PreferencesFragment;
import com.jalbenix.fenlalia.intro.IntroActivity;
import com.jalbenix.quicktiles.EditQuickTileFragment;
import com.jalbenix.quicktiles.QuickTilesFragment;
import com.jalbenix.quicktiles.services.FenlaLiaTileService5;
import com.jalbenix.quicktiles.services.FenlaLiaTileService6;
import com.jalbenix.quicktiles.services.FenlaLiaTileService9;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The inner classes are not static, so each factory and injector exists only with an enclosing
 * AppComponentImpl and reads that instance's providers. Two components therefore never share
 * providers through these injectors.
 */
public final class AppComponentImpl implements qk0 {
    /**
     * Its only use shown here is the null check in ActivityComponent.a. A null value there makes
     * HomeActivity injection throw NullPointerException partway, after the fields assigned before
     * that check are already set.
     */
    public final CoreComponent appModule;
    /**
     * Copied as-is into NotificationPreferencesFragment.application; it is read directly, with no
     * provider call.
     */
    public final FenlaLiaApplication application;
    public final EmptyHolder appModule2;
    /**
     * This and the next four activity providers become values in the class-keyed map built by
     * createInjectorMap. They are stored in that map and are never resolved with get() in this
     * class.
     */
    public Fk0<?> introActivityProvider;
    public Fk0<?> homeActivityProvider;
    public Fk0<?> createSceneActivityProvider;
    public Fk0<?> editGroupActivityProvider;
    public Fk0<?> groupDetailActivityProvider;
    public Fk0<FenlaLiaApplication> applicationProvider;
    public Fk0<Context> contextProvider;
    public Fk0<CrashlyticsWrapper> crashlyticsWrapperProvider;
    /**
     * Read with get() by most injectors each time they run, so the logger a target receives is
     * whatever the provider returns at that moment.
     */
    public Fk0<Logger3> loggerProvider;
    public Fk0<RoomTransactionRunner> roomTransactionRunnerProvider;
    public Fk0<TransactionRunner> transactionRunnerProvider;
    public Fk0<HueDao> hueDaoProvider;
    public Fk0<BaseDao> baseDaoProvider;
    /**
     * ActivityComponent.a calls get() on this provider three separate times: for the activity
     * field, for the PushLinkBridgeUseCase and for VersionInfo.
     */
    public Fk0<Dispatchers> dispatchersProvider;
    public Fk0<HueConnectionTriggers> hueConnectionTriggersProvider;
    public Fk0<NetworkMonitor> networkMonitorProvider;
    public Fk0<NetworkReceiverManager> networkReceiverManagerProvider;
    /**
     * HomeActivity injection calls get() on this provider twice: once for activity.prefs and once
     * for VersionInfo.
     */
    public Fk0<PrefManager> prefManagerProvider;
    /**
     * Read by the ScreenReceiver and HomeActivity injectors, and wrapped in a new SceneStorage for
     * CreateSceneFragment.
     */
    public Fk0<LocalDataStore> localDataStoreProvider;
    /**
     * The injectors never resolve this with get(); HomeActivity injection passes it to uk0.a, and
     * PushLinkBridgeUseCase receives what that call returns.
     */
    public Fk0<BridgeRepository> bridgeRepositoryProvider;
    public HqComponent hqComponent;
    /**
     * Read last during HomeActivity injection, so a failure here leaves every earlier activity
     * field already assigned.
     */
    public Fk0<AppReviewManager> reviewManagerProvider;

    /**
     * Returns a new injector for a FenlaLiaTileService9 on each call. The instance must be
     * non-null and of that exact type.
     */
    public final class TileService9InjectorFactory implements qk0.a {
        public TileService9InjectorFactory(InjectorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            // A null instance passes this cast, because casting null always succeeds, and is then
            // rejected on the next line with NullPointerException. A non-null object of an
            // unrelated type fails here with ClassCastException, before the null check runs.
            FenlaLiaTileService9 service = (FenlaLiaTileService9) instance;
            Objects.requireNonNull(service);
            // Each call builds a new injector, so no injector state carries over between two
            // services.
            return new TileService9Injector(service, null);
        }
    }

    /**
     * Works the same way as the factory above, for FenlaLiaTileService6.
     */
    public final class TileService6InjectorFactory implements qk0.a {
        public TileService6InjectorFactory(InjectorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            // Same cast-then-null-check order as the FenlaLiaTileService9 factory: a wrong type
            // fails at the cast, and null fails at requireNonNull.
            FenlaLiaTileService6 service = (FenlaLiaTileService6) instance;
            Objects.requireNonNull(service);
            return new TileService6Injector(service, null);
        }
    }

    /**
     * Works the same way as the tile factories above, for FenlaLiaTileService5.
     */
    public final class TileService5InjectorFactory implements qk0.a {
        public TileService5InjectorFactory(InjectorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            // Same cast-then-null-check order as the other tile factories; the injector is built
            // with null as its second argument.
            FenlaLiaTileService5 service = (FenlaLiaTileService5) instance;
            Objects.requireNonNull(service);
            return new TileService5Injector(service, null);
        }
    }

    /**
     * Sets three fields on the receiver passed to a. The constructor argument takes no part in
     * that assignment.
     */
    public final class ScreenReceiverInjector implements qk0 {
        public ScreenReceiverInjector(ScreenReceiver receiver) {}

        @Override
        public void a(Object instance) {
            // This cast has no null check of its own, so a null instance throws
            // NullPointerException at the first field assignment.
            ScreenReceiver receiver = (ScreenReceiver) instance;
            // Fields are set in this order, so a provider failure on a later line leaves the
            // earlier fields already filled.
            receiver.logger = AppComponentImpl.this.loggerProvider.get();
            receiver.hueConnectionTriggers = AppComponentImpl.this.hueConnectionTriggersProvider.get();
            receiver.localDataStore = AppComponentImpl.this.localDataStoreProvider.get();
        }
    }

    public final class ScreenReceiverInjectorFactory implements qk0.a {
        public ScreenReceiverInjectorFactory(InjectorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            // The factory checks for null before it builds the injector, so injecting through the
            // factory fails early on null instead of inside ScreenReceiverInjector.a.
            ScreenReceiver receiver = (ScreenReceiver) instance;
            Objects.requireNonNull(receiver);
            return new ScreenReceiverInjector(receiver);
        }
    }

    /**
     * Fills four MonitorService fields. Three come from get() on the outer providers, and
     * settingsHolder comes through uk0.a.
     */
    public final class MonitorServiceInjector implements qk0 {
        public MonitorServiceInjector(MonitorService service) {}

        @Override
        public void a(Object instance) {
            MonitorService service = (MonitorService) instance;
            service.dispatchers = AppComponentImpl.this.dispatchersProvider.get();
            // The provider is passed to uk0.a rather than resolved with get(), so the field holds
            // what uk0.a returns.
            service.settingsHolder = uk0.a(AppComponentImpl.this.settingsHolderProvider);
            service.logger = AppComponentImpl.this.loggerProvider.get();
            service.broadcastStarter = AppComponentImpl.this.broadcastStarterProvider.get();
        }
    }

    public final class NotificationServiceInjectorFactory implements qk0.a {
        public NotificationServiceInjectorFactory(InjectorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            // A wrong type fails at this cast, and null fails on the next line. Only an object
            // that passes both checks gets a new NotificationServiceInjector.
            NotificationService service = (NotificationService) instance;
            Objects.requireNonNull(service);
            return new NotificationServiceInjector(service, null);
        }
    }

    public final class GroupDetailActivityInjectorFactory implements qk0.a {
        public GroupDetailActivityInjectorFactory(InjectorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            // Same checks as the other factories: a ClassCastException for a wrong type, and a
            // NullPointerException for null.
            GroupDetailActivity activity = (GroupDetailActivity) instance;
            Objects.requireNonNull(activity);
            return new GroupDetailActivityInjector(activity, null);
        }
    }

    public final class EditGroupActivityInjectorFactory implements qk0.a {
        public EditGroupActivityInjectorFactory(InjectorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            // Each call returns a fresh EditGroupActivityInjector, built with null as its second
            // argument.
            EditGroupActivity activity = (EditGroupActivity) instance;
            Objects.requireNonNull(activity);
            return new EditGroupActivityInjector(activity, null);
        }
    }

    public final class CreateSceneActivityInjectorFactory implements qk0.a {
        public CreateSceneActivityInjectorFactory(InjectorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            // Each call returns a fresh CreateSceneActivityInjector, built with null as its second
            // argument, after the cast and null checks.
            CreateSceneActivity activity = (CreateSceneActivity) instance;
            Objects.requireNonNull(activity);
            return new CreateSceneActivityInjector(activity, null);
        }
    }

    /**
     * Injects HomeActivity and holds providers for use cases and view models. Its nested fragment
     * injectors read both these fields and the outer component's fields, and they reach the outer
     * ones through AppComponentImpl.this.
     */
    public final class ActivityComponent implements qk0 {
        /**
         * Among the providers declared in this list, bridgeViewModelProvider,
         * authUserViewModelProvider and bridgeSearchViewModelProvider go into the map built by
         * createViewModelFactory. pushLinkBridgeUseCaseProvider is not used for HomeActivity,
         * which builds its own PushLinkBridgeUseCase instead.
         */
        public Fk0<ToggleGroup> toggleGroupProvider;
        public Fk0<SetGroupBrightness> setGroupBrightnessProvider;
        public Fk0<LightPositionCoordinator> lightPositionCoordinatorProvider;
        public Fk0<PushLinkBridgeUseCase> pushLinkBridgeUseCaseProvider;
        public Fk0<BridgeViewModel> bridgeViewModelProvider;
        public Fk0<GroupRepository> groupRepositoryProvider;
        public Fk0<GroupItemSyncer> groupItemSyncerProvider;
        public Fk0<GroupOrderer> groupOrdererProvider;
        public Fk0<LightFilterProvider> lightFilterProvider;
        public Fk0<LightGroupMapper> lightGroupMapperProvider;
        public Fk0<ScenesFilterOptionProvider> scenesFilterOptionProvider;
        public Fk0<ApplySceneUseCase> applySceneUseCaseProvider;
        public Fk0<DeleteSceneUseCase> deleteSceneUseCaseProvider;
        public Fk0<AuthUserViewModel> authUserViewModelProvider;
        public Fk0<BridgeSearchUseCase> bridgeSearchUseCaseProvider;
        public Fk0<LightRepository> lightRepositoryProvider;
        public Fk0<LightSorter> lightSorterProvider;
        public Fk0<BridgeSearchViewModel> bridgeSearchViewModelProvider;
        public Fk0<LightUpdater> lightUpdaterProvider;

        @Override
        public void a(Object instance) {
            // The instance must be a HomeActivity. This injector has no null check, so null fails
            // at the first field assignment.
            HomeActivity activity = (HomeActivity) instance;
            // Each injection builds a new view-model factory and a new injector map, so two
            // HomeActivity instances never share those map objects.
            activity.viewModelFactory = createViewModelFactory();
            activity.androidInjector = createInjectorMap();
            activity.hueConnectionTriggers = AppComponentImpl.this.hueConnectionTriggersProvider.get();
            activity.dispatchers = AppComponentImpl.this.dispatchersProvider.get();
            activity.localDataStore = AppComponentImpl.this.localDataStoreProvider.get();
            activity.logger = AppComponentImpl.this.loggerProvider.get();
            // A new PushLinkBridgeUseCase is constructed on every injection, so each activity gets
            // its own object, distinct from anything pushLinkBridgeUseCaseProvider would return.
            activity.pushLinkBridgeUseCase = new PushLinkBridgeUseCase(uk0.a(AppComponentImpl.this.bridgeRepositoryProvider), AppComponentImpl.this.dispatchersProvider.get());
            activity.gcHelper = AppComponentImpl.createGcHelper(AppComponentImpl.this);
            activity.prefs = AppComponentImpl.this.prefManagerProvider.get();
            // PrefManager and Dispatchers are fetched again for VersionInfo rather than reused
            // from the fields just set. If the providers return a new instance on each get(),
            // VersionInfo holds different objects than activity.prefs and activity.dispatchers.
            PrefManager prefManager = AppComponentImpl.this.prefManagerProvider.get();
            Dispatchers dispatchers = AppComponentImpl.this.dispatchersProvider.get();
            AppComponentImpl component = AppComponentImpl.this;
            CoreComponent appModule = component.appModule;
            Objects.requireNonNull(appModule);
            // The version name and code are literals in this file, so VersionInfo sees these exact
            // values until this line is edited.
            AppVersion appVersion = new AppVersion("1.3.9", 139);
            activity.versionInfo = new VersionInfo(prefManager, dispatchers, appVersion);
            activity.reviewManager = AppComponentImpl.this.reviewManagerProvider.get();
        }

        // Dispatching injector keyed by class for activities, services, receivers and fragments,
        // and by class name for the quick tile services and fragments.
        public final rk0<Object> createInjectorMap() {
            // Exactly 21 entries are put below, which matches the argument passed to sO.C. The
            // LinkedHashMap keeps them in insertion order.
            Map map = new LinkedHashMap<>(sO.C(21));
            // Keys are Class objects, so a lookup needs the exact runtime class; a subclass of one
            // of these keys does not match that key. Putting the same key twice would silently
            // replace the earlier provider.
            map.put(IntroActivity.class, AppComponentImpl.this.introActivityProvider);
            map.put(HomeActivity.class, AppComponentImpl.this.homeActivityProvider);
            map.put(CreateSceneActivity.class, AppComponentImpl.this.createSceneActivityProvider);
            map.put(EditGroupActivity.class, AppComponentImpl.this.editGroupActivityProvider);
            map.put(GroupDetailActivity.class, AppComponentImpl.this.groupDetailActivityProvider);
            // These four entries come from the outer component's providers, so each call to
            // createInjectorMap reads them again from AppComponentImpl.this.
            map.put(NotificationService.class, AppComponentImpl.this.notificationServiceProvider);
            map.put(MonitorService.class, AppComponentImpl.this.monitorServiceProvider);
            map.put(ScreenReceiver.class, AppComponentImpl.this.screenReceiverProvider);
            map.put(NotificationActionsActivity.class, AppComponentImpl.this.notificationActionsActivityProvider);
            // From here on the values are ActivityComponent's own fragment providers, not the
            // outer component's.
            map.put(GroupsFragment.class, groupsFragmentProvider);
            map.put(ScenesFragment.class, scenesFragmentProvider);
            map.put(AdvancedSettingsFragment.class, advancedSettingsFragmentProvider);
            map.put(SettingsPreferenceFragment.class, settingsPreferenceFragmentProvider);
            map.put(BridgesFragment.class, bridgesFragmentProvider);
            map.put(PreferencesFragment.class, preferencesFragmentProvider);
            map.put(NotificationPreferencesFragment.class, notificationPreferencesFragmentProvider);
            map.put(NotificationSettingsFragment.class, notificationSettingsFragmentProvider);
            map.put(NotificationGroupsFragment.class, notificationGroupsFragmentProvider);
            map.put(ProductsFragment.class, productsFragmentProvider);
            map.put(BridgeFragment.class, bridgeFragmentProvider);
            map.put(CreateSceneFragment.class, createSceneFragmentProvider);
            // With 21 entries the map is never empty, so this always takes the unmodifiable
            // branch. Any later put on map1 throws UnsupportedOperationException.
            Map map1 = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            // The second map is keyed by String and receives 17 entries: 15 tile services and two
            // fragments. That count matches the argument passed to sO.C.
            Map map2 = new LinkedHashMap<>(sO.C(17));
            // Keys here are plain strings, not class objects, so moving or renaming a tile service
            // still compiles but leaves its entry under the old name. Each string must equal the
            // fully qualified class name exactly, as
            // "com.jalbenix.quicktiles.services.FenlaLiaTileService5" does for
            // FenlaLiaTileService5.
            map2.put("com.jalbenix.quicktiles.services.FenlaLiaTileService1", AppComponentImpl.this.tileService1Provider);
            map2.put("com.jalbenix.quicktiles.services.FenlaLiaTileService2", AppComponentImpl.this.tileService2Provider);
            map2.put("com.jalbenix.quicktiles.services.FenlaLiaTileService3", AppComponentImpl.this.tileService3Provider);
            map2.put("com.jalbenix.quicktiles.services.FenlaLiaTileService4", AppComponentImpl.this.tileService4Provider);
            map2.put("com.jalbenix.quicktiles.services.FenlaLiaTileService5", AppComponentImpl.this.tileService5Provider);
            map2.put("com.jalbenix.quicktiles.services.FenlaLiaTileService6", AppComponentImpl.this.tileService6Provider);
            map2.put("com.jalbenix.quicktiles.services.FenlaLiaTileService7", AppComponentImpl.this.tileService7Provider);
            map2.put("com.jalbenix.quicktiles.services.FenlaLiaTileService8", AppComponentImpl.this.tileService8Provider);
            map2.put("com.jalbenix.quicktiles.services.FenlaLiaTileService9", AppComponentImpl.this.tileService9Provider);
            map2.put("com.jalbenix.quicktiles.services.FenlaLiaTileService10", AppComponentImpl.this.tileService10Provider);
            map2.put("com.jalbenix.quicktiles.services.FenlaLiaTileService11", AppComponentImpl.this.tileService11Provider);
            map2.put("com.jalbenix.quicktiles.services.FenlaLiaTileService12", AppComponentImpl.this.tileService12Provider);
            map2.put("com.jalbenix.quicktiles.services.FenlaLiaTileService13", AppComponentImpl.this.tileService13Provider);
            map2.put("com.jalbenix.quicktiles.services.FenlaLiaTileService14", AppComponentImpl.this.tileService14Provider);
            map2.put("com.jalbenix.quicktiles.services.FenlaLiaTileService15", AppComponentImpl.this.tileService15Provider);
            // The two fragment entries use class-name strings even though their classes are
            // imported. A rename is therefore not caught by the compiler, just as with the tile
            // services.
            map2.put("com.jalbenix.quicktiles.QuickTilesFragment", quickTilesFragmentProvider);
            map2.put("com.jalbenix.quicktiles.EditQuickTileFragment", editQuickTileFragmentProvider);
            // With 17 entries this always takes the unmodifiable branch, so the name-keyed map
            // cannot be changed after it is built.
            Map map3 = map2.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map2);
            // The class-keyed map is passed first and the name-keyed map second; swapping the
            // arguments would pass a String-keyed map where the class-keyed one goes.
            return new rk0<>(map1, map3);
        }

        // View model factory keyed by view model class.
        public final MapFactory createViewModelFactory() {
            // Exactly 13 view-model entries follow, which matches the argument passed to sO.C.
            int capacity = sO.C(13);
            Map map = new LinkedHashMap<>(capacity);
            // Keys are view-model classes, and each value is the provider registered for that
            // class; a class listed twice would keep only its last provider.
            map.put(BridgeViewModel.class, bridgeViewModelProvider);
            map.put(SecuredKeysViewModel.class, securedKeysViewModelProvider);
            map.put(ConnectHelperViewModel.class, connectHelperViewModelProvider);
            map.put(ApiBridgeViewModel.class, apiBridgeViewModelProvider);
            map.put(BridgeDetailsViewModel.class, bridgeDetailsViewModelProvider);
            map.put(AuthUserViewModel.class, authUserViewModelProvider);
            map.put(BridgeSearchViewModel.class, bridgeSearchViewModelProvider);
            map.put(BridgeSettingsViewModel.class, bridgeSettingsViewModelProvider);
            map.put(ConfigRulesViewModel.class, configRulesViewModelProvider);
            map.put(ConfigSchedulesViewModel.class, configSchedulesViewModelProvider);
            map.put(ConfigSensorsViewModel.class, configSensorsViewModelProvider);
            map.put(GroupsViewModel.class, groupsViewModelProvider);
            map.put(ScenesViewModel.class, scenesViewModelProvider);
            Map map1 = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            // The unmodifiable map is wrapped in a new MapFactory on every call. That object is
            // what HomeActivity and the fragment injectors assign as viewModelFactory.
            return new MapFactory(map1);
        }

        /**
         * Sets its fields on the fragment passed to a. Like its siblings, it builds a new injector
         * map and a new view-model factory each time it runs.
         */
        public final class EditQuickTileFragmentInjector implements qk0 {
            public EditQuickTileFragmentInjector(EditQuickTileFragment fragment) {}

            @Override
            public void a(Object instance) {
                EditQuickTileFragment fragment = (EditQuickTileFragment) instance;
                // The fragment gets its own injector map, so injectors for its child fragments are
                // looked up through the same class-keyed and name-keyed maps.
                fragment.androidInjector = ActivityComponent.this.createInjectorMap();
                AppComponentImpl.getContext(AppComponentImpl.this);
                fragment.dispatchers = AppComponentImpl.this.dispatchersProvider.get();
                fragment.logger = AppComponentImpl.this.loggerProvider.get();
                // viewModelFactory is assigned after dispatchers and logger, so a failure in an
                // outer provider stops injection before the factory is set.
                fragment.viewModelFactory = ActivityComponent.this.createViewModelFactory();
                fragment.geoLocationService = AppComponentImpl.this.geoLocationServiceProvider.get();
                AppComponentImpl.getContext(AppComponentImpl.this);
                // prefManager is set last, and only this fragment injector and
                // BridgeFragmentInjector assign prefManager;
                // NotificationPreferencesFragmentInjector also does so, as its final field.
                fragment.prefManager = AppComponentImpl.this.prefManagerProvider.get();
            }
        }

        public final class EditQuickTileFragmentInjectorFactory implements qk0.a {
            public EditQuickTileFragmentInjectorFactory(InjectorMarker marker) {}

            @Override
            public qk0 a(Object instance) {
                EditQuickTileFragment fragment = (EditQuickTileFragment) instance;
                Objects.requireNonNull(fragment);
                // Returns a new injector for the fragment; calling the factory twice yields two
                // separate injectors.
                return new EditQuickTileFragmentInjector(fragment);
            }
        }

        public final class QuickTilesFragmentInjector implements qk0 {
            public QuickTilesFragmentInjector(QuickTilesFragment fragment) {}

            @Override
            public void a(Object instance) {
                QuickTilesFragment fragment = (QuickTilesFragment) instance;
                // Sets the same fields as EditQuickTileFragmentInjector except prefManager.
                fragment.androidInjector = ActivityComponent.this.createInjectorMap();
                AppComponentImpl.getContext(AppComponentImpl.this);
                fragment.dispatchers = AppComponentImpl.this.dispatchersProvider.get();
                fragment.logger = AppComponentImpl.this.loggerProvider.get();
                fragment.viewModelFactory = ActivityComponent.this.createViewModelFactory();
                fragment.geoLocationService = AppComponentImpl.this.geoLocationServiceProvider.get();
            }
        }

        public final class QuickTilesFragmentInjectorFactory implements qk0.a {
            public QuickTilesFragmentInjectorFactory(InjectorMarker marker) {}

            @Override
            public qk0 a(Object instance) {
                QuickTilesFragment fragment = (QuickTilesFragment) instance;
                Objects.requireNonNull(fragment);
                // Each call builds a new QuickTilesFragmentInjector after the type and null
                // checks.
                return new QuickTilesFragmentInjector(fragment);
            }
        }

        public final class CreateSceneFragmentInjector implements qk0 {
            public CreateSceneFragmentInjector(CreateSceneFragment fragment) {}

            @Override
            public void a(Object instance) {
                // The cast fails with ClassCastException for any other type; null reaches the
                // first assignment and throws NullPointerException there.
                CreateSceneFragment fragment = (CreateSceneFragment) instance;
                fragment.androidInjector = ActivityComponent.this.createInjectorMap();
                AppComponentImpl.getContext(AppComponentImpl.this);
                fragment.dispatchers = AppComponentImpl.this.dispatchersProvider.get();
                fragment.logger = AppComponentImpl.this.loggerProvider.get();
                fragment.viewModelFactory = ActivityComponent.this.createViewModelFactory();
                // ResourcesHolder and DrawableProvider are each built with a context fetched in
                // its own getContext call. All three helpers are new objects on every injection.
                fragment.resourcesHolder = new ResourcesHolder(AppComponentImpl.getContext(AppComponentImpl.this));
                // SceneStorage wraps whatever the local data store provider returns at this
                // moment, so it shares that object with any other holder that receives the same
                // instance.
                fragment.sceneStorage = new SceneStorage(AppComponentImpl.this.localDataStoreProvider.get());
                fragment.drawableProvider = new DrawableProvider(AppComponentImpl.getContext(AppComponentImpl.this));
            }
        }

        public final class CreateSceneFragmentInjectorFactory implements qk0.a {
            public CreateSceneFragmentInjectorFactory(InjectorMarker marker) {}

            @Override
            public qk0 a(Object instance) {
                CreateSceneFragment fragment = (CreateSceneFragment) instance;
                Objects.requireNonNull(fragment);
                // A fresh CreateSceneFragmentInjector is returned for each fragment that passes
                // the checks.
                return new CreateSceneFragmentInjector(fragment);
            }
        }

        public final class BridgeFragmentInjector implements qk0 {
            public BridgeFragmentInjector(BridgeFragment fragment) {}

            @Override
            public void a(Object instance) {
                // Same pattern as the quick-tile fragments, but this one receives prefManager
                // instead of geoLocationService.
                BridgeFragment fragment = (BridgeFragment) instance;
                fragment.androidInjector = ActivityComponent.this.createInjectorMap();
                AppComponentImpl.getContext(AppComponentImpl.this);
                fragment.dispatchers = AppComponentImpl.this.dispatchersProvider.get();
                fragment.logger = AppComponentImpl.this.loggerProvider.get();
                fragment.viewModelFactory = ActivityComponent.this.createViewModelFactory();
                fragment.prefManager = AppComponentImpl.this.prefManagerProvider.get();
            }
        }

        public final class BridgeFragmentInjectorFactory implements qk0.a {
            public BridgeFragmentInjectorFactory(InjectorMarker marker) {}

            @Override
            public qk0 a(Object instance) {
                BridgeFragment fragment = (BridgeFragment) instance;
                Objects.requireNonNull(fragment);
                // A fresh BridgeFragmentInjector is returned for each fragment that passes the
                // checks.
                return new BridgeFragmentInjector(fragment);
            }
        }

        public final class ProductsFragmentInjector implements qk0 {
            public ProductsFragmentInjector(ProductsFragment fragment) {}

            @Override
            public void a(Object instance) {
                // Sets the same five fields, in the same order, as QuickTilesFragmentInjector.
                ProductsFragment fragment = (ProductsFragment) instance;
                fragment.androidInjector = ActivityComponent.this.createInjectorMap();
                AppComponentImpl.getContext(AppComponentImpl.this);
                fragment.dispatchers = AppComponentImpl.this.dispatchersProvider.get();
                fragment.logger = AppComponentImpl.this.loggerProvider.get();
                fragment.viewModelFactory = ActivityComponent.this.createViewModelFactory();
                fragment.geoLocationService = AppComponentImpl.this.geoLocationServiceProvider.get();
            }
        }

        public final class ProductsFragmentInjectorFactory implements qk0.a {
            public ProductsFragmentInjectorFactory(InjectorMarker marker) {}

            @Override
            public qk0 a(Object instance) {
                ProductsFragment fragment = (ProductsFragment) instance;
                Objects.requireNonNull(fragment);
                // A fresh ProductsFragmentInjector is returned for each fragment that passes the
                // checks.
                return new ProductsFragmentInjector(fragment);
            }
        }

        public final class NotificationGroupsFragmentInjector implements qk0 {
            public NotificationGroupsFragmentInjector(NotificationGroupsFragment fragment) {}

            @Override
            public void a(Object instance) {
                // Here geoLocationService is assigned before viewModelFactory, and a
                // ResourcesHolder built from the context is added at the end.
                NotificationGroupsFragment fragment = (NotificationGroupsFragment) instance;
                fragment.androidInjector = ActivityComponent.this.createInjectorMap();
                AppComponentImpl.getContext(AppComponentImpl.this);
                fragment.dispatchers = AppComponentImpl.this.dispatchersProvider.get();
                fragment.logger = AppComponentImpl.this.loggerProvider.get();
                fragment.geoLocationService = AppComponentImpl.this.geoLocationServiceProvider.get();
                fragment.viewModelFactory = ActivityComponent.this.createViewModelFactory();
                fragment.resourcesHolder = new ResourcesHolder(AppComponentImpl.getContext(AppComponentImpl.this));
            }
        }

        public final class NotificationGroupsFragmentInjectorFactory implements qk0.a {
            public NotificationGroupsFragmentInjectorFactory(InjectorMarker marker) {}

            @Override
            public qk0 a(Object instance) {
                NotificationGroupsFragment fragment = (NotificationGroupsFragment) instance;
                Objects.requireNonNull(fragment);
                // A fresh NotificationGroupsFragmentInjector is returned for each fragment that
                // passes the checks.
                return new NotificationGroupsFragmentInjector(fragment);
            }
        }

        public final class NotificationSettingsFragmentInjector implements qk0 {
            public NotificationSettingsFragmentInjector(NotificationSettingsFragment fragment) {}

            @Override
            public void a(Object instance) {
                // Only androidInjector and dispatchers are set; this fragment receives no logger
                // and no view-model factory.
                NotificationSettingsFragment fragment = (NotificationSettingsFragment) instance;
                fragment.androidInjector = ActivityComponent.this.createInjectorMap();
                AppComponentImpl.getContext(AppComponentImpl.this);
                fragment.dispatchers = AppComponentImpl.this.dispatchersProvider.get();
            }
        }

        public final class NotificationSettingsFragmentInjectorFactory implements qk0.a {
            public NotificationSettingsFragmentInjectorFactory(InjectorMarker marker) {}

            @Override
            public qk0 a(Object instance) {
                NotificationSettingsFragment fragment = (NotificationSettingsFragment) instance;
                Objects.requireNonNull(fragment);
                // A fresh NotificationSettingsFragmentInjector is returned for each fragment that
                // passes the checks.
                return new NotificationSettingsFragmentInjector(fragment);
            }
        }

        public final class NotificationPreferencesFragmentInjector implements qk0 {
            public NotificationPreferencesFragmentInjector(NotificationPreferencesFragment fragment) {}

            @Override
            public void a(Object instance) {
                // Unlike most sibling injectors, this one sets neither dispatchers nor logger.
                // Several of its fields come straight from outer-component providers.
                NotificationPreferencesFragment fragment = (NotificationPreferencesFragment) instance;
                fragment.androidInjector = ActivityComponent.this.createInjectorMap();
                SharedPreferences preferences = AppComponentImpl.this.sharedPreferencesProvider.get();
                fragment.viewModelFactory = ActivityComponent.this.createViewModelFactory();
                fragment.vibrateRepository = AppComponentImpl.this.vibrateRepositoryProvider.get();
                GeoLocationService geoLocationService = AppComponentImpl.this.geoLocationServiceProvider.get();
                AppComponentImpl component = AppComponentImpl.this;
                // The application comes from the outer field directly rather than from a provider,
                // so every fragment gets the same object the component was given.
                fragment.application = component.application;
                fragment.uiLogicRepository = component.uiLogicRepositoryProvider.get();
                // appCrashHandler and activityProvider are each read with get() at injection time.
                fragment.appCrashHandler = AppComponentImpl.this.appCrashHandlerProvider.get();
                fragment.activityProvider = AppComponentImpl.this.activityProviderProvider.get();
                fragment.prefManager = AppComponentImpl.this.prefManagerProvider.get();
            }
        }

        public final class NotificationPreferencesFragmentInjectorFactory implements qk0.a {
            public NotificationPreferencesFragmentInjectorFactory(InjectorMarker marker) {}

            @Override
            public qk0 a(Object instance) {
                NotificationPreferencesFragment fragment = (NotificationPreferencesFragment) instance;
                Objects.requireNonNull(fragment);
                // A fresh NotificationPreferencesFragmentInjector is returned for each fragment
                // that passes the checks.
                return new NotificationPreferencesFragmentInjector(fragment);
            }
        }

        public final class PreferencesFragmentInjector implements qk0 {
            public PreferencesFragmentInjector(PreferencesFragment fragment) {}

            @Override
            public void a(Object instance) {
                // Sets androidInjector, dispatchers, logger and geoLocationService but no
                // viewModelFactory.
                PreferencesFragment fragment = (PreferencesFragment) instance;
                fragment.androidInjector = ActivityComponent.this.createInjectorMap();
                AppComponentImpl.getContext(AppComponentImpl.this);
                fragment.dispatchers = AppComponentImpl.this.dispatchersProvider.get();
                fragment.logger = AppComponentImpl.this.loggerProvider.get();
                fragment.geoLocationService = AppComponentImpl.this.geoLocationServiceProvider.get();
            }
        }

        public final class PreferencesFragmentInjectorFactory implements qk0.a {
            public PreferencesFragmentInjectorFactory(InjectorMarker marker) {}

            @Override
            public qk0 a(Object instance) {
                PreferencesFragment fragment = (PreferencesFragment) instance;
                Objects.requireNonNull(fragment);
                // A fresh PreferencesFragmentInjector is returned for each fragment that passes
                // the checks.
                return new PreferencesFragmentInjector(fragment);
            }
        }

        public final class BridgesFragmentInjector implements qk0 {
            public BridgesFragmentInjector(BridgesFragment fragment) {}

            @Override
            public void a(Object instance) {
                // Sets the same five fields as QuickTilesFragmentInjector.
                BridgesFragment fragment = (BridgesFragment) instance;
                fragment.androidInjector = ActivityComponent.this.createInjectorMap();
                AppComponentImpl.getContext(AppComponentImpl.this);
                fragment.dispatchers = AppComponentImpl.this.dispatchersProvider.get();
                fragment.logger = AppComponentImpl.this.loggerProvider.get();
                fragment.viewModelFactory = ActivityComponent.this.createViewModelFactory();
                fragment.geoLocationService = AppComponentImpl.this.geoLocationServiceProvider.get();
            }
        }

        public final class BridgesFragmentInjectorFactory implements qk0.a {
            public BridgesFragmentInjectorFactory(InjectorMarker marker) {}

            @Override
            public qk0 a(Object instance) {
                BridgesFragment fragment = (BridgesFragment) instance;
                Objects.requireNonNull(fragment);
                // A fresh BridgesFragmentInjector is returned for each fragment that passes the
                // checks.
                return new BridgesFragmentInjector(fragment);
            }
        }

        /**
         * Only viewModelFactory is assigned; unlike its siblings, this injector sets no
         * androidInjector, so the fragment receives no injector map from here.
         */
        public final class SettingsPreferenceFragmentInjector implements qk0 {
            public final SettingsPreferenceFragment fragment;

            public SettingsPreferenceFragmentInjector(SettingsPreferenceFragment fragment, InjectorMarker marker) {
                // The fragment given at construction is stored in a final field, while a writes to
                // the instance passed to it.
                this.fragment = fragment;
            }

            @Override
            public void a(Object instance) {
                ((SettingsPreferenceFragment) instance).viewModelFactory = ActivityComponent.this.createViewModelFactory();
            }
        }

        public final class SettingsPreferenceFragmentInjectorFactory implements qk0.a {
            public SettingsPreferenceFragmentInjectorFactory(InjectorMarker marker) {}

            @Override
            public qk0 a(Object instance) {
                SettingsPreferenceFragment fragment = (SettingsPreferenceFragment) instance;
                Objects.requireNonNull(fragment);
                // The factory passes null as the marker argument; the constructor only stores the
                // fragment.
                return new SettingsPreferenceFragmentInjector(fragment, null);
            }
        }

        public final class AdvancedSettingsFragmentInjector implements qk0 {
            public AdvancedSettingsFragmentInjector(AdvancedSettingsFragment fragment) {}

            @Override
            public void a(Object instance) {
                // Sets androidInjector, dispatchers and logger only; this fragment receives no
                // view-model factory.
                AdvancedSettingsFragment fragment = (AdvancedSettingsFragment) instance;
                fragment.androidInjector = ActivityComponent.this.createInjectorMap();
                AppComponentImpl.getContext(AppComponentImpl.this);
                fragment.dispatchers = AppComponentImpl.this.dispatchersProvider.get();
                fragment.logger = AppComponentImpl.this.loggerProvider.get();
            }
        }

        public final class AdvancedSettingsFragmentInjectorFactory implements qk0.a {
            public AdvancedSettingsFragmentInjectorFactory(InjectorMarker marker) {}

            @Override
            public qk0 a(Object instance) {
                AdvancedSettingsFragment fragment = (AdvancedSettingsFragment) instance;
                Objects.requireNonNull(fragment);
                // A fresh AdvancedSettingsFragmentInjector is returned for each fragment that
                // passes the checks.
                return new AdvancedSettingsFragmentInjector(fragment);
            }
        }
    }
}
