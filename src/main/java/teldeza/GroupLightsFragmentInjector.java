/*
 * Fills a GroupLightsFragment's fields on inject. The android injector is built from the root
 * holder's maps, and the dispatchers, logger and executors come from the root's providers.
 * ScreenUtils is built new, and the view model factory is taken from the host activity.
 * Factory.create is the entry point: it checks that the fragment is non-null and returns an
 * injector that holds only the root.
 */
package teldeza;

import app.fenlalia.FenlaLiaActivity;
import app.fenlalia.groupDetail.lights.GroupLightsFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import java.util.Objects;

/**
 * Injector of a room's Lights section (the GroupLightsFragmentInjector of OwnerHolder.5's
 * GroupDetailActivityInjector). The view model factory is the host activity's, so the section
 * shares the room's GroupDetailViewModel; the shared providers come from the root holder.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GroupLightsFragmentInjector implements AndroidInjector {
    public final OwnerHolder root;

    public GroupLightsFragmentInjector(OwnerHolder root, GroupLightsFragment fragment) {
        this.root = root;
    }

    @Override
    public void inject(Object instance) {
        GroupLightsFragment fragment = (GroupLightsFragment) instance;
        // A new dispatching injector is built on each inject from the root's class map and factory
        // map, so any injection resolved through this fragment uses the root's entries.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DispatchingAndroidInjector_Factory.newInstance(root.getInjectorsByClass(), root.getInjectorFactories()));
        fragment.dispatchers = root.coroutineDispatchersProvider.get();
        fragment.logger = root.loggerProvider.get();
        fragment.appExecutors = root.appExecutorsProvider.get();
        fragment.screenUtils = new ScreenUtils(root.contextProvider.get());
        // requireActivity throws while the fragment is detached, and the cast needs the host to be
        // a FenlaLiaActivity. Inject must therefore run once the fragment is attached to such an
        // activity.
        fragment.viewModelFactory = ((FenlaLiaActivity) fragment.requireActivity()).viewModelFactory;
    }

    public static final class Factory implements AndroidInjector.Factory {
        public final OwnerHolder root;

        public Factory(OwnerHolder root) {
            this.root = root;
        }

        @Override
        public AndroidInjector create(Object instance) {
            GroupLightsFragment fragment = (GroupLightsFragment) instance;
            // A null fragment fails here with a NullPointerException instead of later inside
            // inject.
            Objects.requireNonNull(fragment);
            return new GroupLightsFragmentInjector(root, fragment);
        }
    }
}
