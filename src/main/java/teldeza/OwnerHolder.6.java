/*
 * Builds and holds the app's dependency graph: provider fields for app-wide services and for
 * per-component injector factories, plus nested factory classes that take an Android component
 * instance and return the injector that fills its fields. For the edit-group screen,
 * EditGroupActivityInjectorFactory builds a per-activity EditGroupActivityInjector. Its
 * constructor wraps the holder's shared providers in use-case and view-model factories. Its inject
 * method then gives the activity a view-model factory, a class-keyed injector dispatcher, the
 * bridge connector and the coroutine dispatchers. Fragments hosted by that activity are filled by
 * nested injectors that reuse the same view-model and dispatcher builders. The holder's provider
 * fields have to be assigned before any activity injector is created, because its constructor
 * copies their current references.
 */
package teldeza;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import app.fenlalia.FenlaLiaActivity;
import app.fenlalia.dataAndroid.LocalBillingDb;
import app.fenlalia.editgroup.EditGroupActivity;
import app.fenlalia.editgroup.EditGroupFragment;
import app.fenlalia.editgroup.GroupClassListFragment;
import app.fenlalia.editgroup.GroupTypeFragment;
import app.fenlalia.groupDetail.GroupDetailActivity;
import app.fenlalia.notification.NotificationActionsActivity;
import app.fenlalia.services.notification.NotificationService;
import app.fenlalia.services.notification.ScreenReceiver;
import app.fenlalia.services.notification.automation.MonitorService;
import app.fenlalia.ui_scenedetail.CreateSceneActivity;

