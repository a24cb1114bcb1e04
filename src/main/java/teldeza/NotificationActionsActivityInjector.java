/*
 * Injects NotificationActionsActivity from the OwnerHolder graph. The constructor builds a
 * provider that assembles a complete GroupDetailViewModel, with light control, scene lights, group
 * deletion and helpers. inject wraps that provider in a single-entry ViewModelFactory and also
 * sets the child fragment injector, connection triggers and dispatchers.
 */
package teldeza;

import app.fenlalia.notification.NotificationActionsActivity;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Injector of the notification's panel (the activity's entries of the holders), on the fields
 * that NotificationActionsActivity declares through FenlaLiaActivity. Its view-model factory hands
 * out the room's GroupDetailViewModel, which the panel's fragments share with the activity.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NotificationActionsActivityInjector implements AndroidInjector {
    public final OwnerHolder root;
    public Provider<GroupDetailViewModel> groupDetailViewModelProvider;

    public NotificationActionsActivityInjector(OwnerHolder root) {
        this.root = root;
        // Each get builds a new view model and new collaborators; only the values taken from root
        // providers come from the shared graph.
        groupDetailViewModelProvider = () -> {
            CoroutineDispatchers dispatchers = root.coroutineDispatchersProvider.get();
            // One lazy light repository per view model, resolved on first use and shared by the
            // colour, brightness and set-lights use cases below.
            dagger.Lazy lights = DoubleCheck.lazy((Provider) root.hueLightRepositoryProvider);
            LightControllerImpl<LightItemModel> lightController = new LightControllerImpl<>(new SetLightsColorUseCase(lights, dispatchers),
                    new SetLightsBrightnessParams(lights, dispatchers), new SetLightsUseCase(lights, dispatchers));
            // Scene light states are turned into lights through the light DAO, which gives the
            // controller a second way to change lights besides lightController.
            LocalSceneLightStore sceneLights = new LocalSceneLightStore(root.databaseAccessorProvider.get(),
                    root.roomDatabase.get().getSceneLightStateDao(), new SceneLightStateToLight(root.lightDaoProvider.get()), root.loggerProvider.get());
            return new GroupDetailViewModel(dispatchers, new ObserveGroupDetail(root.appContextProvider.get(), dispatchers),
                    new GroupWithLightsFactory(root.localDataStoreProvider.get()), new LightFactory(),
                    new GroupDetailControllerImpl(dispatchers, sceneLights, lightController), new DeleteGroup((Provider) root.hueGroupRepositoryProvider, dispatchers),
                    root.loggerProvider.get(), new VibrateUtils(root.application), root.localDataStoreProvider.get(), new ActionManager());
        };
    }

    @Override
    public void inject(Object instance) {
        NotificationActionsActivity activity = (NotificationActionsActivity) instance;
        // The factory knows only GroupDetailViewModel, so asking it for any other class cannot be
        // served from this map.
        activity.viewModelFactory = new ViewModelFactory(Collections.singletonMap(GroupDetailViewModel.class, groupDetailViewModelProvider));
        // A new dispatching injector over root's maps lets the panel's fragments inject
        // themselves.
        activity.fragmentInjector = NotificationGroupsFragmentInjector.androidInjector(root);
        activity.connectionTriggers = root.hueConnectionTriggersProvider.get();
        activity.dispatchers = root.coroutineDispatchersProvider.get();
    }

    public static final class Factory implements AndroidInjector.Factory {
        public final OwnerHolder root;

        public Factory(OwnerHolder root) {
            this.root = root;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Only non-null is checked; the activity is not kept, and a wrong type fails at the
            // cast.
            Objects.requireNonNull((NotificationActionsActivity) instance);
            return new NotificationActionsActivityInjector(root);
        }
    }
}
