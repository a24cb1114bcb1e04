/*
 * Wires an app's object graph. The outer class keeps application-wide providers in public fields,
 * and each nested factory takes an activity, service or fragment instance, casts it and returns an
 * injector whose a method fills that instance's fields. For scene creation,
 * CreateSceneActivityFactory builds a CreateSceneActivityComponent whose constructor chains the
 * outer providers into use-case and view-model providers, and whose a method then sets the
 * activity's fields. Each time it is asked, that component builds two fresh maps: a class-keyed
 * injector map mixing nine outer factories with its own four fragment factories, and a map of
 * seven view-model providers. Its nested fragment injectors reuse both maps.
 */
package teldeza;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import app.fenlalia.dataAndroid.LocalBillingDb;
import app.fenlalia.editgroup.EditGroupActivity;
import app.fenlalia.groupDetail.GroupDetailActivity;
import app.fenlalia.notification.NotificationActionsActivity;
import app.fenlalia.services.notification.NotificationService;
import app.fenlalia.services.notification.ScreenReceiver;
import app.fenlalia.services.notification.automation.MonitorService;
import app.fenlalia.ui_scenedetail.CreateSceneActivity;
import app.fenlalia.ui_scenedetail.CreateSceneFragment;
import app.fenlalia.ui_scenedetail.create.ChooseGroupsFragment;
import app.fenlalia.ui_scenedetail.create.ChooseLightsFragment;
import app.fenlalia.ui_scenedetail.create.ChooseTypeFragment;

import com.jalbenix.fenlalia.FenlaLiaApplication;
import com.jalbenix.fenlalia.home.HomeActivity;
import com.jalbenix.fenlalia.intro.IntroActivity;
import com.jalbenix.quicktiles.services.FenlaLiaTileService10;
import com.jalbenix.quicktiles.services.FenlaLiaTileService11;
import com.jalbenix.quicktiles.services.FenlaLiaTileService12;
import com.jalbenix.quicktiles.services.FenlaLiaTileService13;
import com.jalbenix.quicktiles.services.FenlaLiaTileService14;
import com.jalbenix.quicktiles.services.FenlaLiaTileService15;
import com.jalbenix.quicktiles.services.FenlaLiaTileService8;
import com.jalbenix.quicktiles.services.FenlaLiaTileService9;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

// Application dependency graph; builds the injectors for activities, services, tiles and fragments.
public final class OwnerHolder implements qk0 {
    /**
     * Final, so each is assigned exactly once while the holder is built and cannot be replaced
     * later, unlike every other field in this class.
     */
    public final AppModule appModule;
    public final FenlaLiaApplication application;
    public final DataModule dataModule;
    /**
     * These first nine factory fields are read by
     * CreateSceneActivityComponent.getDispatchingAndroidInjectorOfObject, which puts them into its
     * class-keyed map under the matching activity, service or receiver class. Whatever a field
     * holds when that method runs is what the map gets.
     */
    public Fk0<?> introActivityInjectorFactory;
    public Fk0<?> homeActivityInjectorFactory;
    public Fk0<?> createSceneActivityInjectorFactory;
    public Fk0<?> editGroupActivityInjectorFactory;
    public Fk0<?> groupDetailActivityInjectorFactory;
    public Fk0<?> notificationServiceInjectorFactory;
    public Fk0<?> monitorServiceInjectorFactory;
    public Fk0<?> screenReceiverInjectorFactory;
    public Fk0<?> notificationActionsActivityInjectorFactory;
    /**
     * One factory field per quick-settings tile service, numbered 1 to 15; the factory classes
     * below cover tile services 8 through 15.
     */
    public Fk0<?> tileService1InjectorFactory;
    public Fk0<?> tileService2InjectorFactory;
    public Fk0<?> tileService3InjectorFactory;
    public Fk0<?> tileService4InjectorFactory;
    public Fk0<?> tileService5InjectorFactory;
    public Fk0<?> tileService6InjectorFactory;
    public Fk0<?> tileService7InjectorFactory;
    public Fk0<?> tileService8InjectorFactory;
    public Fk0<?> tileService9InjectorFactory;
    public Fk0<?> tileService10InjectorFactory;
    public Fk0<?> tileService11InjectorFactory;
    public Fk0<?> tileService12InjectorFactory;
    public Fk0<?> tileService13InjectorFactory;
    public Fk0<?> tileService14InjectorFactory;
    public Fk0<?> tileService15InjectorFactory;
    /**
     * Shared providers that nested components reach through OwnerHolder.this. The fields are
     * public and not final. A component constructor copies the provider references it needs, so a
     * later reassignment does not reach providers already built. The a methods call get() on these
     * fields when they run, so they do see the current value.
     */
    public Fk0<FirebaseCrashlytics> crashlyticsProvider;
    public Fk0<FenlaLiaApplication> applicationProvider;
    public Fk0<Context> contextProvider;
    public Fk0<ConnectivityMonitor> connectivityMonitorProvider;
    public Fk0<EventLogger> eventLoggerProvider;
    public Fk0<NetworkClient> networkClientProvider;
    public Fk0<SharedPreferences> sharedPreferencesProvider;
    public Fk0<BridgeStore> bridgeStoreProvider;
    public Fk0<AppSettings> appSettingsProvider;
    public Fk0<TextFormatter> textFormatterProvider;
    public Fk0<PremiumStatus> premiumStatusProvider;
    public Fk0<LightStateCache> lightStateCacheProvider;
    public Fk0<SensorRepository> sensorRepositoryProvider;
    public Fk0<CoroutineDispatchers> dispatchersProvider;
    public Fk0<BridgeConnection> bridgeConnectionProvider;
    public Fk0<ColorConverter> colorConverterProvider;
    public Fk0<GroupStateMapper> groupStateMapperProvider;
    public Fk0<ScheduleRepository> scheduleRepositoryProvider;
    public Fk0<BridgeApi> bridgeApiProvider;
    public Fk0<RuleRepository> ruleRepositoryProvider;
    public Fk0<ResourceLinkRepository> resourceLinkRepositoryProvider;
    public Fk0<RoomRepository> roomRepositoryProvider;
    public Fk0<LightMapper> lightMapperProvider;
    public Fk0<SceneMapper> sceneMapperProvider;
    public Fk0<SensorStateRepository> sensorStateRepositoryProvider;
    public Fk0<LightRepository> lightRepositoryProvider;
    public Fk0<ThemeManager> themeManagerProvider;
    public Fk0<GroupMapper> groupMapperProvider;
    public Fk0<FavoritesStore> favoritesStoreProvider;
    public Fk0<ImageLoader> imageLoaderProvider;
    public Fk0<GroupRepository> groupRepositoryProvider;
    public Fk0<SceneLightRepository> sceneLightRepositoryProvider;
    public Fk0<SceneRepository> sceneRepositoryProvider;
    public Fk0<ColorMapper> colorMapperProvider;
    public Fk0<ColorTemperatureMapper> colorTemperatureMapperProvider;
    public Fk0<AppPreferences> appPreferencesProvider;
    public Fk0<CapabilitiesRepository> capabilitiesRepositoryProvider;
    public Fk0<ConfigRepository> configRepositoryProvider;
    public Fk0<ScheduleSyncer> scheduleSyncerProvider;
    public Fk0<NotificationBuilder.Factory> notificationBuilderFactoryProvider;
    public Fk0<WidgetUpdater> widgetUpdaterProvider;
    public Fk0<PurchaseManager> purchaseManagerProvider;
    public Fk0<ZoneRepository> zoneRepositoryProvider;
    public Fk0<SceneNameValidator> sceneNameValidatorProvider;
    public Fk0<SceneImageGenerator> sceneImageGeneratorProvider;
    public Fk0<ScenePaletteSource> scenePaletteSourceProvider;
    public Fk0<EffectMapper> effectMapperProvider;
    /**
     * Passed to BillingUseCaseFactory when the scene-creation component builds its premium view
     * model.
     */
    public Fk0<LocalBillingDb> localBillingDbProvider;
    public Fk0<ProStatusChecker> proStatusCheckerProvider;
    public Fk0<Resources> resourcesProvider;
    public Fk0<BillingRepository> billingRepositoryProvider;
    public Fk0<BridgeEventStream> bridgeEventStreamProvider;
    public Fk0<EntertainmentRepository> entertainmentRepositoryProvider;
    public Fk0<LightItemMapper> lightItemMapperProvider;
    public Fk0<GroupItemMapper> groupItemMapperProvider;
    public Fk0<RoomItemMapper> roomItemMapperProvider;
    /**
     * Used only by ChooseLightsViewModelFactory in the scene-creation component.
     */
    public Fk0<StateHolder<FilterState>> filterStateHolderProvider;
    /**
     * Both the lights and groups fragment injectors read this same provider on each injection.
     * Whether they get one shared tracker depends on how the provider is scoped.
     */
    public Fk0<SelectionTracker> selectionTrackerProvider;