import com.jalbenix.fenlalia.FenlaLiaApplication;
import com.jalbenix.fenlalia.home.HomeActivity;
import com.jalbenix.fenlalia.intro.IntroActivity;
import com.jalbenix.quicktiles.services.FenlaLiaTileService10;
import com.jalbenix.quicktiles.services.FenlaLiaTileService11;
import com.jalbenix.quicktiles.services.FenlaLiaTileService12;
import com.jalbenix.quicktiles.services.FenlaLiaTileService13;
import com.jalbenix.quicktiles.services.FenlaLiaTileService14;
import com.jalbenix.quicktiles.services.FenlaLiaTileService15;
import com.jalbenix.quicktiles.services.FenlaLiaTileService5;
import com.jalbenix.quicktiles.services.FenlaLiaTileService6;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/** Application dependency graph: providers and the injectors built from them. */
public final class OwnerHolder implements Injector {
    /**
     * The three final fields are fixed at construction. Every InstanceProvider field below is
     * public and reassignable, and the nested injectors read whatever value a field holds at the
     * moment they run.
     */
    public final AppModule appModule;
    public final FenlaLiaApplication application;
    public final CoreModule coreModule;
    /**
     * Injector factory providers keyed by component type. The nine non-tile ones become values in
     * the class-keyed map that EditGroupActivityInjector.activityInjector builds, each under the
     * class it serves.
     */
    public InstanceProvider<?> introInjectorFactoryProvider;
    public InstanceProvider<?> homeInjectorFactoryProvider;
    public InstanceProvider<?> createSceneInjectorFactoryProvider;
    public InstanceProvider<?> editGroupInjectorFactoryProvider;
    public InstanceProvider<?> groupDetailInjectorFactoryProvider;
    public InstanceProvider<?> notificationServiceInjectorFactoryProvider;
    public InstanceProvider<?> monitorServiceInjectorFactoryProvider;
    public InstanceProvider<?> screenReceiverInjectorFactoryProvider;
    public InstanceProvider<?> notificationActionsInjectorFactoryProvider;
    public InstanceProvider<?> tileService1InjectorFactoryProvider;
    public InstanceProvider<?> tileService2InjectorFactoryProvider;
    public InstanceProvider<?> tileService3InjectorFactoryProvider;
    public InstanceProvider<?> tileService4InjectorFactoryProvider;
    public InstanceProvider<?> tileService5InjectorFactoryProvider;
    public InstanceProvider<?> tileService6InjectorFactoryProvider;
    public InstanceProvider<?> tileService7InjectorFactoryProvider;
    public InstanceProvider<?> tileService8InjectorFactoryProvider;
    public InstanceProvider<?> tileService9InjectorFactoryProvider;
    public InstanceProvider<?> tileService10InjectorFactoryProvider;
    public InstanceProvider<?> tileService11InjectorFactoryProvider;
    public InstanceProvider<?> tileService12InjectorFactoryProvider;
    public InstanceProvider<?> tileService13InjectorFactoryProvider;
    public InstanceProvider<?> tileService14InjectorFactoryProvider;
    public InstanceProvider<?> tileService15InjectorFactoryProvider;
    /**
     * App-wide providers. EditGroupActivityInjector passes these provider objects into its
     * factories instead of calling get() up front, so what each get() returns is left to the
     * provider itself.
     */
    public InstanceProvider<FirebaseCrashlytics> crashlyticsProvider;
    public InstanceProvider<FenlaLiaApplication> applicationProvider;
    public InstanceProvider<Context> contextProvider;
    public InstanceProvider<AnalyticsTracker> analyticsProvider;
    public InstanceProvider<AppLogger> loggerProvider;
    public InstanceProvider<SharedPreferences> sharedPreferencesProvider;
    public InstanceProvider<SettingsStore> settingsStoreProvider;
    public InstanceProvider<ConfigRepository> configRepositoryProvider;
    public InstanceProvider<CoroutineDispatchers> dispatchersProvider;
    public InstanceProvider<BridgeConnector> bridgeConnectorProvider;
    public InstanceProvider<LightStore> lightStoreProvider;
    public InstanceProvider<GroupStore> groupStoreProvider;
    public InstanceProvider<IconRepository> iconRepositoryProvider;
    public InstanceProvider<BridgeClient> bridgeClientProvider;
    public InstanceProvider<RuleRepository> ruleRepositoryProvider;
    public InstanceProvider<ResourceLinkRepository> resourceLinkRepositoryProvider;
    public InstanceProvider<ScheduleRepository> scheduleRepositoryProvider;
    public InstanceProvider<SceneStore> sceneStoreProvider;
    public InstanceProvider<ScheduleStore> scheduleStoreProvider;
    public InstanceProvider<RoomRepository> roomRepositoryProvider;
    public InstanceProvider<SceneRepository> sceneRepositoryProvider;
    public InstanceProvider<SensorStore> sensorStoreProvider;
    public InstanceProvider<RuleStore> ruleStoreProvider;
    public InstanceProvider<ResourceLinkStore> resourceLinkStoreProvider;
    public InstanceProvider<FavoritesManager> favoritesManagerProvider;
    public InstanceProvider<SensorRepository> sensorRepositoryProvider;
    public InstanceProvider<ZoneRepository> zoneRepositoryProvider;
    public InstanceProvider<GroupRepository> groupRepositoryProvider;
    public InstanceProvider<LightStateStore> lightStateStoreProvider;
    public InstanceProvider<ZoneStore> zoneStoreProvider;
    public InstanceProvider<BitmapCache> bitmapCacheProvider;
    public InstanceProvider<CapabilitiesRepository> capabilitiesRepositoryProvider;
    public InstanceProvider<BridgeRepository> bridgeRepositoryProvider;
    public InstanceProvider<WidgetRepository> widgetRepositoryProvider;
    public InstanceProvider<SyncWorker.Factory> syncWorkerFactoryProvider;
    public InstanceProvider<ThemeRepository> themeRepositoryProvider;
    public InstanceProvider<PurchaseRepository> purchaseRepositoryProvider;
    public InstanceProvider<LightRepository> lightRepositoryProvider;
    public InstanceProvider<GroupLightsLoader> groupLightsLoaderProvider;
    public InstanceProvider<GroupUpdater> groupUpdaterProvider;
    public InstanceProvider<GroupDeleter> groupDeleterProvider;
    public InstanceProvider<EntertainmentStore> entertainmentStoreProvider;
    public InstanceProvider<LocalBillingDb> billingDbProvider;
    public InstanceProvider<ColorConverter> colorConverterProvider;
    public InstanceProvider<Resources> resourcesProvider;
    public InstanceProvider<PremiumManager> premiumManagerProvider;
    public InstanceProvider<IconCatalog> iconCatalogProvider;
    public InstanceProvider<ArchetypeRepository> archetypeRepositoryProvider;
    public InstanceProvider<LightIconSource> lightIconSourceProvider;
    public InstanceProvider<RoomIconSource> roomIconSourceProvider;
    public InstanceProvider<CustomIconSource> customIconSourceProvider;
    /**
     * Typed app event channel, handed to GroupSetupViewModelFactory as a provider.
     */
    public InstanceProvider<EventChannel<AppEvent>> appEventChannelProvider;
    /**
     * Read through get() by the EditGroupFragment and GroupClassListFragment injectors;
     * GroupTypeFragmentInjector does not read it.
     */
    public InstanceProvider<ActivityTracker> activityTrackerProvider;

    /**
     * Builds the injector for FenlaLiaTileService15. Each tile factory below follows the same
     * cast, null check and construct sequence for its own service class.
     */
    public final class TileService15InjectorFactory implements Injector.Factory {
        public TileService15InjectorFactory(AccessMarker marker) {}

        @Override
        public Injector create(Object instance) {
            // A cast of null succeeds, so a wrong type is stopped here with ClassCastException,
            // while a null instance passes through to the next check.
            FenlaLiaTileService15 service = (FenlaLiaTileService15) instance;
            // Null is rejected with NullPointerException before any injector is built; the
            // injector then gets a null marker as its second argument.
            Objects.requireNonNull(service);
            return new TileService15Injector(service, null);
        }
    }

    /**
     * Same sequence for FenlaLiaTileService14; an instance of any other tile service class fails
     * the cast.
     */
    public final class TileService14InjectorFactory implements Injector.Factory {
        public TileService14InjectorFactory(AccessMarker marker) {}

