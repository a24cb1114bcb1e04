/*
 * Wires one HomeActivity and the fragments of its home sections. The constructor turns root holder
 * providers into this screen's providers, most of which build a new object on each get. inject
 * then fills the activity, while activityInjector and viewModelInjector hand maps of these
 * providers to the dispatching injector and the view model factory. The nested injectors reach
 * back into this instance, so all fragments of one activity share its scoped providers, such as
 * the single LightPositionCoordinator.
 */
package teldeza;

import com.jalbenix.fenlalia.home.HomeActivity;
import com.jalbenix.fenlalia.home.bridges.BridgesFragment;
import com.jalbenix.fenlalia.home.groups.GroupsFragment;
import com.jalbenix.fenlalia.home.preferences.PreferencesFragment;
import com.jalbenix.fenlalia.billing.ProductsFragment;
import com.jalbenix.quicktiles.EditQuickTileFragment;
import com.jalbenix.quicktiles.QuickTilesFragment;
import app.fenlalia.advancedSettings.AdvancedSettingsFragment;
import app.fenlalia.advancedSettings.SettingsPreferenceFragment;
import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Injector scoped to one HomeActivity and the fragments of its sections (the ActivityComponent of
 * AppComponentImpl). The shared providers come from the root holder.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HomeActivityInjector implements AndroidInjector {
    // The holder that every shared provider is read from; the nested injectors read it too.
    public final OwnerHolder root;
    public Provider<PushLinkBridgeUseCase> pushLinkBridgeUseCaseProvider;
    public Provider<GroupRepository> groupRepositoryProvider;
    public Provider<LightPositionCoordinator> lightPositionCoordinatorProvider;
    public Provider<GroupsViewModel> groupsViewModelProvider;
    public Provider<BridgesViewModel> bridgesViewModelProvider;
    public Provider<AdvancedSettingsViewModel> advancedSettingsViewModelProvider;
    public Provider<QuickTilesViewModel> quickTilesViewModelProvider;
    public Provider<EditQuickTileViewModel> editQuickTileViewModelProvider;
    public Provider<BillingViewModel> billingViewModelProvider;
    // Each yields an AndroidInjector.Factory that builds a nested injector for one fragment; both
    // are set in the constructor and put into the map by activityInjector.
    public Provider<?> groupsFragmentProvider;
    public Provider<?> bridgesFragmentProvider;

    public HomeActivityInjector(OwnerHolder root, HomeActivity activity) {
        this.root = root;
        // Read once when this injector is built and captured by every lambda below, so all objects
        // this screen creates share this one dispatchers instance.
        CoroutineDispatchers dispatchers = root.coroutineDispatchersProvider.get();
        // DoubleCheck.lazy defers the root lookup until the first get and then keeps that value.
        // The bridge and light repositories are therefore fetched at most once per injector and
        // shared by every use case built from them.
        Lazy<BridgeRepository> bridgeRepository = DoubleCheck.lazy(root.bridgeRepositoryProvider);
        Lazy<LightRepository> lights = DoubleCheck.lazy((Provider) root.hueLightRepositoryProvider);
        // Not scoped: each get builds a new PushLinkBridgeUseCase. The activity's stateHolder and
        // any use case the bridges view model draws from this provider are separate instances.
        pushLinkBridgeUseCaseProvider = () -> new PushLinkBridgeUseCase(bridgeRepository, dispatchers);
        // Each get builds a new GroupRepository and calls roomDatabase.get() again for the filter
        // DAO.
        groupRepositoryProvider = () -> new GroupRepository(root.transactionRunnerProvider.get(), root.roomDatabase.get().getBridgeElementFilterDao(), root.databaseAccessorProvider.get());
        // One coordinator and one room brightness call for the screen, so the throttles merge the steps of a drag.
        lightPositionCoordinatorProvider = DoubleCheck.provider(() -> new LightPositionCoordinator(new GroupEntryDao(root.groupDaoProvider.get(), root.appContextProvider.get(), root.transactionRunnerProvider.get()),
                root.toggleGroupForIdOnlyProvider, () -> new SetLightsUseCase(lights, dispatchers),
                DoubleCheck.provider(() -> new SetGroupBrightness((Provider) root.hueGroupRepositoryProvider, root.loggerProvider, dispatchers)),
                () -> new SetLightsBrightnessParams(lights, dispatchers), root.localDataStoreProvider.get(), root.loggerProvider.get(), dispatchers));
        // Each get builds a new GroupsViewModel with its own use cases, factory and filter
        // provider. It receives the scoped coordinator provider itself, so every rooms view model
        // of this activity reaches the one coordinator. groupRepositoryProvider is read twice
        // here, giving GroupLightUseCase and ObserveBridgeElementFilters separate repositories,
        // while SaveFilters receives the provider.
        groupsViewModelProvider = () -> new GroupsViewModel(root.loggerProvider.get(), dispatchers, lightPositionCoordinatorProvider,
                new GroupLightUseCase(root.groupLightJoinRepositoryProvider.get(), groupRepositoryProvider.get(), lights.get(), new EmptyHolder2(), dispatchers),
                new GroupWithLightsFactory(root.localDataStoreProvider.get()), new ObserveBridgeElementFilters(groupRepositoryProvider.get(), dispatchers),
                StopLightSyncUseCase::new, () -> new SaveFilters(dispatchers, groupRepositoryProvider), new GroupItemSyncer(), root.localDataStoreProvider.get(),
                root.localBridgeListUseCaseProvider.get(), new GroupsFilterOptionProvider(root.prefManagerProvider.get(),
                        new BridgeFilterProvider(root.baseDaoProvider.get()), new LightFilterProvider(lights.get()), root.contextProvider.get()));
        // Gets the lazy bridge repository through its use cases and the root's bridge repository
        // provider directly. The push-link and cancel use cases arrive as providers and are built
        // only when asked for.
        bridgesViewModelProvider = () -> new BridgesViewModel(root.localBridgeListUseCaseProvider.get(), new BridgeSearchUseCase(bridgeRepository, dispatchers),
                new ConnectNewBridgeUseCase(bridgeRepository, dispatchers), dispatchers, pushLinkBridgeUseCaseProvider,
                () -> new CancelPushLink(bridgeRepository, dispatchers), root.localDataStoreProvider.get(), root.bridgeRepositoryProvider);
        // Carries the same version name and number as the AppVersion built in inject. Every DAO
        // reaches SampleDataInteractor lazily or through a lambda, so none is resolved before the
        // interactor asks for it.
        advancedSettingsViewModelProvider = () -> new AdvancedSettingsViewModel(new BuildInfo("1.3.9", 139), new SampleDataInteractor(dispatchers, DoubleCheck.lazy(root.baseDaoProvider),
                DoubleCheck.lazy(root.bridgeAuthDaoProvider), DoubleCheck.lazy(root.lightDaoProvider), DoubleCheck.lazy(root.groupDaoProvider), DoubleCheck.lazy(root.appContextProvider),
                DoubleCheck.lazy(root.sceneDaoProvider), () -> root.roomDatabase.get().getSceneBridgeJoinDao(), () -> root.roomDatabase.get().getSceneLightStateDao(),
                () -> new HueSceneBitmapController(new ImageStore(root.application, root.loggerProvider.get()), root.loggerProvider.get(), root.sceneDaoProvider.get(), dispatchers)),
                new BridgeCleanup(dispatchers, DoubleCheck.lazy(root.bridgeAuthDaoProvider), IntroActivityInjector.newDeleteBridges(root)));
        // Built once, when this injector is created, and shared by both quick-tile view models.
        // The DAO lookup on the next line therefore also runs at construction, not when a
        // quick-tile screen opens.
        TileFactory tileFactory = new TileFactory(root.application, new ReservedMarker(), root.resourceNameMapperProvider.get());
        QuickTileActionDao actions = root.roomDatabase.get().getQuickTileActionDao();
        // Each get builds a new view model over the shared tileFactory. For the edit screen, the
        // save, update-presses and delete action use cases are providers over the shared actions
        // DAO.
        quickTilesViewModelProvider = () -> new QuickTilesViewModel(new ObserveQuickTiles(root.quickTileStoreProvider.get(), dispatchers), root.billingRepositoryProvider.get(), tileFactory, dispatchers);
        editQuickTileViewModelProvider = () -> new EditQuickTileViewModel(new ObserveQuickTileById(root.quickTileStoreProvider.get(), dispatchers),
                new QuickTileTargets(root.groupLightJoinRepositoryProvider.get(), dispatchers), new SaveQuickTile(DoubleCheck.lazy(root.quickTileStoreProvider), dispatchers),
                () -> new SaveQuickTileAction(root.quickTileStoreProvider.get(), actions, dispatchers), root.billingRepositoryProvider.get(),
                () -> new UpdateQuickTileActionPresses(actions, dispatchers), new QuickTileActionMapper(), tileFactory, () -> new DeleteQuickTileAction(actions, dispatchers),
                root.resourceNameMapperProvider.get(), new QuickTileServiceEnabler(root.application), dispatchers);
        billingViewModelProvider = () -> new BillingViewModel(root.billingRepositoryProvider.get(), dispatchers);
        // Each provider returns a factory lambda that null-checks the fragment and builds an inner
        // injector bound to this instance.
        groupsFragmentProvider = () -> (AndroidInjector.Factory) fragment -> new GroupsFragmentInjector((GroupsFragment) Objects.requireNonNull(fragment));
        bridgesFragmentProvider = () -> (AndroidInjector.Factory) fragment -> new BridgesFragmentInjector((BridgesFragment) Objects.requireNonNull(fragment));
    }

    /**
     * The view model factory and the fragments' dispatcher are built fresh for this activity; the
     * other fields come from the root holder's providers.
     */
    @Override
    public void inject(Object instance) {
        HomeActivity activity = (HomeActivity) instance;
        activity.viewModelFactory = viewModelInjector();
        activity.fragmentInjector = activityInjector();
        activity.connectionTriggers = root.hueConnectionTriggersProvider.get();
        activity.dispatchers = root.coroutineDispatchersProvider.get();
        activity.connectionManager = root.localDataStoreProvider.get();
        activity.logger = root.loggerProvider.get();
        activity.stateHolder = pushLinkBridgeUseCaseProvider.get();
        activity.prefs = root.prefManagerProvider.get();
        // The version name and its number (the name without the dots) change together.
        activity.versionInfo = new VersionInfo(root.prefManagerProvider.get(), root.coroutineDispatchersProvider.get(), new AppVersion("1.3.9", 139));
        // versionInfo and reviewManager are also built new on every inject, from values of the
        // root's providers.
        activity.reviewManager = new ReviewPrompter(root.localDataStoreProvider.get(), root.prefManagerProvider.get(), root.bridgeEventLoggerProvider.get(), root.loggerProvider.get(), root.coroutineDispatchersProvider.get());
    }

    // Builds a new map on each call. The root's injector providers go in first and this screen's
    // fragment classes after them, so a class present in both resolves to the entry put here. The
    // map is wrapped unmodifiable and paired with the root's factory map. All six settings-section
    // fragments map to a factory building FragmentInjector, which chooses fields by the fragment's
    // runtime type.
    public final DispatchingAndroidInjector<Object> activityInjector() {
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(12);
        map.putAll(root.getInjectorsByClass());
        map.put(GroupsFragment.class, groupsFragmentProvider);
        map.put(BridgesFragment.class, bridgesFragmentProvider);
        map.put(PreferencesFragment.class, (Provider) () -> (AndroidInjector.Factory) fragment -> new FragmentInjector(null));
        map.put(AdvancedSettingsFragment.class, (Provider) () -> (AndroidInjector.Factory) fragment -> new FragmentInjector(null));
        map.put(SettingsPreferenceFragment.class, (Provider) () -> (AndroidInjector.Factory) fragment -> new FragmentInjector(null));
        map.put(QuickTilesFragment.class, (Provider) () -> (AndroidInjector.Factory) fragment -> new FragmentInjector(null));
        map.put(EditQuickTileFragment.class, (Provider) () -> (AndroidInjector.Factory) fragment -> new FragmentInjector(null));
        map.put(ProductsFragment.class, (Provider) () -> (AndroidInjector.Factory) fragment -> new FragmentInjector(null));
        return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(map), root.getInjectorFactories());
    }

    // Maps each of the six view model classes of this screen to its constructor-built provider,
    // with a new map and factory on each call. View models created through any of these factories
    // share the scoped coordinator.
    public final ViewModelFactory viewModelInjector() {
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
        map.put(GroupsViewModel.class, groupsViewModelProvider);
        map.put(BridgesViewModel.class, bridgesViewModelProvider);
        map.put(AdvancedSettingsViewModel.class, advancedSettingsViewModelProvider);
        map.put(QuickTilesViewModel.class, quickTilesViewModelProvider);
        map.put(EditQuickTileViewModel.class, editQuickTileViewModelProvider);
        map.put(BillingViewModel.class, billingViewModelProvider);
        return new ViewModelFactory(Collections.unmodifiableMap(map));
    }

    // For a GroupsFragment, takes a fresh dispatching injector and view model factory from the
    // enclosing instance, so the fragment uses this activity's providers. It adds a
    // FilterManager.Factory over the root's executors.
    public final class GroupsFragmentInjector implements AndroidInjector {
        public GroupsFragmentInjector(GroupsFragment fragment) {}

        @Override
        public void inject(Object instance) {
            GroupsFragment fragment = (GroupsFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, HomeActivityInjector.this.activityInjector());
            fragment.dispatchers = root.coroutineDispatchersProvider.get();
            fragment.logger = root.loggerProvider.get();
            fragment.viewModelFactory = HomeActivityInjector.this.viewModelInjector();
            fragment.appExecutors = root.appExecutorsProvider.get();
            fragment.screenUtils = new ScreenUtils(root.contextProvider.get());
            fragment.filterManagerFactory = new FilterManager.Factory(root.appExecutorsProvider.get());
        }
    }

    // Fills the same fields as the rooms injector, except ScreenUtils and the filter manager
    // factory.
    public final class BridgesFragmentInjector implements AndroidInjector {
        public BridgesFragmentInjector(BridgesFragment fragment) {}

        @Override
        public void inject(Object instance) {
            BridgesFragment fragment = (BridgesFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, HomeActivityInjector.this.activityInjector());
            fragment.dispatchers = root.coroutineDispatchersProvider.get();
            fragment.logger = root.loggerProvider.get();
            fragment.viewModelFactory = HomeActivityInjector.this.viewModelInjector();
            fragment.appExecutors = root.appExecutorsProvider.get();
        }
    }

    /**
     * The settings section's pages (AppComponentImpl's PreferencesFragmentInjector and its
     * neighbours): each gets the fields that it declares.
     */
    public final class FragmentInjector implements AndroidInjector {
        public FragmentInjector(EmptyModule marker) {}

        @Override
        public void inject(Object instance) {
            // SettingsPreferenceFragment is checked first and returns at once, so it gets only a
            // view model factory: no android injector, dispatchers or logger.
            if (instance instanceof SettingsPreferenceFragment) {
                ((SettingsPreferenceFragment) instance).viewModelFactory = HomeActivityInjector.this.viewModelInjector();
                return;
            }
            // Every other fragment routed here must extend FenlaLiaFragmentWithBinding, or this
            // cast throws ClassCastException. Each one gets the android injector, dispatchers and
            // logger before its type-specific fields.
            app.fenlalia.FenlaLiaFragmentWithBinding fragment = (app.fenlalia.FenlaLiaFragmentWithBinding) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, HomeActivityInjector.this.activityInjector());
            fragment.dispatchers = root.coroutineDispatchersProvider.get();
            fragment.logger = root.loggerProvider.get();
            // An AdvancedSettingsFragment matches none of the branches below and keeps only the
            // common fields set above.
            if (fragment instanceof PreferencesFragment) {
                ((PreferencesFragment) fragment).appExecutors = root.appExecutorsProvider.get();
            } else if (fragment instanceof QuickTilesFragment) {
                ((QuickTilesFragment) fragment).viewModelFactory = HomeActivityInjector.this.viewModelInjector();
                ((QuickTilesFragment) fragment).appExecutors = root.appExecutorsProvider.get();
            } else if (fragment instanceof EditQuickTileFragment) {
                ((EditQuickTileFragment) fragment).viewModelFactory = HomeActivityInjector.this.viewModelInjector();
                ((EditQuickTileFragment) fragment).appExecutors = root.appExecutorsProvider.get();
                ((EditQuickTileFragment) fragment).tileNavigator = root.prefManagerProvider.get();
            } else if (fragment instanceof ProductsFragment) {
                ((ProductsFragment) fragment).viewModelFactory = HomeActivityInjector.this.viewModelInjector();
                ((ProductsFragment) fragment).appExecutors = root.appExecutorsProvider.get();
            }
        }
    }
}