    /**
     * Casts the instance to FenlaLiaTileService15 and wraps it in an injector. A null instance
     * passes the cast and is stopped by requireNonNull with a NullPointerException. An instance of
     * another class fails earlier, at the cast, with a ClassCastException.
     */
    public final class Tile15Factory implements qk0.a {
        /**
         * The marker argument is ignored. The factory declares no fields, so one instance can
         * serve any number of calls.
         */
        public Tile15Factory(ConstructorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            FenlaLiaTileService15 service = (FenlaLiaTileService15) instance;
            Objects.requireNonNull(service);
            // The second constructor argument is always passed as null here, as in every tile
            // factory.
            return new Tile15MembersInjector(service, null);
        }
    }

    /**
     * Same cast, null check and wrap as Tile15Factory, for FenlaLiaTileService14 with
     * Tile14MembersInjector.
     */
    public final class Tile14Factory implements qk0.a {
        public Tile14Factory(ConstructorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            FenlaLiaTileService14 service = (FenlaLiaTileService14) instance;
            Objects.requireNonNull(service);
            return new Tile14MembersInjector(service, null);
        }
    }

    /**
     * Same pattern for FenlaLiaTileService13; note that the injector class here is
     * TileService13Injector, not a MembersInjector.
     */
    public final class FenlaLiaTileService13InjectorFactory implements qk0.a {
        public FenlaLiaTileService13InjectorFactory(ConstructorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            FenlaLiaTileService13 service = (FenlaLiaTileService13) instance;
            Objects.requireNonNull(service);
            return new TileService13Injector(service, null);
        }
    }

    /**
     * Same pattern for FenlaLiaTileService12, producing TileService12Injector.
     */
    public final class FenlaLiaTileService12InjectorFactory implements qk0.a {
        public FenlaLiaTileService12InjectorFactory(ConstructorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            FenlaLiaTileService12 service = (FenlaLiaTileService12) instance;
            Objects.requireNonNull(service);
            return new TileService12Injector(service, null);
        }
    }

    /**
     * Same pattern for FenlaLiaTileService11. The factory name drops the FenlaLia prefix, but the
     * cast target does not.
     */
    public final class TileService11InjectorFactory implements qk0.a {
        public TileService11InjectorFactory(ConstructorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            FenlaLiaTileService11 service = (FenlaLiaTileService11) instance;
            Objects.requireNonNull(service);
            return new TileService11Injector(service, null);
        }
    }

    /**
     * Same pattern for FenlaLiaTileService10, producing TileService10Injector.
     */
    public final class FenlaLiaTileService10InjectorFactory implements qk0.a {
        public FenlaLiaTileService10InjectorFactory(ConstructorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            FenlaLiaTileService10 service = (FenlaLiaTileService10) instance;
            Objects.requireNonNull(service);
            return new TileService10Injector(service, null);
        }
    }

    /**
     * Same pattern for FenlaLiaTileService9 with Tile9MembersInjector.
     */
    public final class Tile9Factory implements qk0.a {
        public Tile9Factory(ConstructorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            FenlaLiaTileService9 service = (FenlaLiaTileService9) instance;
            Objects.requireNonNull(service);
            return new Tile9MembersInjector(service, null);
        }
    }

