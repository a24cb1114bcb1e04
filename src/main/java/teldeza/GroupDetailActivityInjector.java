/*
 * Builds, once per GroupDetailActivity, a provider that assembles a new GroupDetailViewModel from
 * the root holder's providers each time it is asked. The dispatchers are fetched once in the
 * constructor and shared by every part of that view model. inject then fills the activity's
 * fields, wrapping the provider in a ViewModelFactory that knows only GroupDetailViewModel.
 */
package teldeza;

import app.fenlalia.groupDetail.GroupDetailActivity;
import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import javax.inject.Provider;

/**
 * Injector scoped to one GroupDetailActivity (the GroupDetailActivityInjector of OwnerHolder.5): the
 * room's view model over the shared providers of the root holder. Its sections' fragments are
 * injected through the root holder's map; the scene editor that its Scenes section opens, through
 * CreateSceneActivityInjector's fragment injector and view models.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GroupDetailActivityInjector implements AndroidInjector {
    public final OwnerHolder root;
    public Provider<GroupDetailViewModel> groupDetailViewModelProvider;

    public GroupDetailActivityInjector(OwnerHolder root, GroupDetailActivity activity) {
        this.root = root;
        CoroutineDispatchers dispatchers = root.coroutineDispatchersProvider.get();
        // One DoubleCheck lazy is shared by the colour, brightness and on/off use cases, so the
        // light repository is fetched at most once, on first use.
        Lazy<LightRepository> lights = DoubleCheck.lazy((Provider) root.hueLightRepositoryProvider);
        // Each get builds a fresh view model together with its controller, scene store and use
        // cases.
        groupDetailViewModelProvider = () -> new GroupDetailViewModel(dispatchers, new ObserveGroupDetail(root.appContextProvider.get(), dispatchers),
                new GroupWithLightsFactory(root.localDataStoreProvider.get()), new LightFactory(),
                new GroupDetailControllerImpl(dispatchers, new LocalSceneLightStore(root.databaseAccessorProvider.get(), root.roomDatabase.get().getSceneLightStateDao(),
                        new SceneLightStateToLight(root.lightDaoProvider.get()), root.loggerProvider.get()),
                        new LightControllerImpl<>(new SetLightsColorUseCase(lights, dispatchers), new SetLightsBrightnessParams(lights, dispatchers), new SetLightsUseCase(lights, dispatchers))),
                new DeleteGroup((Provider) root.hueGroupRepositoryProvider, dispatchers), root.loggerProvider.get(), new VibrateUtils(root.application),
                root.localDataStoreProvider.get(), new ActionManager());
    }

    @Override
    public void inject(Object instance) {
        GroupDetailActivity activity = (GroupDetailActivity) instance;
        // The map has the single key GroupDetailViewModel, so this factory has no entry for any
        // other view model class.
        activity.viewModelFactory = new ViewModelFactory(Collections.singletonMap(GroupDetailViewModel.class, groupDetailViewModelProvider));
        // A CreateSceneActivityInjector is created with a null activity here only to obtain its
        // injector for the activity's fragments.
        activity.fragmentInjector = new CreateSceneActivityInjector(root, null).activityInjector();
        activity.connectionTriggers = root.hueConnectionTriggersProvider.get();
        activity.dispatchers = root.coroutineDispatchersProvider.get();
        // The same localDataStoreProvider also feeds the view model's data store and
        // GroupWithLightsFactory.
        activity.connectionManager = root.localDataStoreProvider.get();
        activity.logger = root.loggerProvider.get();
        // The bridge repository is wrapped lazily, so it is fetched only when the use case first
        // needs it.
        activity.stateHolder = new PushLinkBridgeUseCase(DoubleCheck.lazy(root.bridgeRepositoryProvider), root.coroutineDispatchersProvider.get());
        activity.flashBarMessenger = new FlashBarMessenger(root.contextProvider.get());
    }
}
