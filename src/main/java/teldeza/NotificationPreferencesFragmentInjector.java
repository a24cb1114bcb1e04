/*
 * Fills a NotificationPreferencesFragment's injected fields from the shared root holder. The
 * Factory only checks that the instance is non-null and returns a new injector bound to the same
 * root. inject then casts the instance and assigns each field. It takes singletons from the root's
 * providers and gets the injector map, the view-model factory and the notification controller from
 * static helpers of the other injectors.
 */
package teldeza;

import com.jalbenix.fenlalia.home.preferences.NotificationPreferencesFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Injector of the notification's preference list (the NotificationPreferencesFragmentInjector of
 * AppComponentImpl), on the fields the fragment declares: the settings, the service manager, the
 * notification's triggers and controller and the settings' shared view model.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NotificationPreferencesFragmentInjector implements AndroidInjector {
    public final OwnerHolder root;

    public NotificationPreferencesFragmentInjector(OwnerHolder root) {
        this.root = root;
    }

    @Override
    public void inject(Object instance) {
        // If inject is handed any other type, this cast throws ClassCastException before any field
        // is set.
        NotificationPreferencesFragment fragment = (NotificationPreferencesFragment) instance;
        fragment.androidInjector = NotificationGroupsFragmentInjector.androidInjector(root);
        fragment.settingsManager = root.notificationSettingsProvider.get();
        fragment.serviceManager = root.serviceManagerProvider.get();
        fragment.prefManager = root.prefManagerProvider.get();
        fragment.viewModelFactory = NotificationGroupsFragmentInjector.viewModelFactory(root);
        fragment.notificationTriggers = root.notificationTriggersProvider.get();
        fragment.app = root.application;
        // controller constructs a new NotificationController on every call, so this fragment holds
        // its own instance rather than the one the notification service gets.
        fragment.settingsStore = NotificationServiceInjector.controller(root);
    }

    public static final class Factory implements AndroidInjector.Factory {
        public final OwnerHolder root;

        public Factory(OwnerHolder root) {
            this.root = root;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Objects.requireNonNull(instance);
            return new NotificationPreferencesFragmentInjector(root);
        }
    }
}