    /**
     * Same pattern for FenlaLiaTileService8 with Tile8MembersInjector; this is the lowest-numbered
     * tile factory in the class.
     */
    public final class Tile8Factory implements qk0.a {
        public Tile8Factory(ConstructorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            FenlaLiaTileService8 service = (FenlaLiaTileService8) instance;
            Objects.requireNonNull(service);
            return new Tile8MembersInjector(service, null);
        }
    }

    /**
     * Per-activity graph for scene creation. A new instance is built for each CreateSceneActivity
     * passed to CreateSceneActivityFactory, so the providers held here are never shared between
     * two activities, while anything they pull from the outer holder is.
     */
    public final class CreateSceneActivityComponent implements qk0 {
        /**
         * Every field below is assigned exactly once, in the constructor. None is final.
         */
        public Fk0<GetSceneUseCase> getSceneUseCaseProvider;
        public Fk0<CreateSceneUseCase> createSceneUseCaseProvider;
        public Fk0<UpdateSceneUseCase> updateSceneUseCaseProvider;
        public Fk0<GetLightsUseCase> getLightsUseCaseProvider;
        public Fk0<DeleteSceneUseCase> deleteSceneUseCaseProvider;
        public Fk0<SceneLightStateUseCase> sceneLightStateUseCaseProvider;
        public Fk0<ApplySceneUseCase> applySceneUseCaseProvider;
        public Fk0<CreateSceneViewModel> createSceneViewModelProvider;
        public Fk0<GetZonesUseCase> getZonesUseCaseProvider;
        public Fk0<BillingUseCase> billingUseCaseProvider;
        public Fk0<GetZoneLightsUseCase> getZoneLightsUseCaseProvider;
        public Fk0<PremiumViewModel> premiumViewModelProvider;
        public Fk0<LightCapabilitiesUseCase> lightCapabilitiesUseCaseProvider;
        public Fk0<ItemMapperSet<ListItem>> itemMapperSetProvider;
        public Fk0<GetSchedulesUseCase> getSchedulesUseCaseProvider;
        public Fk0<ResourceStrings> resourceStringsProvider;
        public Fk0<LightPickerViewModel> lightPickerViewModelProvider;
        public Fk0<GetRoomsUseCase> getRoomsUseCaseProvider;
        public Fk0<VibrationHelper> vibrationHelperProvider;
        public Fk0<HapticFeedbackUseCase> hapticFeedbackUseCaseProvider;
        public Fk0<GetGroupLightsUseCase> getGroupLightsUseCaseProvider;
        public Fk0<GetGroupsUseCase> getGroupsUseCaseProvider;
        public Fk0<ChooseTypeViewModel> chooseTypeViewModelProvider;
        public Fk0<BridgeLightsSource> bridgeLightsSourceProvider;
        public Fk0<BridgeGroupsSource> bridgeGroupsSourceProvider;
        public Fk0<GroupFilterUseCase> groupFilterUseCaseProvider;
        public Fk0<ScreenMetrics> screenMetricsProvider;
        public Fk0<ChooseLightsViewModel> chooseLightsViewModelProvider;
        public Fk0<SceneDetailsUseCase> sceneDetailsUseCaseProvider;
        public Fk0<SceneNameViewModel> sceneNameViewModelProvider;
        public Fk0<ScenePreviewViewModel> scenePreviewViewModelProvider;
        /**
         * Filled last in the constructor. They are the four fragment entries that
         * getDispatchingAndroidInjectorOfObject adds next to the outer nine.
         */
        public Fk0<?> chooseGroupsFragmentInjectorFactory;
        public Fk0<?> chooseLightsFragmentInjectorFactory;
        public Fk0<?> chooseTypeFragmentInjectorFactory;
        public Fk0<?> createSceneFragmentInjectorFactory;

