package teldeza;

import com.jalbenix.fenlalia.home.HomeActivity;
import com.jalbenix.fenlalia.home.bridges.BridgesFragment;
import com.jalbenix.fenlalia.home.groups.GroupsFragment;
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
    public final OwnerHolder root;
    public Provider<PushLinkBridgeUseCase> pushLinkBridgeUseCaseProvider;
    public Provider<GroupRepository> groupRepositoryProvider;
    public Provider<LightPositionCoordinator> lightPositionCoordinatorProvider;
    public Provider<GroupsViewModel> groupsViewModelProvider;
    public Provider<BridgesViewModel> bridgesViewModelProvider;
    public Provider<?> groupsFragmentProvider;
    public Provider<?> bridgesFragmentProvider;

    public HomeActivityInjector(OwnerHolder root, HomeActivity activity) {
        this.root = root;
        CoroutineDispatchers dispatchers = root.coroutineDispatchersProvider.get();
        Lazy<BridgeRepository> bridgeRepository = DoubleCheck.lazy(root.bridgeRepositoryProvider);
        Lazy<LightRepository> lights = DoubleCheck.lazy((Provider) root.hueLightRepositoryProvider);
        pushLinkBridgeUseCaseProvider = () -> new PushLinkBridgeUseCase(bridgeRepository, dispatchers);
        groupRepositoryProvider = () -> new GroupRepository(root.transactionRunnerProvider.get(), root.roomDatabase.get().getBridgeElementFilterDao(), root.databaseAccessorProvider.get());
        lightPositionCoordinatorProvider = () -> new LightPositionCoordinator(new GroupEntryDao(root.groupDaoProvider.get(), root.appContextProvider.get(), root.transactionRunnerProvider.get()),
                root.toggleGroupForIdOnlyProvider, () -> new SetLightsUseCase(lights, dispatchers),
                () -> new SetGroupBrightness((Provider) root.hueGroupRepositoryProvider, root.loggerProvider, dispatchers),
                () -> new SetLightsBrightnessParams(lights, dispatchers), root.localDataStoreProvider.get(), root.loggerProvider.get(), dispatchers);
        groupsViewModelProvider = () -> new GroupsViewModel(root.loggerProvider.get(), dispatchers, lightPositionCoordinatorProvider,
                new GroupLightUseCase(root.groupLightJoinRepositoryProvider.get(), groupRepositoryProvider.get(), lights.get(), new EmptyHolder2(), dispatchers),
                new GroupWithLightsFactory(root.localDataStoreProvider.get()), new ObserveBridgeElementFilters(groupRepositoryProvider.get(), dispatchers),
                StopLightSyncUseCase::new, () -> new SaveFilters(dispatchers, groupRepositoryProvider), new GroupItemSyncer(), root.localDataStoreProvider.get(),
                root.localBridgeListUseCaseProvider.get(), new GroupsFilterOptionProvider(root.prefManagerProvider.get(),
                        new BridgeFilterProvider(root.baseDaoProvider.get()), new LightFilterProvider(lights.get()), root.contextProvider.get()));
        bridgesViewModelProvider = () -> new BridgesViewModel(root.localBridgeListUseCaseProvider.get(), new BridgeSearchUseCase(bridgeRepository, dispatchers),
                new ConnectNewBridgeUseCase(bridgeRepository, dispatchers), dispatchers, pushLinkBridgeUseCaseProvider,
                () -> new CancelPushLink(bridgeRepository, dispatchers), root.localDataStoreProvider.get(), root.bridgeRepositoryProvider);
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
        activity.reviewManager = new ReviewPrompter(root.localDataStoreProvider.get(), root.prefManagerProvider.get(), root.bridgeEventLoggerProvider.get(), root.loggerProvider.get(), root.coroutineDispatchersProvider.get());
    }

    public final DispatchingAndroidInjector<Object> activityInjector() {
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(12);
        map.putAll(root.getInjectorsByClass());
        map.put(GroupsFragment.class, groupsFragmentProvider);
        map.put(BridgesFragment.class, bridgesFragmentProvider);
        return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(map), root.getInjectorFactories());
    }

    public final ViewModelFactory viewModelInjector() {
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
        map.put(GroupsViewModel.class, groupsViewModelProvider);
        map.put(BridgesViewModel.class, bridgesViewModelProvider);
        return new ViewModelFactory(Collections.unmodifiableMap(map));
    }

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
}
