/*
 * Fills a GroupScenesFragment's fields on inject from the root holder: the android injector,
 * dispatchers, logger, executors and a new ScreenUtils. It also gives the fragment a view model
 * factory made for it alone. Factory.create checks that the fragment is non-null and returns an
 * injector holding only the root.
 */
package teldeza;

import app.fenlalia.groupDetail.scenes.GroupScenesFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import java.util.Collections;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Injector of the room's Scenes section (the GroupScenesFragmentInjector of OwnerHolder.5's
 * GroupDetailActivityInjector). The shared providers come from the root holder.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GroupScenesFragmentInjector implements AndroidInjector {
    public final OwnerHolder root;

    public GroupScenesFragmentInjector(OwnerHolder root, GroupScenesFragment fragment) {
        this.root = root;
    }

    @Override
    public void inject(Object instance) {
        GroupScenesFragment fragment = (GroupScenesFragment) instance;
        // A new dispatching injector is built on each inject from the root's two maps, as in the
        // Lights section.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DispatchingAndroidInjector_Factory.newInstance(root.getInjectorsByClass(), root.getInjectorFactories()));
        fragment.dispatchers = root.coroutineDispatchersProvider.get();
        fragment.logger = root.loggerProvider.get();
        // This factory knows only GroupScenesViewModel, and its provider asks sceneProviders for a
        // view model on each get. Unlike the Lights section, which takes the host activity's
        // factory, this section does not share a factory with the activity.
        fragment.viewModelFactory = new ViewModelFactory(Collections.singletonMap(GroupScenesViewModel.class, (Provider) () -> root.sceneProviders.groupScenesViewModel()));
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
            GroupScenesFragment fragment = (GroupScenesFragment) instance;
            // A null fragment fails here with a NullPointerException before any injector exists.
            Objects.requireNonNull(fragment);
            return new GroupScenesFragmentInjector(root, fragment);
        }
    }
}