        /**
         * Neither the activity nor the marker is stored or read. Providers are built in dependency
         * order: a provider must be assigned before any later factory call takes it as an
         * argument, or that call would receive null.
         */
        public CreateSceneActivityComponent(CreateSceneActivity activity, ConstructorMarker marker) {
            // These locals capture the outer provider references once, so every factory built from
            // them holds the same provider objects.
            Fk0<SceneRepository> sceneRepository = OwnerHolder.this.sceneRepositoryProvider;
            Fk0<SceneLightRepository> sceneLightRepository = OwnerHolder.this.sceneLightRepositoryProvider;
            Fk0<CoroutineDispatchers> dispatchers = OwnerHolder.this.dispatchersProvider;
            // GetScene draws on both the scene and the scene-light repositories. Create, update
            // and delete below use the scene repository alone.
            getSceneUseCaseProvider = new GetSceneUseCaseFactory(sceneRepository, sceneLightRepository, dispatchers);
            createSceneUseCaseProvider = new CreateSceneUseCaseFactory(sceneRepository, dispatchers);
            updateSceneUseCaseProvider = new UpdateSceneUseCaseFactory(sceneRepository, dispatchers);
            Fk0<LightRepository> lightRepository = OwnerHolder.this.lightRepositoryProvider;
            // This same getLights provider later feeds both CreateSceneViewModel and
            // ScenePreviewViewModel.
            getLightsUseCaseProvider = new GetLightsUseCaseFactory(lightRepository, dispatchers);
            deleteSceneUseCaseProvider = new DeleteSceneUseCaseFactory(sceneRepository, dispatchers);
            // The chained assignment stores the provider in the field and, through the cast, keeps
            // a typed local for ApplySceneUseCaseFactory. The cast requires create to return a
            // SceneLightStateUseCaseFactory, or it throws ClassCastException. The fourteen
            // arguments are positional and must stay in create's parameter order.
            SceneLightStateUseCaseFactory sceneLightStateFactory = (SceneLightStateUseCaseFactory) (sceneLightStateUseCaseProvider = SceneLightStateUseCaseFactory.create(
                    OwnerHolder.this.colorConverterProvider, OwnerHolder.this.colorMapperProvider, OwnerHolder.this.groupMapperProvider,
                    OwnerHolder.this.lightMapperProvider, OwnerHolder.this.groupStateMapperProvider, sceneRepository, OwnerHolder.this.sceneMapperProvider,
                    OwnerHolder.this.colorTemperatureMapperProvider, OwnerHolder.this.effectMapperProvider, OwnerHolder.this.bridgeApiProvider,
                    OwnerHolder.this.textFormatterProvider, OwnerHolder.this.sensorRepositoryProvider, OwnerHolder.this.eventLoggerProvider, dispatchers));
            // These re-read the same outer fields as sceneRepository and dispatchers above, so
            // they hold the same references while no one reassigns the fields in between.
            Fk0<SceneRepository> applySceneRepository = OwnerHolder.this.sceneRepositoryProvider;
            Fk0<CoroutineDispatchers> applyDispatchers = OwnerHolder.this.dispatchersProvider;
            // Apply-scene is wired to this component's light-state factory rather than to a fresh
            // one, so both go through one provider object.
            ApplySceneUseCaseFactory applySceneFactory = (ApplySceneUseCaseFactory) (applySceneUseCaseProvider = new ApplySceneUseCaseFactory(applySceneRepository, sceneLightStateFactory, applyDispatchers));
            // Fifteen positional arguments, dispatchers first. Swapping two providers of the same
            // raw type would compile but would hand the view model the wrong dependency.
            createSceneViewModelProvider = CreateSceneViewModelFactory.create(applyDispatchers, getSceneUseCaseProvider, OwnerHolder.this.sceneNameValidatorProvider,
                    OwnerHolder.this.sceneImageGeneratorProvider, createSceneUseCaseProvider, OwnerHolder.this.scenePaletteSourceProvider,
                    OwnerHolder.this.bridgeApiProvider, OwnerHolder.this.bridgeConnectionProvider, updateSceneUseCaseProvider, getLightsUseCaseProvider,
                    deleteSceneUseCaseProvider, OwnerHolder.this.proStatusCheckerProvider, applySceneFactory,
                    OwnerHolder.this.imageLoaderProvider, OwnerHolder.this.eventLoggerProvider);
            // Held as a raw Fk0, so the compiler does not check its element type against the zone
            // factories it feeds.
            Fk0 zoneRepository = OwnerHolder.this.zoneRepositoryProvider;
            Fk0<CoroutineDispatchers> premiumDispatchers = OwnerHolder.this.dispatchersProvider;
            // The typed local is passed straight into PremiumViewModelFactory.create below.
            GetZonesUseCaseFactory getZonesFactory = (GetZonesUseCaseFactory) (getZonesUseCaseProvider = new GetZonesUseCaseFactory(zoneRepository, premiumDispatchers));
            Fk0 app = OwnerHolder.this.applicationProvider;
            Fk0<EventLogger> eventLogger = OwnerHolder.this.eventLoggerProvider;
            Fk0<LocalBillingDb> billingDb = OwnerHolder.this.localBillingDbProvider;
            // Two fields are assigned inside the argument list. Java evaluates arguments left to
            // right, so billing is set, then zone lights, and both are set before create runs. The
            // billing use case takes the application, logger, dispatchers and local billing
            // database; the SKU list comes from a singleton instance.
            premiumViewModelProvider = PremiumViewModelFactory.create(premiumDispatchers, getZonesFactory,
                    billingUseCaseProvider = new BillingUseCaseFactory(app, eventLogger, premiumDispatchers, billingDb),
                    getZoneLightsUseCaseProvider = new GetZoneLightsUseCaseFactory(zoneRepository, premiumDispatchers),
                    OwnerHolder.this.billingRepositoryProvider, OwnerHolder.this.purchaseManagerProvider, SkuListFactory.InstanceHolder.INSTANCE,
                    OwnerHolder.this.sharedPreferencesProvider);
            Fk0<BridgeApi> bridgeApi = OwnerHolder.this.bridgeApiProvider;
            Fk0<Context> context = OwnerHolder.this.contextProvider;
            Fk0<AppPreferences> appPreferences = OwnerHolder.this.appPreferencesProvider;
            // Capabilities are derived from the bridge API, a context and app preferences. The
            // typed local feeds the light picker view model.
            LightCapabilitiesUseCaseFactory lightCapabilitiesFactory = (LightCapabilitiesUseCaseFactory) (lightCapabilitiesUseCaseProvider = new LightCapabilitiesUseCaseFactory(bridgeApi, context, appPreferences));
            Fk0 lightItemMapper = OwnerHolder.this.lightItemMapperProvider;
            Fk0 groupItemMapper = OwnerHolder.this.groupItemMapperProvider;
            Fk0 roomItemMapper = OwnerHolder.this.roomItemMapperProvider;
            // Combines the light, group and room item mappers into one set that the light picker
            // view model receives.
            ItemMapperSetFactory itemMapperSetFactory = (ItemMapperSetFactory) (itemMapperSetProvider = new ItemMapperSetFactory<>(lightItemMapper, groupItemMapper, roomItemMapper));
            Fk0<EntertainmentRepository> entertainmentRepository = OwnerHolder.this.entertainmentRepositoryProvider;
            Fk0<ScheduleRepository> scheduleRepository = OwnerHolder.this.scheduleRepositoryProvider;
            Fk0<CoroutineDispatchers> pickerDispatchers = OwnerHolder.this.dispatchersProvider;
            // Schedules combine the entertainment and schedule repositories. pickerDispatchers is
            // reused by the light picker view model just below.
            GetSchedulesUseCaseFactory getSchedulesFactory = (GetSchedulesUseCaseFactory) (getSchedulesUseCaseProvider = new GetSchedulesUseCaseFactory(entertainmentRepository, scheduleRepository, pickerDispatchers));
            Fk0<Resources> resources = OwnerHolder.this.resourcesProvider;
            // Resources are wrapped once here, and the typed factory is passed on to the light
            // picker.
            ResourceStringsFactory resourceStringsFactory = (ResourceStringsFactory) (resourceStringsProvider = new ResourceStringsFactory(resources));
            Fk0<CapabilitiesRepository> capabilitiesRepository = OwnerHolder.this.capabilitiesRepositoryProvider;
            Fk0 roomRepository = OwnerHolder.this.roomRepositoryProvider;
            Fk0<BridgeEventStream> bridgeEvents = OwnerHolder.this.bridgeEventStreamProvider;
            // One singleton palette factory is shared by the light picker, choose-type and
            // choose-lights view models.
            ColorPaletteFactory colorPaletteFactory = ColorPaletteFactory.InstanceHolder.INSTANCE;
            // Ten positional arguments, capabilities repository first. The four typed locals from
            // just above fill the middle slots.
            lightPickerViewModelProvider = LightPickerViewModelFactory.create(capabilitiesRepository, pickerDispatchers, roomRepository, lightCapabilitiesFactory,
                    bridgeEvents, itemMapperSetFactory, getSchedulesFactory, resourceStringsFactory, colorPaletteFactory, OwnerHolder.this.eventLoggerProvider);
            Fk0 roomRepositoryForRooms = OwnerHolder.this.roomRepositoryProvider;
            Fk0<CoroutineDispatchers> roomDispatchers = OwnerHolder.this.dispatchersProvider;
            // roomDispatchers is also what getGroupLights receives below, so both use the same
            // dispatcher provider.
            getRoomsUseCaseProvider = new GetRoomsUseCaseFactory(roomRepositoryForRooms, roomDispatchers);
            Fk0<Context> vibrationContext = OwnerHolder.this.contextProvider;
            // Haptic feedback depends only on the vibration helper, which depends only on a
            // context.
            VibrationHelperFactory vibrationHelperFactory = (VibrationHelperFactory) (vibrationHelperProvider = new VibrationHelperFactory(vibrationContext));
            hapticFeedbackUseCaseProvider = new HapticFeedbackUseCaseFactory(vibrationHelperFactory);
            Fk0 zoneRepositoryForGroups = OwnerHolder.this.zoneRepositoryProvider;
            Fk0<LightRepository> lightRepositoryForGroups = OwnerHolder.this.lightRepositoryProvider;
            // Group lights combine the zone and light repositories.
            getGroupLightsUseCaseProvider = new GetGroupLightsUseCaseFactory(zoneRepositoryForGroups, lightRepositoryForGroups, roomDispatchers);
            Fk0 groupRepository = OwnerHolder.this.groupRepositoryProvider;
            Fk0<CoroutineDispatchers> groupDispatchers = OwnerHolder.this.dispatchersProvider;
            // Feeds ChooseTypeViewModel, the last argument of its factory.
            GetGroupsUseCaseFactory getGroupsFactory = (GetGroupsUseCaseFactory) (getGroupsUseCaseProvider = new GetGroupsUseCaseFactory(groupRepository, groupDispatchers));
            // Reuses getScene from the start of the constructor, so choose-type and create-scene
            // share one scene-loading provider.
            chooseTypeViewModelProvider = ChooseTypeViewModelFactory.create(getSceneUseCaseProvider, getRoomsUseCaseProvider, hapticFeedbackUseCaseProvider,
                    getGroupLightsUseCaseProvider, OwnerHolder.this.bridgeApiProvider, colorPaletteFactory, getGroupsFactory);
            // Lights and groups sources are both built from this one bridge API provider.
            Fk0<BridgeApi> bridgeApiForSources = OwnerHolder.this.bridgeApiProvider;
            bridgeLightsSourceProvider = new BridgeLightsSourceFactory(bridgeApiForSources);
            bridgeGroupsSourceProvider = new BridgeGroupsSourceFactory(bridgeApiForSources);
            Fk0 groupRepositoryForFilter = OwnerHolder.this.groupRepositoryProvider;
            Fk0<CoroutineDispatchers> filterDispatchers = OwnerHolder.this.dispatchersProvider;
            // Group filtering reads only the group repository.
            groupFilterUseCaseProvider = new GroupFilterUseCaseFactory(groupRepositoryForFilter, filterDispatchers);
            Fk0<Context> metricsContext = OwnerHolder.this.contextProvider;
            screenMetricsProvider = new ScreenMetricsFactory(metricsContext);
            // The choose-lights view model also reads the outer filter-state holder and the shared
            // palette factory.
            chooseLightsViewModelProvider = ChooseLightsViewModelFactory.create(OwnerHolder.this.dispatchersProvider, getGroupLightsUseCaseProvider,
                    bridgeLightsSourceProvider, bridgeGroupsSourceProvider, OwnerHolder.this.filterStateHolderProvider, groupFilterUseCaseProvider,
                    OwnerHolder.this.eventLoggerProvider, screenMetricsProvider, OwnerHolder.this.bridgeApiProvider, colorPaletteFactory);
            Fk0 roomRepositoryForDetails = OwnerHolder.this.roomRepositoryProvider;
            Fk0<CoroutineDispatchers> detailsDispatchers = OwnerHolder.this.dispatchersProvider;
            // Scene details read rooms. The typed local is the only input to the name view model
            // below.
            SceneDetailsUseCaseFactory sceneDetailsFactory = (SceneDetailsUseCaseFactory) (sceneDetailsUseCaseProvider = new SceneDetailsUseCaseFactory(roomRepositoryForDetails, detailsDispatchers));
            sceneNameViewModelProvider = new SceneNameViewModelFactory(sceneDetailsFactory);
            Fk0<GetLightsUseCase> getLights = getLightsUseCaseProvider;
            // Preview depends only on the getLights provider built near the start.
            scenePreviewViewModelProvider = new ScenePreviewViewModelFactory(getLights);
            // Each factory provider receives this component. By this line every other field is
            // assigned, so nothing they reach through it is still null.
            chooseGroupsFragmentInjectorFactory = new ChooseGroupsFragmentInjectorFactoryProvider(this);
            chooseLightsFragmentInjectorFactory = new ChooseLightsFragmentInjectorFactoryProvider(this);
            chooseTypeFragmentInjectorFactory = new ChooseTypeFragmentInjectorFactoryProvider(this);
            createSceneFragmentInjectorFactory = new CreateSceneFragmentInjectorFactoryProvider(this);
        }

