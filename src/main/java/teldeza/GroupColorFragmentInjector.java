/*
 * Fills the injected fields of a GroupColorFragment: an Android injector built from the root
 * holder's maps, the dispatchers, the logger and the view model factory of the host activity. The
 * Factory checks the instance and builds one injector per fragment. The fragment handed to the
 * constructor is not kept, so inject works on whatever instance it is given.
 */
package teldeza;

import app.fenlalia.FenlaLiaActivity;
import app.fenlalia.groupDetail.color.GroupColorFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import java.util.Objects;

/**
 * Injector of a room's Colour section (the GroupColorFragmentInjector of OwnerHolder.5's
 * GroupDetailActivityInjector): the injector map, the loggers and the host activity's view model
 * factory, so the section shares the room's GroupDetailViewModel.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GroupColorFragmentInjector implements AndroidInjector {
    public final OwnerHolder root;

    public GroupColorFragmentInjector(OwnerHolder root, GroupColorFragment fragment) {
        this.root = root;
    }

    @Override
    public void inject(Object instance) {
        GroupColorFragment fragment = (GroupColorFragment) instance;
        // Builds a new dispatching injector on each inject call, from the root holder's injector
        // map and factories.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DispatchingAndroidInjector_Factory.newInstance(root.getInjectorsByClass(), root.getInjectorFactories()));
        fragment.dispatchers = root.coroutineDispatchersProvider.get();
        fragment.logger = root.loggerProvider.get();
        // requireActivity throws when the fragment is not attached, and the cast needs a
        // FenlaLiaActivity host. So inject must run while the fragment is attached to such an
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
            GroupColorFragment fragment = (GroupColorFragment) instance;
            // A null instance passes the cast above, so this line is where a null fragment fails.
            Objects.requireNonNull(fragment);
            return new GroupColorFragmentInjector(root, fragment);
        }
    }
}