        @Override
        public Injector create(Object instance) {
            FenlaLiaTileService14 service = (FenlaLiaTileService14) instance;
            Objects.requireNonNull(service);
            return new TileService14Injector(service, null);
        }
    }

    /**
     * Same sequence for FenlaLiaTileService13.
     */
    public final class TileService13InjectorFactory implements Injector.Factory {
        public TileService13InjectorFactory(AccessMarker marker) {}

        @Override
        public Injector create(Object instance) {
            FenlaLiaTileService13 service = (FenlaLiaTileService13) instance;
            Objects.requireNonNull(service);
            return new TileService13Injector(service, null);
        }
    }

    /**
     * Same sequence for FenlaLiaTileService12.
     */
    public final class TileService12InjectorFactory implements Injector.Factory {
        public TileService12InjectorFactory(AccessMarker marker) {}

        @Override
        public Injector create(Object instance) {
            FenlaLiaTileService12 service = (FenlaLiaTileService12) instance;
            Objects.requireNonNull(service);
            return new TileService12Injector(service, null);
        }
    }

    /**
     * Same sequence for FenlaLiaTileService11.
     */
    public final class TileService11InjectorFactory implements Injector.Factory {
        public TileService11InjectorFactory(AccessMarker marker) {}

        @Override
        public Injector create(Object instance) {
            FenlaLiaTileService11 service = (FenlaLiaTileService11) instance;
            Objects.requireNonNull(service);
            return new TileService11Injector(service, null);
        }
    }

    /**
     * Same sequence for FenlaLiaTileService10.
     */
    public final class TileService10InjectorFactory implements Injector.Factory {
        public TileService10InjectorFactory(AccessMarker marker) {}

        @Override
        public Injector create(Object instance) {
            FenlaLiaTileService10 service = (FenlaLiaTileService10) instance;
            Objects.requireNonNull(service);
            return new TileService10Injector(service, null);
        }
    }

    /**
     * Same sequence for FenlaLiaTileService6.
     */
    public final class TileService6InjectorFactory implements Injector.Factory {
        public TileService6InjectorFactory(AccessMarker marker) {}

        @Override
        public Injector create(Object instance) {
            FenlaLiaTileService6 service = (FenlaLiaTileService6) instance;
            Objects.requireNonNull(service);
            return new TileService6Injector(service, null);
        }
    }

    /**
     * Same sequence for FenlaLiaTileService5.
     */
    public final class TileService5InjectorFactory implements Injector.Factory {
        public TileService5InjectorFactory(AccessMarker marker) {}

        @Override
        public Injector create(Object instance) {
            FenlaLiaTileService5 service = (FenlaLiaTileService5) instance;
            Objects.requireNonNull(service);
            return new TileService5Injector(service, null);
        }
    }

    /**
     * Per-activity graph for EditGroupActivity. The constructor wires use-case and view-model
     * factories, inject fills the activity, and the three nested fragment injectors reuse this
     * object's builders. As an inner class, it reads the enclosing holder's fields through
     * OwnerHolder.this each time a method runs.
     */
    public final class EditGroupActivityInjector implements Injector {
        /**
         * Each field here is assigned once, in the constructor. Several are also kept in typed
         * locals there, so later factories receive the concrete factory type.
         */
        public InstanceProvider<LoadGroupUseCase> loadGroupUseCaseProvider;
        public InstanceProvider<SaveGroupUseCase> saveGroupUseCaseProvider;
        public InstanceProvider<CreateGroupUseCase> createGroupUseCaseProvider;
        public InstanceProvider<LoadGroupScenesUseCase> loadGroupScenesUseCaseProvider;
        public InstanceProvider<DeleteGroupUseCase> deleteGroupUseCaseProvider;
        public InstanceProvider<SyncGroupsUseCase> syncGroupsUseCaseProvider;
        public InstanceProvider<UpdateGroupLightsUseCase> updateGroupLightsUseCaseProvider;
        /**
         * These five view-model providers are the values in the map that viewModelInjector
         * returns.
         */
        public InstanceProvider<EditGroupViewModel> editGroupViewModelProvider;
        public InstanceProvider<LoadLightsUseCase> loadLightsUseCaseProvider;
        public InstanceProvider<BillingManager> billingManagerProvider;
        public InstanceProvider<ObserveLightsUseCase> observeLightsUseCaseProvider;
        public InstanceProvider<UpgradeViewModel> upgradeViewModelProvider;
        public InstanceProvider<GroupImageLoader> groupImageLoaderProvider;
        public InstanceProvider<IconProvider<GroupIcon>> iconProviderProvider;
        public InstanceProvider<LoadArchetypesUseCase> loadArchetypesUseCaseProvider;
        public InstanceProvider<StringResolver> stringResolverProvider;
        public InstanceProvider<GroupIconViewModel> groupIconViewModelProvider;
        public InstanceProvider<LoadSchedulesUseCase> loadSchedulesUseCaseProvider;
        public InstanceProvider<GroupClassSource> groupClassSourceProvider;
        public InstanceProvider<GroupClassCatalog> groupClassCatalogProvider;
        public InstanceProvider<LoadGroupMembersUseCase> loadGroupMembersUseCaseProvider;
        public InstanceProvider<LoadSensorsUseCase> loadSensorsUseCaseProvider;
        public InstanceProvider<GroupClassViewModel> groupClassViewModelProvider;
        public InstanceProvider<BridgeCommandSender> bridgeCommandSenderProvider;
        public InstanceProvider<BridgeGroupApi> bridgeGroupApiProvider;
        public InstanceProvider<LoadMotionSensorsUseCase> loadMotionSensorsUseCaseProvider;
        public InstanceProvider<VibrationHelper> vibrationHelperProvider;
        public InstanceProvider<GroupSetupViewModel> groupSetupViewModelProvider;
        /**
         * Fragment injector factory providers; they are created last in the constructor because
         * each one receives this injector.
         */
        public InstanceProvider<?> groupTypeFragmentInjectorFactoryProvider;
        public InstanceProvider<?> editGroupFragmentInjectorFactoryProvider;
        public InstanceProvider<?> groupClassListFragmentInjectorFactoryProvider;

