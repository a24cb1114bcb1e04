/*
 * Wires an IntroActivity and its IntroBridgesFragment by hand: the constructor builds providers
 * for the bridge use cases and the intro view model from the root holder's providers, inject fills
 * the activity's fields, and the fragment entry added to the activity's dispatching injector later
 * fills the fragment. Activity and fragment each get their own ViewModelFactory, yet both
 * factories draw on the same introViewModelProvider, and one bridge repository is shared by every
 * use case built here.
 */
package teldeza;

import com.jalbenix.fenlalia.intro.IntroActivity;
import com.jalbenix.fenlalia.intro.IntroBridgesFragment;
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
 * Injector scoped to one IntroActivity and its bridge search page, in the form of the holders'
 * activity injectors; its view model is wired as OwnerHolder.8 wires the intro's. The shared
 * providers come from the root holder.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class IntroActivityInjector implements AndroidInjector {
    public final OwnerHolder root;
    public Provider<DeleteBridges> deleteBridgesProvider;
    public Provider<PushLinkBridgeUseCase> pushLinkBridgeUseCaseProvider;
    public Provider<IntroViewModel> introViewModelProvider;
    public Provider<?> introBridgesFragmentInjectorFactoryProvider;

    public IntroActivityInjector(OwnerHolder root, IntroActivity activity) {
        this.root = root;
        // Dispatchers are fetched once here and handed to every use case and view model this
        // injector builds.
        CoroutineDispatchers dispatchers = root.coroutineDispatchersProvider.get();
        // DoubleCheck.lazy defers creating the repository until a use case first needs it, then
        // returns that one instance to all of them.
        dagger.Lazy<BridgeRepository> bridgeRepository = DoubleCheck.lazy(root.bridgeRepositoryProvider);
        // Each get builds a new DeleteBridges; StaleBridgeCleaner receives the provider itself, so
        // it decides when that happens.
        deleteBridgesProvider = () -> newDeleteBridges(root);
        pushLinkBridgeUseCaseProvider = () -> new PushLinkBridgeUseCase(bridgeRepository, dispatchers);
        // Each get builds a fresh IntroViewModel with fresh use cases; push-link is passed as a
        // provider, so every get on it yields a new PushLinkBridgeUseCase.
        introViewModelProvider = () -> new IntroViewModel(dispatchers, root.localBridgeListUseCaseProvider.get(),
                new BridgeSearchUseCase(bridgeRepository, dispatchers), new ConnectNewBridgeUseCase(bridgeRepository, dispatchers),
                new CancelPushLink(bridgeRepository, dispatchers), new BridgeReadUseCase(bridgeRepository, dispatchers),
                root.localDataStoreProvider.get(), root.hueConnectionTriggersProvider.get(), new LocalBridgeConnector(bridgeRepository, dispatchers),
                new GroupsWithLightIdsObserver(root.appContextProvider.get(), dispatchers), pushLinkBridgeUseCaseProvider,
                new NotificationChannelFactory(root.application, root.sharedPreferencesProvider.get()),
                new StaleBridgeCleaner(root.bridgeRepositoryProvider, deleteBridgesProvider, dispatchers),
                root.bridgeEventLoggerProvider.get(), root.loggerProvider.get());
        introBridgesFragmentInjectorFactoryProvider = () -> new IntroBridgesFragmentInjectorFactory(null);
    }

    /** The removal of bridges with all that hangs on them, over the app's database (OwnerHolder.8's DeleteBridgesFactory). */
    public static DeleteBridges newDeleteBridges(OwnerHolder root) {
        // The DAO lambdas call roomDatabase.get() only when DeleteBridges asks for a DAO, not when
        // this method runs.
        return new DeleteBridges(root.baseDaoProvider, () -> root.roomDatabase.get().getSceneBridgeJoinDao(), root.sceneDaoProvider,
                root.groupDaoProvider, root.lightDaoProvider, root.bridgeRepositoryProvider, root.appContextProvider,
                () -> root.roomDatabase.get().getSceneLightStateDao(), () -> root.roomDatabase.get().getBridgeElementFilterDao(),
                root.localDataStoreProvider, root.transactionRunnerProvider.get(), () -> root.roomDatabase.get().getQuickTileDao(),
                root.loggerProvider.get(), root.coroutineDispatchersProvider.get());
    }

    @Override
    public void inject(Object instance) {
        IntroActivity activity = (IntroActivity) instance;
        activity.viewModelFactory = viewModelInjector();
        activity.fragmentInjector = activityInjector();
        activity.connectionTriggers = root.hueConnectionTriggersProvider.get();
        activity.dispatchers = root.coroutineDispatchersProvider.get();
        activity.prefManager = root.prefManagerProvider.get();
    }

    public final DispatchingAndroidInjector<Object> activityInjector() {
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(10);
        // Starts from the root's class-to-factory map; the put below overrides any root entry for
        // IntroBridgesFragment, and the result cannot be changed. A new injector is built on every
        // call.
        map.putAll(root.getInjectorsByClass());
        map.put(IntroBridgesFragment.class, introBridgesFragmentInjectorFactoryProvider);
        return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(map), root.getInjectorFactories());
    }

    public final ViewModelFactory viewModelInjector() {
        return new ViewModelFactory(Collections.singletonMap(IntroViewModel.class, introViewModelProvider));
    }

    public final class IntroBridgesFragmentInjector implements AndroidInjector {
        public IntroBridgesFragmentInjector(IntroBridgesFragment fragment) {}

        @Override
        public void inject(Object instance) {
            IntroBridgesFragment fragment = (IntroBridgesFragment) instance;
            // The fragment gets the activity-level dispatching injector, so fragments below it
            // resolve through the same map.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, IntroActivityInjector.this.activityInjector());
            fragment.dispatchers = root.coroutineDispatchersProvider.get();
            fragment.logger = root.loggerProvider.get();
            fragment.viewModelFactory = IntroActivityInjector.this.viewModelInjector();
            fragment.appExecutors = root.appExecutorsProvider.get();
        }
    }

    public final class IntroBridgesFragmentInjectorFactory implements AndroidInjector.Factory {
        public IntroBridgesFragmentInjectorFactory(EmptyModule marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            IntroBridgesFragment fragment = (IntroBridgesFragment) instance;
            // A wrong type fails on the cast with ClassCastException and a null with
            // NullPointerException, before any injector is made.
            Objects.requireNonNull(fragment);
            return new IntroBridgesFragmentInjector(fragment);
        }
    }
}
