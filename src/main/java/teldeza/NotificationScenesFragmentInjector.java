/*
 * Fills a NotificationScenesFragment's fields from the root holder. The Factory rejects a null or
 * wrongly typed instance and returns a fresh injector on the same root. inject sets the Android
 * injector and the shared dispatchers, logger and executors. It also sets a view-model factory
 * keyed by class, and creates a new flash-bar messenger and a new screen helper over the root
 * context.
 */
package teldeza;

import app.fenlalia.notification.NotificationScenesFragment;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Injector of the notification panel's scenes screen, on the fields NotificationScenesFragment
 * declares. Its view-model factory hands out the fragment's GroupScenesViewModel and the panel's
 * GroupDetailViewModel (the activity's instance once the activity made it).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NotificationScenesFragmentInjector implements AndroidInjector {
    public final OwnerHolder root;

    public NotificationScenesFragmentInjector(OwnerHolder root) {
        this.root = root;
    }

    @Override
    public void inject(Object instance) {
        NotificationScenesFragment fragment = (NotificationScenesFragment) instance;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, NotificationGroupsFragmentInjector.androidInjector(root));
        fragment.dispatchers = root.coroutineDispatchersProvider.get();
        fragment.logger = root.loggerProvider.get();
        // The map holds providers, not instances, so a view model is produced only when the
        // factory asks for its class. The GroupDetailViewModel provider comes from an activity
        // injector built here over the same root.
        Map<Class<?>, Provider> viewModels = new HashMap<>();
        viewModels.put(GroupScenesViewModel.class, (Provider) () -> root.sceneProviders.groupScenesViewModel());
        viewModels.put(GroupDetailViewModel.class, new NotificationActionsActivityInjector(root).groupDetailViewModelProvider);
        fragment.viewModelFactory = new ViewModelFactory((Map) viewModels);
        fragment.appExecutors = root.appExecutorsProvider.get();
        fragment.flashBarMessager = new FlashBarMessenger(root.contextProvider.get());
        fragment.screenUtils = new ScreenUtils(root.contextProvider.get());
    }

    public static final class Factory implements AndroidInjector.Factory {
        public final OwnerHolder root;

        public Factory(OwnerHolder root) {
            this.root = root;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // A non-scenes instance makes this cast throw ClassCastException, while a null passes
            // the cast and fails in requireNonNull.
            Objects.requireNonNull((NotificationScenesFragment) instance);
            return new NotificationScenesFragmentInjector(root);
        }
    }
}