        /**
         * Steps run in dependency order. A provider passed into a factory must already be
         * assigned, because Java passes the field's current reference, and a still-null field
         * would be handed over as null. For example, loadGroupUseCaseProvider is set first, so
         * EditGroupViewModelFactory and GroupClassViewModelFactory both receive the same object.
         */
        public EditGroupActivityInjector(EditGroupActivity activity, AccessMarker marker) {
            // The locals dispatchers through dispatchers7 all read
            // OwnerHolder.this.dispatchersProvider. Nothing in this constructor reassigns that
            // field, so all of them hold the same provider reference.
            InstanceProvider<GroupRepository> groupRepository = OwnerHolder.this.groupRepositoryProvider;
            InstanceProvider<ZoneRepository> zoneRepository = OwnerHolder.this.zoneRepositoryProvider;
            InstanceProvider<CoroutineDispatchers> dispatchers = OwnerHolder.this.dispatchersProvider;
            // Group repository, zone repository and dispatchers go into the load use case, which
            // both the edit and class view models read later.
            loadGroupUseCaseProvider = new LoadGroupUseCaseFactory(groupRepository, zoneRepository, dispatchers);
            saveGroupUseCaseProvider = new SaveGroupUseCaseFactory(groupRepository, dispatchers);
            createGroupUseCaseProvider = new CreateGroupUseCaseFactory(groupRepository, dispatchers);
            InstanceProvider<SceneRepository> sceneRepository = OwnerHolder.this.sceneRepositoryProvider;
            loadGroupScenesUseCaseProvider = new LoadGroupScenesUseCaseFactory(sceneRepository, dispatchers);
            deleteGroupUseCaseProvider = new DeleteGroupUseCaseFactory(groupRepository, dispatchers);
            // The parenthesised assignment stores the provider in the field and also yields it for
            // the cast, so syncGroupsFactory and syncGroupsUseCaseProvider are the same object.
            // The cast throws ClassCastException if create returns a different InstanceProvider
            // type. Fourteen holder providers feed this one factory.
            SyncGroupsUseCaseFactory syncGroupsFactory = (SyncGroupsUseCaseFactory) (syncGroupsUseCaseProvider = SyncGroupsUseCaseFactory.create(
                    OwnerHolder.this.lightStoreProvider, OwnerHolder.this.lightStateStoreProvider, OwnerHolder.this.ruleStoreProvider,
                    OwnerHolder.this.sceneStoreProvider, OwnerHolder.this.groupStoreProvider, groupRepository,
                    OwnerHolder.this.scheduleStoreProvider, OwnerHolder.this.zoneStoreProvider, OwnerHolder.this.entertainmentStoreProvider,
                    OwnerHolder.this.bridgeClientProvider, OwnerHolder.this.settingsStoreProvider, OwnerHolder.this.configRepositoryProvider,
                    OwnerHolder.this.loggerProvider, dispatchers));
            InstanceProvider<GroupRepository> groupRepository2 = OwnerHolder.this.groupRepositoryProvider;
            InstanceProvider<CoroutineDispatchers> dispatchers2 = OwnerHolder.this.dispatchersProvider;
            // Takes syncGroupsFactory, so it has to come after the sync factory above. The typed
            // local is then passed to EditGroupViewModelFactory.
            UpdateGroupLightsUseCaseFactory updateGroupLightsFactory = (UpdateGroupLightsUseCaseFactory) (updateGroupLightsUseCaseProvider =
                    new UpdateGroupLightsUseCaseFactory(groupRepository2, syncGroupsFactory, dispatchers2));
            // Takes fifteen providers. The loadGroup, saveGroup, createGroup, loadGroupScenes and
            // deleteGroup use-case fields must all be assigned above, or they arrive as null.
            editGroupViewModelProvider = EditGroupViewModelFactory.create(dispatchers2, loadGroupUseCaseProvider,
                    OwnerHolder.this.groupLightsLoaderProvider, OwnerHolder.this.groupUpdaterProvider, saveGroupUseCaseProvider,
                    OwnerHolder.this.groupDeleterProvider, OwnerHolder.this.bridgeClientProvider, OwnerHolder.this.bridgeConnectorProvider,
                    createGroupUseCaseProvider, loadGroupScenesUseCaseProvider, deleteGroupUseCaseProvider,
                    OwnerHolder.this.colorConverterProvider, updateGroupLightsFactory, OwnerHolder.this.favoritesManagerProvider,
                    OwnerHolder.this.loggerProvider);
            // Raw InstanceProvider locals bypass generic checks. The same lightRepository provider
            // feeds both the load-lights and observe-lights use cases below.
            InstanceProvider lightRepository = OwnerHolder.this.lightRepositoryProvider;
            InstanceProvider<CoroutineDispatchers> dispatchers3 = OwnerHolder.this.dispatchersProvider;
            LoadLightsUseCaseFactory loadLightsFactory = (LoadLightsUseCaseFactory) (loadLightsUseCaseProvider =
                    new LoadLightsUseCaseFactory(lightRepository, dispatchers3));
            // Application, logger, dispatchers and billing database are the four inputs of the
            // billing manager factory built inline below.
            InstanceProvider app = OwnerHolder.this.applicationProvider;
            InstanceProvider<AppLogger> logger = OwnerHolder.this.loggerProvider;
            InstanceProvider<LocalBillingDb> billingDb = OwnerHolder.this.billingDbProvider;
            // billingManagerProvider and observeLightsUseCaseProvider are assigned inline, as
            // arguments of this call. TimeSourceFactory contributes its single static INSTANCE
            // instead of a new factory.
            upgradeViewModelProvider = UpgradeViewModelFactory.create(dispatchers3, loadLightsFactory,
                    billingManagerProvider = new BillingManagerFactory(app, logger, dispatchers3, billingDb),
                    observeLightsUseCaseProvider = new ObserveLightsUseCaseFactory(lightRepository, dispatchers3),
                    OwnerHolder.this.premiumManagerProvider, OwnerHolder.this.purchaseRepositoryProvider,
                    TimeSourceFactory.InstanceHolder.INSTANCE, OwnerHolder.this.sharedPreferencesProvider);
            // Bridge client, context and bitmap cache together build the group image loader.
            InstanceProvider<BridgeClient> bridgeClient = OwnerHolder.this.bridgeClientProvider;
            InstanceProvider<Context> context = OwnerHolder.this.contextProvider;
            InstanceProvider<BitmapCache> bitmapCache = OwnerHolder.this.bitmapCacheProvider;
            // Kept as a typed local because GroupIconViewModelFactory below takes the image
            // loader, icon provider, archetype loader and string resolver factories directly.
            GroupImageLoaderFactory groupImageLoaderFactory = (GroupImageLoaderFactory) (groupImageLoaderProvider =
                    new GroupImageLoaderFactory(bridgeClient, context, bitmapCache));
            InstanceProvider lightIconSource = OwnerHolder.this.lightIconSourceProvider;
            InstanceProvider roomIconSource = OwnerHolder.this.roomIconSourceProvider;
            InstanceProvider customIconSource = OwnerHolder.this.customIconSourceProvider;
            // Combines the light, room and custom icon sources into one provider, matching the
            // field's declared IconProvider<GroupIcon> type.
            IconProviderFactory iconProviderFactory = (IconProviderFactory) (iconProviderProvider =
                    new IconProviderFactory<>(lightIconSource, roomIconSource, customIconSource));
            InstanceProvider<ArchetypeRepository> archetypeRepository = OwnerHolder.this.archetypeRepositoryProvider;
            InstanceProvider<IconRepository> iconRepository = OwnerHolder.this.iconRepositoryProvider;
            InstanceProvider<CoroutineDispatchers> dispatchers4 = OwnerHolder.this.dispatchersProvider;
            // Archetypes are loaded with both the archetype and icon repositories on the same
            // dispatchers.
            LoadArchetypesUseCaseFactory loadArchetypesFactory = (LoadArchetypesUseCaseFactory) (loadArchetypesUseCaseProvider =
                    new LoadArchetypesUseCaseFactory(archetypeRepository, iconRepository, dispatchers4));
            InstanceProvider<Resources> resources = OwnerHolder.this.resourcesProvider;
            StringResolverFactory stringResolverFactory = (StringResolverFactory) (stringResolverProvider = new StringResolverFactory(resources));
            InstanceProvider<CapabilitiesRepository> capabilitiesRepository = OwnerHolder.this.capabilitiesRepositoryProvider;
            InstanceProvider scheduleRepository = OwnerHolder.this.scheduleRepositoryProvider;
            InstanceProvider<IconCatalog> iconCatalog = OwnerHolder.this.iconCatalogProvider;
            // One RandomSourceFactory object from its static holder is shared by the group icon,
            // group class and group setup view-model factories.
            RandomSourceFactory randomSource = RandomSourceFactory.InstanceHolder.INSTANCE;
            // Ten inputs; the four typed factory locals built just above must exist before this
            // call.
            groupIconViewModelProvider = GroupIconViewModelFactory.create(capabilitiesRepository, dispatchers4, scheduleRepository,
                    groupImageLoaderFactory, iconCatalog, iconProviderFactory, loadArchetypesFactory, stringResolverFactory, randomSource,
                    OwnerHolder.this.loggerProvider);
            // A second read of scheduleRepositoryProvider; it is the same field that was handed to
            // the icon view model.
            InstanceProvider scheduleRepository2 = OwnerHolder.this.scheduleRepositoryProvider;
            InstanceProvider<CoroutineDispatchers> dispatchers5 = OwnerHolder.this.dispatchersProvider;
            loadSchedulesUseCaseProvider = new LoadSchedulesUseCaseFactory(scheduleRepository2, dispatchers5);
            InstanceProvider<Context> context2 = OwnerHolder.this.contextProvider;
            // GroupClassCatalogFactory on the next line is built from this source factory, so the
            // source has to be assigned first.
            GroupClassSourceFactory groupClassSourceFactory = (GroupClassSourceFactory) (groupClassSourceProvider =
                    new GroupClassSourceFactory(context2));
            groupClassCatalogProvider = new GroupClassCatalogFactory(groupClassSourceFactory);
            InstanceProvider lightRepository2 = OwnerHolder.this.lightRepositoryProvider;
            InstanceProvider<SceneRepository> sceneRepository2 = OwnerHolder.this.sceneRepositoryProvider;
            // This provider is later passed to both GroupClassViewModelFactory and
            // GroupSetupViewModelFactory, so both view models load members through the same
            // factory object.
            loadGroupMembersUseCaseProvider = new LoadGroupMembersUseCaseFactory(lightRepository2, sceneRepository2, dispatchers5);
            InstanceProvider sensorRepository = OwnerHolder.this.sensorRepositoryProvider;
            InstanceProvider<CoroutineDispatchers> dispatchers6 = OwnerHolder.this.dispatchersProvider;
            LoadSensorsUseCaseFactory loadSensorsFactory = (LoadSensorsUseCaseFactory) (loadSensorsUseCaseProvider =
                    new LoadSensorsUseCaseFactory(sensorRepository, dispatchers6));
            // Reads the loadGroup, loadSchedules, groupClassCatalog and loadGroupMembers fields,
            // all of which are set by this point.
            groupClassViewModelProvider = GroupClassViewModelFactory.create(loadGroupUseCaseProvider, loadSchedulesUseCaseProvider,
                    groupClassCatalogProvider, loadGroupMembersUseCaseProvider, OwnerHolder.this.bridgeClientProvider, randomSource,
                    loadSensorsFactory);
            // The command sender and group API factories both wrap the same bridge client
            // provider.
            InstanceProvider<BridgeClient> bridgeClient2 = OwnerHolder.this.bridgeClientProvider;
            bridgeCommandSenderProvider = new BridgeCommandSenderFactory(bridgeClient2);
            bridgeGroupApiProvider = new BridgeGroupApiFactory(bridgeClient2);
            InstanceProvider sensorRepository2 = OwnerHolder.this.sensorRepositoryProvider;
            InstanceProvider<CoroutineDispatchers> dispatchers7 = OwnerHolder.this.dispatchersProvider;
            loadMotionSensorsUseCaseProvider = new LoadMotionSensorsUseCaseFactory(sensorRepository2, dispatchers7);
            InstanceProvider<Context> context3 = OwnerHolder.this.contextProvider;
            vibrationHelperProvider = new VibrationHelperFactory(context3);
            // Built last among the view models because it needs the command sender, group API,
            // motion sensor loader and vibration helper providers assigned just above.
            groupSetupViewModelProvider = GroupSetupViewModelFactory.create(OwnerHolder.this.dispatchersProvider,
                    loadGroupMembersUseCaseProvider, bridgeCommandSenderProvider, bridgeGroupApiProvider,
                    OwnerHolder.this.appEventChannelProvider, loadMotionSensorsUseCaseProvider, OwnerHolder.this.loggerProvider,
                    vibrationHelperProvider, OwnerHolder.this.bridgeClientProvider, randomSource);
            // Each provider receives this injector, which is fully wired by this point, so
            // fragments resolved through it share this activity's view-model providers.
            groupTypeFragmentInjectorFactoryProvider = new GroupTypeFragmentInjectorFactoryProvider(this);
            editGroupFragmentInjectorFactoryProvider = new EditGroupFragmentInjectorFactoryProvider(this);
            groupClassListFragmentInjectorFactoryProvider = new GroupClassListFragmentInjectorFactoryProvider(this);
        }

