/*
 * Injects NotificationGroupsFragment from the OwnerHolder graph. Factory creates one injector per
 * fragment, and inject sets the fragment's own child injector, dispatchers, logger, view-model
 * factory, executors and screen helper. The static helpers are public, so other injectors can
 * build the same view-model factory or dispatching injector from root.
 */
package teldeza;

import com.jalbenix.fenlalia.home.preferences.NotificationGroupsFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Injector of the notification's room choice (the NotificationGroupsFragmentInjector of
 * AppComponentImpl), on the fields the fragment declares. Its view-model factory hands out the
 * settings' PreferencesViewModel, which the notification settings fragments share.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NotificationGroupsFragmentInjector implements AndroidInjector {
    public final OwnerHolder root;

    // The fragment argument is not stored; only root is used later.
    public NotificationGroupsFragmentInjector(OwnerHolder root, NotificationGroupsFragment fragment) {
        this.root = root;
    }

    /** A new factory per call, over one PreferencesViewModel provider of the root's bindings. */
    public static ViewModelFactory viewModelFactory(OwnerHolder root) {
        // Each get makes a new GroupEntryDao.
        Provider<EntryDao> entryDao = () -> new GroupEntryDao(root.groupDaoProvider.get(), root.appContextProvider.get(), root.transactionRunnerProvider.get());
        // SettingsHolder gets a lazy DAO resolved on its first use, while GroupObserver takes a
        // separate DAO from a direct get, so the two never share one instance. Every
        // PreferencesViewModel built here also gets fresh objects of its own.
        Provider<PreferencesViewModel> preferences = () -> new PreferencesViewModel(root.coroutineDispatchersProvider.get(),
                new SettingsHolder(DoubleCheck.lazy(entryDao), root.coroutineDispatchersProvider.get()), root.billingRepositoryProvider.get(),
                new GroupObserver(entryDao.get(), root.coroutineDispatchersProvider.get()), NotificationServiceInjector.controller(root),
                root.serviceManagerProvider.get(), new ReservedMarker(), root.sharedPreferencesProvider.get());
        return new ViewModelFactory(Collections.singletonMap(PreferencesViewModel.class, preferences));
    }

    // A new DispatchingAndroidInjector on each call, built from root's injector maps and
    // factories.
    public static DispatchingAndroidInjector<Object> androidInjector(OwnerHolder root) {
        return DispatchingAndroidInjector_Factory.newInstance(root.getInjectorsByClass(), root.getInjectorFactories());
    }

    @Override
    public void inject(Object instance) {
        NotificationGroupsFragment fragment = (NotificationGroupsFragment) instance;
        // Gives the fragment a dispatching injector so its child fragments can inject themselves.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector(root));
        fragment.dispatchers = root.coroutineDispatchersProvider.get();
        fragment.logger = root.loggerProvider.get();
        // Each injection gets its own factory, but the view-model store decides whether an
        // existing PreferencesViewModel is reused.
        fragment.viewModelFactory = viewModelFactory(root);
        fragment.appExecutors = root.appExecutorsProvider.get();
        fragment.screenUtils = new ScreenUtils(root.contextProvider.get());
    }

    public static final class Factory implements AndroidInjector.Factory {
        public final OwnerHolder root;

        public Factory(OwnerHolder root) {
            this.root = root;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // A null passes the cast and then fails requireNonNull; any other type fails at the
            // cast.
            NotificationGroupsFragment fragment = (NotificationGroupsFragment) instance;
            Objects.requireNonNull(fragment);
            return new NotificationGroupsFragmentInjector(root, fragment);
        }
    }
}