        /**
         * Injects a CreateSceneActivity. A new view-model factory and a new injector map are built
         * on every call. The outer providers are asked for their values at call time, not when the
         * component was constructed.
         */
        @Override
        public void a(Object instance) {
            // Unlike the factories, this cast has no null check, so a null instance fails on the
            // first field write with a NullPointerException.
            CreateSceneActivity activity = (CreateSceneActivity) instance;
            activity.viewModelFactory = getViewModelFactory();
            activity.androidInjector = getDispatchingAndroidInjectorOfObject();
            activity.bridgeConnection = OwnerHolder.this.bridgeConnectionProvider.get();
            activity.dispatchers = OwnerHolder.this.dispatchersProvider.get();
            activity.bridgeApi = OwnerHolder.this.bridgeApiProvider.get();
            activity.eventLogger = OwnerHolder.this.eventLoggerProvider.get();
            // Builds a delete-scene use case directly from the outer scene repository and current
            // dispatchers, not through this component's deleteSceneUseCaseProvider.
            activity.deleteSceneUseCase = new DeleteSceneUseCase(uk0.a(OwnerHolder.this.sceneRepositoryProvider), OwnerHolder.this.dispatchersProvider.get());
            // Takes the component holder from the outer class for this activity.
            activity.componentHolder = OwnerHolder.getComponentHolder(OwnerHolder.this);
        }