        @Override
        public void inject(Object instance) {
            // The cast throws ClassCastException for anything other than EditGroupActivity. The
            // fields set below are declared on the FenlaLiaActivity type.
            FenlaLiaActivity activity = (EditGroupActivity) instance;
            // Both builders create new objects on every call, so each inject gives the activity
            // its own ViewModelFactory and InjectorDispatcher, built over the same underlying
            // providers.
            activity.viewModelFactory = viewModelInjector();
            activity.fragmentInjector = activityInjector();
            // connect and contextCoroutine come from get() on the holder's providers, so whether
            // activities share one instance is up to those providers.
            activity.connect = OwnerHolder.this.bridgeConnectorProvider.get();
            activity.contextCoroutine = OwnerHolder.this.dispatchersProvider.get();
        }

        /**
         * Combines a class-keyed map of injector factory providers with the holder's named
         * factories into one dispatcher. A new map and dispatcher are built on each call. The
         * activity's inject calls it, and so does each fragment injector for its child fragments.
         */
        public final InjectorDispatcher<Object> activityInjector() {
            // The argument 12 matches the twelve put calls below; LinkedHashMap keeps the entries
            // in insertion order.
            Map map = new LinkedHashMap<>(CollectionSizing.mapCapacity(12));
            // The first nine entries point at holder-level factory providers for other activities,
            // the services and the receiver.
            map.put(IntroActivity.class, OwnerHolder.this.introInjectorFactoryProvider);
            map.put(HomeActivity.class, OwnerHolder.this.homeInjectorFactoryProvider);
            map.put(CreateSceneActivity.class, OwnerHolder.this.createSceneInjectorFactoryProvider);
            map.put(EditGroupActivity.class, OwnerHolder.this.editGroupInjectorFactoryProvider);
            map.put(GroupDetailActivity.class, OwnerHolder.this.groupDetailInjectorFactoryProvider);
            map.put(NotificationService.class, OwnerHolder.this.notificationServiceInjectorFactoryProvider);
            map.put(MonitorService.class, OwnerHolder.this.monitorServiceInjectorFactoryProvider);
            map.put(ScreenReceiver.class, OwnerHolder.this.screenReceiverInjectorFactoryProvider);
            map.put(NotificationActionsActivity.class, OwnerHolder.this.notificationActionsInjectorFactoryProvider);
            // The last three entries are this injector's own fragment factory providers, so
            // fragments inside EditGroupActivity are resolved against this activity's graph.
            map.put(GroupTypeFragment.class, groupTypeFragmentInjectorFactoryProvider);
            map.put(EditGroupFragment.class, editGroupFragmentInjectorFactoryProvider);
            map.put(GroupClassListFragment.class, groupClassListFragmentInjectorFactoryProvider);
            // Wrapped read-only so the dispatcher cannot change the entries.
            Map classInjectorFactories = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            // The second map comes from the holder and is passed through as returned.
            Map namedInjectorFactories = OwnerHolder.this.getInjectorFactories();
            return new InjectorDispatcher<>(classInjectorFactories, namedInjectorFactories);
        }

