/*
 * Fills a NotificationSettingsFragment's two fields from the root holder: the Android injector,
 * set through Dagger's members-injector helper, and the shared dispatchers. The Factory rejects a
 * null or wrongly typed instance and otherwise returns a fresh injector on the same root, using
 * the instance for nothing beyond that check.
 */
package teldeza;

import com.jalbenix.fenlalia.home.preferences.NotificationSettingsFragment;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import java.util.Objects;

/**
 * Injector of the notification settings' frame (the NotificationSettingsFragmentInjector of
 * AppComponentImpl): its injector map, for the preference list it hosts, and its dispatchers.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NotificationSettingsFragmentInjector implements AndroidInjector {
    public final OwnerHolder root;

    public NotificationSettingsFragmentInjector(OwnerHolder root) {
        this.root = root;
    }

    @Override
    public void inject(Object instance) {
        NotificationSettingsFragment fragment = (NotificationSettingsFragment) instance;
        // The injector map comes from the same NotificationGroupsFragmentInjector helper that the
        // preference and scenes injectors use, so the fragments this frame hosts are injected
        // through it too.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, NotificationGroupsFragmentInjector.androidInjector(root));
        fragment.dispatchers = root.coroutineDispatchersProvider.get();
    }

    public static final class Factory implements AndroidInjector.Factory {
        public final OwnerHolder root;

        public Factory(OwnerHolder root) {
            this.root = root;
        }

        @Override
        public AndroidInjector create(Object instance) {
            Objects.requireNonNull((NotificationSettingsFragment) instance);
            return new NotificationSettingsFragmentInjector(root);
        }
    }
}