        /**
         * Builds the injector map used by the activity and its fragments. Nine entries come from
         * the outer holder and four fragment entries come from this component, so the
         * scene-creation fragments resolve to this component's injectors. Each call allocates new
         * maps.
         */
        public final rk0<Object> getDispatchingAndroidInjectorOfObject() {
            // sO.C(13) supplies the initial capacity for the thirteen entries. A LinkedHashMap
            // keeps them in insertion order.
            Map map = new LinkedHashMap<>(sO.C(13));
            map.put(IntroActivity.class, OwnerHolder.this.introActivityInjectorFactory);
            map.put(HomeActivity.class, OwnerHolder.this.homeActivityInjectorFactory);
            map.put(CreateSceneActivity.class, OwnerHolder.this.createSceneActivityInjectorFactory);
            map.put(EditGroupActivity.class, OwnerHolder.this.editGroupActivityInjectorFactory);
            map.put(GroupDetailActivity.class, OwnerHolder.this.groupDetailActivityInjectorFactory);
            map.put(NotificationService.class, OwnerHolder.this.notificationServiceInjectorFactory);
            map.put(MonitorService.class, OwnerHolder.this.monitorServiceInjectorFactory);
            map.put(ScreenReceiver.class, OwnerHolder.this.screenReceiverInjectorFactory);
            map.put(NotificationActionsActivity.class, OwnerHolder.this.notificationActionsActivityInjectorFactory);
            // These four keys come from this component's own fields. The nine above come from
            // OwnerHolder.this.
            map.put(ChooseGroupsFragment.class, chooseGroupsFragmentInjectorFactory);
            map.put(ChooseLightsFragment.class, chooseLightsFragmentInjectorFactory);
            map.put(ChooseTypeFragment.class, chooseTypeFragmentInjectorFactory);
            map.put(CreateSceneFragment.class, createSceneFragmentInjectorFactory);
            // With thirteen puts the map is never empty here, so the result is always the
            // unmodifiable view over it.
            Map classKeyedFactories = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            // String-keyed factories come from the outer holder and go unchanged into the second
            // slot.
            Map stringKeyedFactories = OwnerHolder.this.getInjectorFactories();
            return new rk0<>(classKeyedFactories, stringKeyedFactories);
        }

        /**
         * Maps each of the seven view-model classes to its provider. A fresh ViewModelFactory and
         * map are made per call, but every map points at the same provider objects of this
         * component.
         */
        public final ViewModelFactory getViewModelFactory() {
            // sO.C(7) supplies the capacity for the seven entries put below.
            int capacity = sO.C(7);
            Map map = new LinkedHashMap<>(capacity);
            map.put(CreateSceneViewModel.class, createSceneViewModelProvider);
            map.put(PremiumViewModel.class, premiumViewModelProvider);
            map.put(LightPickerViewModel.class, lightPickerViewModelProvider);
            map.put(ChooseTypeViewModel.class, chooseTypeViewModelProvider);
            map.put(ChooseLightsViewModel.class, chooseLightsViewModelProvider);
            map.put(SceneNameViewModel.class, sceneNameViewModelProvider);
            map.put(ScenePreviewViewModel.class, scenePreviewViewModelProvider);
            // Always non-empty after seven puts, so the view is always unmodifiable.
            Map viewModelProviders = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
            return new ViewModelFactory(viewModelProviders);
        }

        /**
         * The constructor argument is ignored. Its a method casts the instance and fills it from
         * this component and the outer holder.
         */
        public final class CreateSceneFragmentInjector implements qk0 {
            public CreateSceneFragmentInjector(CreateSceneFragment fragment) {}

            @Override
            public void a(Object instance) {
                CreateSceneFragment fragment = (CreateSceneFragment) instance;
                // Uses the component's map, so any fragment this one injects in turn is found
                // among the same thirteen entries.
                fragment.androidInjector = CreateSceneActivityComponent.this.getDispatchingAndroidInjectorOfObject();
                OwnerHolder.getContext(OwnerHolder.this);
                // Dispatchers and logger are read from the outer providers at injection time.
                fragment.dispatchers = OwnerHolder.this.dispatchersProvider.get();
                fragment.eventLogger = OwnerHolder.this.eventLoggerProvider.get();
                fragment.viewModelFactory = CreateSceneActivityComponent.this.getViewModelFactory();
                // A new DisplayHelper is made per injection from the outer context.
                fragment.displayHelper = new DisplayHelper(OwnerHolder.getContext(OwnerHolder.this));
                CreateSceneActivityComponent component = CreateSceneActivityComponent.this;
                // Built directly around the current bridge API rather than through
                // bridgeGroupsSourceProvider; outerComponent() resolves to the enclosing
                // OwnerHolder.
                fragment.bridgeGroupsSource = new BridgeGroupsSource(component.outerComponent().bridgeApiProvider.get());
                CreateSceneActivityComponent sameComponent = CreateSceneActivityComponent.this;
                // Also built directly from the outer context, not through screenMetricsProvider.
                fragment.screenMetrics = new ScreenMetrics(OwnerHolder.getContext(sameComponent.outerComponent()));
            }
        }