        /**
         * Maps each of the five view-model classes to its provider and wraps the read-only map in
         * a new ViewModelFactory on every call. The activity and all three fragment injectors get
         * theirs here, so they share the same providers.
         */
        public final ViewModelFactory viewModelInjector() {
            int capacity = CollectionSizing.mapCapacity(5);
            Map map = new LinkedHashMap<>(capacity);
            map.put(EditGroupViewModel.class, editGroupViewModelProvider);
            map.put(UpgradeViewModel.class, upgradeViewModelProvider);
            map.put(GroupIconViewModel.class, groupIconViewModelProvider);
            map.put(GroupClassViewModel.class, groupClassViewModelProvider);
            map.put(GroupSetupViewModel.class, groupSetupViewModelProvider);
            Map viewModels = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            return new ViewModelFactory(viewModels);
        }

        /**
         * Fills GroupClassListFragment; all field assignment happens in inject.
         */
        public final class GroupClassListFragmentInjector implements Injector {
            public GroupClassListFragmentInjector(GroupClassListFragment fragment) {}

            @Override
            public void inject(Object instance) {
                GroupClassListFragment fragment = (GroupClassListFragment) instance;
                // Child fragments of this fragment are resolved with the same class-keyed map as
                // the activity's own fragments.
                fragment.childFragmentInjector = EditGroupActivityInjector.this.activityInjector();
                OwnerHolder.getContext(OwnerHolder.this);
                fragment.contextCoroutine = OwnerHolder.this.dispatchersProvider.get();
                fragment.logger = OwnerHolder.this.loggerProvider.get();
                // parentActivity receives the holder's activity tracker, not the EditGroupActivity
                // instance.
                fragment.parentActivity = OwnerHolder.this.activityTrackerProvider.get();
                EditGroupActivityInjector activityInjector = EditGroupActivityInjector.this;
                // The adapter is built directly with new, from a fresh GroupClassSource on the
                // holder's context, instead of through groupClassCatalogProvider. Each inject
                // therefore yields a new catalog; outer() returns the same holder as
                // OwnerHolder.this.
                fragment.classListAdapter = new GroupClassCatalog(new GroupClassSource(OwnerHolder.getContext(activityInjector.outer())));
                fragment.viewModelFactory = EditGroupActivityInjector.this.viewModelInjector();
            }
        }

        /**
         * Casts, rejects null with NullPointerException, then builds a new injector on every call.
         */
        public final class GroupClassListFragmentInjectorFactory implements Injector.Factory {
            public GroupClassListFragmentInjectorFactory(AccessMarker marker) {}

            @Override
            public Injector create(Object instance) {
                GroupClassListFragment fragment = (GroupClassListFragment) instance;
                Objects.requireNonNull(fragment);
                return new GroupClassListFragmentInjector(fragment);
            }
        }

        /**
         * Fills EditGroupFragment with the same base fields as the other fragment injectors, plus
         * an activity tracker and two helpers.
         */
        public final class EditGroupFragmentInjector implements Injector {
            public EditGroupFragmentInjector(EditGroupFragment fragment) {}

            @Override
            public void inject(Object instance) {
                EditGroupFragment fragment = (EditGroupFragment) instance;
                // Same child dispatcher source as the list fragment, so nested fragments resolve
                // through this activity's map.
                fragment.childFragmentInjector = EditGroupActivityInjector.this.activityInjector();
                OwnerHolder.getContext(OwnerHolder.this);
                fragment.contextCoroutine = OwnerHolder.this.dispatchersProvider.get();
                fragment.logger = OwnerHolder.this.loggerProvider.get();
                fragment.activityTracker = OwnerHolder.this.activityTrackerProvider.get();
                fragment.viewModelFactory = EditGroupActivityInjector.this.viewModelInjector();
                // ImageEditor and OnboardingHelper are created with new on every inject, each over
                // the holder's context, so no two fragment instances share them.
                fragment.imageEditor = new ImageEditor(OwnerHolder.getContext(OwnerHolder.this));
                fragment.onboardingHelper = new OnboardingHelper(OwnerHolder.getContext(OwnerHolder.this));
            }
        }