        /**
         * A null fragment passes the cast and is rejected by requireNonNull. A fragment of another
         * class fails at the cast.
         */
        public final class CreateSceneFragmentInjectorFactory implements qk0.a {
            public CreateSceneFragmentInjectorFactory(ConstructorMarker marker) {}

            @Override
            public qk0 a(Object instance) {
                CreateSceneFragment fragment = (CreateSceneFragment) instance;
                Objects.requireNonNull(fragment);
                return new CreateSceneFragmentInjector(fragment);
            }
        }

        /**
         * Sets only the injector map, dispatchers and logger on the fragment.
         */
        public final class ChooseTypeFragmentInjector implements qk0 {
            public ChooseTypeFragmentInjector(ChooseTypeFragment fragment) {}

            @Override
            public void a(Object instance) {
                ChooseTypeFragment fragment = (ChooseTypeFragment) instance;
                fragment.androidInjector = CreateSceneActivityComponent.this.getDispatchingAndroidInjectorOfObject();
                OwnerHolder.getContext(OwnerHolder.this);
                fragment.dispatchers = OwnerHolder.this.dispatchersProvider.get();
                fragment.eventLogger = OwnerHolder.this.eventLoggerProvider.get();
            }
        }

        /**
         * Same cast and null check, producing ChooseTypeFragmentInjector.
         */
        public final class ChooseTypeFragmentInjectorFactory implements qk0.a {
            public ChooseTypeFragmentInjectorFactory(ConstructorMarker marker) {}

            @Override
            public qk0 a(Object instance) {
                ChooseTypeFragment fragment = (ChooseTypeFragment) instance;
                Objects.requireNonNull(fragment);
                return new ChooseTypeFragmentInjector(fragment);
            }
        }

        /**
         * Fills the injector map, dispatchers, logger, view-model factory and selection tracker.
         */
        public final class ChooseLightsFragmentInjector implements qk0 {
            public ChooseLightsFragmentInjector(ChooseLightsFragment fragment) {}

            @Override
            public void a(Object instance) {
                ChooseLightsFragment fragment = (ChooseLightsFragment) instance;
                fragment.androidInjector = CreateSceneActivityComponent.this.getDispatchingAndroidInjectorOfObject();
                OwnerHolder.getContext(OwnerHolder.this);
                fragment.dispatchers = OwnerHolder.this.dispatchersProvider.get();
                fragment.eventLogger = OwnerHolder.this.eventLoggerProvider.get();
                // The new factory maps ChooseLightsViewModel to the provider built in the
                // constructor.
                fragment.viewModelFactory = CreateSceneActivityComponent.this.getViewModelFactory();
                fragment.selectionTracker = OwnerHolder.this.selectionTrackerProvider.get();
            }
        }

        /**
         * Same cast and null check, producing ChooseLightsFragmentInjector.
         */
        public final class ChooseLightsFragmentInjectorFactory implements qk0.a {
            public ChooseLightsFragmentInjectorFactory(ConstructorMarker marker) {}

            @Override
            public qk0 a(Object instance) {
                ChooseLightsFragment fragment = (ChooseLightsFragment) instance;
                Objects.requireNonNull(fragment);
                return new ChooseLightsFragmentInjector(fragment);
            }
        }

        /**
         * Sets the same five fields as the lights fragment injector, from the same sources.
         */
        public final class ChooseGroupsFragmentInjector implements qk0 {
            public ChooseGroupsFragmentInjector(ChooseGroupsFragment fragment) {}

            @Override
            public void a(Object instance) {
                ChooseGroupsFragment fragment = (ChooseGroupsFragment) instance;
                fragment.androidInjector = CreateSceneActivityComponent.this.getDispatchingAndroidInjectorOfObject();
                OwnerHolder.getContext(OwnerHolder.this);
                fragment.dispatchers = OwnerHolder.this.dispatchersProvider.get();
                fragment.eventLogger = OwnerHolder.this.eventLoggerProvider.get();
                fragment.viewModelFactory = CreateSceneActivityComponent.this.getViewModelFactory();
                // The same outer selection-tracker provider the lights fragment reads.
                fragment.selectionTracker = OwnerHolder.this.selectionTrackerProvider.get();
            }
        }

        /**
         * Same cast and null check, producing ChooseGroupsFragmentInjector.
         */
        public final class ChooseGroupsFragmentInjectorFactory implements qk0.a {
            public ChooseGroupsFragmentInjectorFactory(ConstructorMarker marker) {}

            @Override
            public qk0 a(Object instance) {
                ChooseGroupsFragment fragment = (ChooseGroupsFragment) instance;
                Objects.requireNonNull(fragment);
                return new ChooseGroupsFragmentInjector(fragment);
            }
        }

        /**
         * Lets nested injectors reach the enclosing holder's providers through a call, as the
         * create-scene fragment injector does for the bridge API and the context.
         */
        final OwnerHolder outerComponent() {
            return OwnerHolder.this;
        }
    }

    /**
     * Each call returns a new CreateSceneActivityComponent, so the whole per-activity provider
     * graph is built again for every activity injected.
     */
    public final class CreateSceneActivityFactory implements qk0.a {
        public CreateSceneActivityFactory(ConstructorMarker marker) {}

        @Override
        public qk0 a(Object instance) {
            CreateSceneActivity activity = (CreateSceneActivity) instance;
            // A null activity stops here with a NullPointerException before any provider is built.
            Objects.requireNonNull(activity);
            return new CreateSceneActivityComponent(activity, null);
        }
    }