        /**
         * Same cast, null check and construct sequence, for EditGroupFragment.
         */
        public final class EditGroupFragmentInjectorFactory implements Injector.Factory {
            public EditGroupFragmentInjectorFactory(AccessMarker marker) {}

            @Override
            public Injector create(Object instance) {
                EditGroupFragment fragment = (EditGroupFragment) instance;
                Objects.requireNonNull(fragment);
                return new EditGroupFragmentInjector(fragment);
            }
        }

        /**
         * The smallest of the three fragment injectors: it sets only the child injector,
         * dispatchers, logger and view-model factory.
         */
        public final class GroupTypeFragmentInjector implements Injector {
            public GroupTypeFragmentInjector(GroupTypeFragment fragment) {}

            @Override
            public void inject(Object instance) {
                GroupTypeFragment fragment = (GroupTypeFragment) instance;
                fragment.childFragmentInjector = EditGroupActivityInjector.this.activityInjector();
                OwnerHolder.getContext(OwnerHolder.this);
                fragment.contextCoroutine = OwnerHolder.this.dispatchersProvider.get();
                fragment.logger = OwnerHolder.this.loggerProvider.get();
                fragment.viewModelFactory = EditGroupActivityInjector.this.viewModelInjector();
            }
        }

        /**
         * Same cast, null check and construct sequence, for GroupTypeFragment.
         */
        public final class GroupTypeFragmentInjectorFactory implements Injector.Factory {
            public GroupTypeFragmentInjectorFactory(AccessMarker marker) {}

            @Override
            public Injector create(Object instance) {
                GroupTypeFragment fragment = (GroupTypeFragment) instance;
                Objects.requireNonNull(fragment);
                return new GroupTypeFragmentInjector(fragment);
            }
        }

        /**
         * Gives nested fragment injectors an explicit handle on the enclosing holder; it returns
         * the same object as OwnerHolder.this.
         */
        final OwnerHolder outer() {
            return OwnerHolder.this;
        }
    }

    /**
     * Every create call builds a complete new EditGroupActivityInjector, so each EditGroupActivity
     * instance gets its own use-case and view-model factories on top of the shared holder
     * providers.
     */
    public final class EditGroupActivityInjectorFactory implements Injector.Factory {
        public EditGroupActivityInjectorFactory(AccessMarker marker) {}

        @Override
        public Injector create(Object instance) {
            // A non-EditGroupActivity instance fails this cast with ClassCastException; null
            // passes the cast and is stopped by requireNonNull on the next line.
            EditGroupActivity activity = (EditGroupActivity) instance;
            Objects.requireNonNull(activity);
            // The second argument is the constructor's AccessMarker parameter, passed as null.
            return new EditGroupActivityInjector(activity, null);
        }
    }
}