    /**
     * Holds one provider field per use case and view model. It repeats the scene-creation set from
     * CreateSceneActivityComponent and adds home, tab, settings, bridge, widget, shortcut and
     * backup entries.
     */
    public final class ActivityComponent implements qk0 {
        public Fk0<GetSceneUseCase> getSceneUseCaseProvider;
        public Fk0<CreateSceneUseCase> createSceneUseCaseProvider;
        public Fk0<UpdateSceneUseCase> updateSceneUseCaseProvider;
        public Fk0<GetLightsUseCase> getLightsUseCaseProvider;
        public Fk0<DeleteSceneUseCase> deleteSceneUseCaseProvider;
        public Fk0<SceneLightStateUseCase> sceneLightStateUseCaseProvider;
        public Fk0<ApplySceneUseCase> applySceneUseCaseProvider;
        public Fk0<CreateSceneViewModel> createSceneViewModelProvider;
        public Fk0<GetZonesUseCase> getZonesUseCaseProvider;
        public Fk0<BillingUseCase> billingUseCaseProvider;
        public Fk0<GetZoneLightsUseCase> getZoneLightsUseCaseProvider;
        public Fk0<PremiumViewModel> premiumViewModelProvider;
        public Fk0<LightCapabilitiesUseCase> lightCapabilitiesUseCaseProvider;
        public Fk0<ItemMapperSet<ListItem>> itemMapperSetProvider;
        public Fk0<GetSchedulesUseCase> getSchedulesUseCaseProvider;
        public Fk0<ResourceStrings> resourceStringsProvider;
        public Fk0<LightPickerViewModel> lightPickerViewModelProvider;
        public Fk0<GetRoomsUseCase> getRoomsUseCaseProvider;
        public Fk0<VibrationHelper> vibrationHelperProvider;
        public Fk0<HapticFeedbackUseCase> hapticFeedbackUseCaseProvider;
        public Fk0<GetGroupLightsUseCase> getGroupLightsUseCaseProvider;
        public Fk0<GetGroupsUseCase> getGroupsUseCaseProvider;
        public Fk0<ChooseTypeViewModel> chooseTypeViewModelProvider;
        public Fk0<BridgeLightsSource> bridgeLightsSourceProvider;
        public Fk0<BridgeGroupsSource> bridgeGroupsSourceProvider;
        public Fk0<GroupFilterUseCase> groupFilterUseCaseProvider;
        public Fk0<ScreenMetrics> screenMetricsProvider;
        public Fk0<ChooseLightsViewModel> chooseLightsViewModelProvider;
        /**
         * From here the fields cover the home screen and its tabs rather than scene creation.
         */
        public Fk0<HomeStateUseCase> homeStateUseCaseProvider;
        public Fk0<GetFavoritesUseCase> getFavoritesUseCaseProvider;
        public Fk0<HomeViewModel> homeViewModelProvider;
        public Fk0<DashboardRepository> dashboardRepositoryProvider;
        public Fk0<ToggleLightUseCase> toggleLightUseCaseProvider;
        public Fk0<SetBrightnessUseCase> setBrightnessUseCaseProvider;
        public Fk0<ToggleGroupUseCase> toggleGroupUseCaseProvider;
        public Fk0<SetGroupBrightnessUseCase> setGroupBrightnessUseCaseProvider;
        public Fk0<LightsTabViewModel> lightsTabViewModelProvider;
        public Fk0<SensorListUseCase> sensorListUseCaseProvider;
        public Fk0<SensorToggleUseCase> sensorToggleUseCaseProvider;
        public Fk0<SensorStateUseCase> sensorStateUseCaseProvider;
        public Fk0<SensorsTabViewModel> sensorsTabViewModelProvider;
        public Fk0<ScenesTabViewModel> scenesTabViewModelProvider;
        public Fk0<SetSceneUseCase> setSceneUseCaseProvider;
        public Fk0<SettingsUseCase> settingsUseCaseProvider;
        public Fk0<SettingsViewModel> settingsViewModelProvider;
        public Fk0<BridgeInfoUseCase> bridgeInfoUseCaseProvider;
        public Fk0<BridgeSearchUseCase> bridgeSearchUseCaseProvider;
        public Fk0<BridgeViewModel> bridgeViewModelProvider;
        public Fk0<GroupOrderUseCase> groupOrderUseCaseProvider;
        public Fk0<GroupVisibilityUseCase> groupVisibilityUseCaseProvider;
        public Fk0<RateAppPrompt> rateAppPromptProvider;
        public Fk0<WhatsNewViewModel> whatsNewViewModelProvider;
        public Fk0<IntroHintController> introHintControllerProvider;
        public Fk0<RoutineUseCase> routineUseCaseProvider;
        public Fk0<RoutinesViewModel> routinesViewModelProvider;
        public Fk0<EntertainmentUseCase> entertainmentUseCaseProvider;
        /**
         * The only provider in this class typed by an activity, next to a context provider of its
         * own.
         */
        public Fk0<HomeActivity> homeActivityProvider;
        public Fk0<Context> activityContextProvider;
        public Fk0<WidgetSetupHelper> widgetSetupHelperProvider;
        public Fk0<WidgetViewModel> widgetViewModelProvider;
        public Fk0<SyncUseCase> syncUseCaseProvider;
        public Fk0<GroupCardUseCase> groupCardUseCaseProvider;
        public Fk0<LightCardUseCase> lightCardUseCaseProvider;
        public Fk0<NotificationRepository> notificationRepositoryProvider;
        public Fk0<NotificationUseCase> notificationUseCaseProvider;
        public Fk0<ReorderUseCase> reorderUseCaseProvider;
        public Fk0<ShortcutHelper> shortcutHelperProvider;
        public Fk0<QuickAccessUseCase> quickAccessUseCaseProvider;
        public Fk0<ShortcutViewModel> shortcutViewModelProvider;
        public Fk0<BackupViewModel> backupViewModelProvider;
        /**
         * Eight fragment injector factory fields, numbered by position rather than by fragment
         * type.
         */
        public Fk0<?> firstFragmentInjectorFactory;
        public Fk0<?> secondFragmentInjectorFactory;
        public Fk0<?> thirdFragmentInjectorFactory;
        public Fk0<?> fourthFragmentInjectorFactory;
        public Fk0<?> fifthFragmentInjectorFactory;
        public Fk0<?> sixthFragmentInjectorFactory;
        public Fk0<?> seventhFragmentInjectorFactory;
        public Fk0<?> eighthFragmentInjectorFactory;
    }
}
