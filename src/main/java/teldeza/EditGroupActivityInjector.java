/*
 * Wires the group editor's objects from the root holder's providers. The constructor turns those
 * providers into the editor's use cases, view model and fragment injector factories. inject then
 * gives the activity a view-model factory and a dispatching injector for its fragments. That
 * dispatching injector maps each of the three editor fragment classes to a factory, which builds
 * an injector that fills the fragment's fields. Every inject and create path reads provider fields
 * that the constructor sets, so the constructor's assignments must be complete before any of them
 * run.
 */
package teldeza;

import app.fenlalia.editgroup.EditGroupActivity;
import app.fenlalia.editgroup.EditGroupFragment;
import app.fenlalia.editgroup.GroupClassListFragment;
import app.fenlalia.editgroup.GroupTypeFragment;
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
 * Injector scoped to one EditGroupActivity and the three fragments of its editor (the
 * EditGroupActivityInjector of OwnerHolder.6). The shared providers come from the root holder.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class EditGroupActivityInjector implements AndroidInjector {
    public final OwnerHolder root;
    public Provider<LightsFlowUseCase> loadLightsUseCaseProvider;
    public Provider<GroupDetailFlowUseCase> loadGroupUseCaseProvider;
    public Provider<SaveGroup> saveGroupUseCaseProvider;
    public Provider<GroupClassFactory> groupClassCatalogProvider;
    public Provider<EditGroupViewModel> editGroupViewModelProvider;
    public Provider<?> groupTypeFragmentInjectorFactoryProvider;
    public Provider<?> editGroupFragmentInjectorFactoryProvider;
    public Provider<?> groupClassListFragmentInjectorFactoryProvider;

    public EditGroupActivityInjector(OwnerHolder root, EditGroupActivity activity) {
        this.root = root;
        // Apart from the catalog, these providers are plain lambdas with no caching, so each get()
        // builds a new object from fresh root dependencies.
        loadLightsUseCaseProvider = () -> new LightsFlowUseCase(root.hueLightRepositoryProvider.get(), root.coroutineDispatchersProvider.get());
        loadGroupUseCaseProvider = () -> new GroupDetailFlowUseCase(root.appContextProvider.get(), root.coroutineDispatchersProvider.get());
        // DoubleCheck.lazy defers the group repository lookup until the save use case first calls
        // get() on it, and returns that same instance on later calls.
        saveGroupUseCaseProvider = () -> new SaveGroup(DoubleCheck.lazy((Provider) root.hueGroupRepositoryProvider), root.coroutineDispatchersProvider.get());
        // Wrapped in DoubleCheck.provider, so this injector builds at most one GroupClassFactory.
        // The view model and GroupClassListFragment therefore share the same catalog.
        groupClassCatalogProvider = DoubleCheck.provider(() -> new GroupClassFactory());
        // Each get() builds a new EditGroupViewModel with new use cases and a new ActionManager.
        // These lambdas read the fields above when they run, not when they are created.
        editGroupViewModelProvider = () -> new EditGroupViewModel(root.localBridgeListUseCaseProvider.get(), loadLightsUseCaseProvider.get(),
                groupClassCatalogProvider.get(), loadGroupUseCaseProvider.get(), root.localDataStoreProvider.get(), new ActionManager(),
                saveGroupUseCaseProvider.get());
        // The EmptyModule argument is ignored by the factory constructors, so null is passed here.
        groupTypeFragmentInjectorFactoryProvider = () -> new GroupTypeFragmentInjectorFactory(null);
        editGroupFragmentInjectorFactoryProvider = () -> new EditGroupFragmentInjectorFactory(null);
        groupClassListFragmentInjectorFactoryProvider = () -> new GroupClassListFragmentInjectorFactory(null);
    }

    @Override
    public void inject(Object instance) {
        // The cast throws ClassCastException for anything other than EditGroupActivity.
        EditGroupActivity activity = (EditGroupActivity) instance;
        // Both values are built on each call, so the activity gets its own factory and dispatching
        // injector instances.
        activity.viewModelFactory = viewModelInjector();
        activity.fragmentInjector = activityInjector();
        activity.connectionTriggers = root.hueConnectionTriggersProvider.get();
        activity.dispatchers = root.coroutineDispatchersProvider.get();
    }

    public final DispatchingAndroidInjector<Object> activityInjector() {
        // The map is rebuilt on every call. Each fragment injection below calls this again, so
        // fragments get an equivalent but separate dispatching injector.
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(12);
        map.putAll(root.getInjectorsByClass());
        // These puts run after putAll, so if the root map already holds any of the three fragment
        // classes, the editor's own factory replaces that entry.
        map.put(GroupTypeFragment.class, groupTypeFragmentInjectorFactoryProvider);
        map.put(EditGroupFragment.class, editGroupFragmentInjectorFactoryProvider);
        map.put(GroupClassListFragment.class, groupClassListFragmentInjectorFactoryProvider);
        // After the three puts the map cannot be empty, so in practice this always takes the
        // unmodifiable branch.
        Map classInjectorFactories = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        Map namedInjectorFactories = root.getInjectorFactories();
        return DispatchingAndroidInjector_Factory.newInstance(classInjectorFactories, namedInjectorFactories);
    }

    /**
     * A new ViewModelFactory is returned on each call, so every injected target gets its own
     * factory over the same providers.
     */
    public final ViewModelFactory viewModelInjector() {
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(1);
        map.put(EditGroupViewModel.class, editGroupViewModelProvider);
        Map viewModels = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        // EditGroupViewModel is the only class this factory can map to a provider.
        return new ViewModelFactory(viewModels);
    }

    public final class GroupClassListFragmentInjector implements AndroidInjector {
        /**
         * The fragment argument is not kept; inject works on the instance it is given.
         */
        public GroupClassListFragmentInjector(GroupClassListFragment fragment) {}

        @Override
        public void inject(Object instance) {
            GroupClassListFragment fragment = (GroupClassListFragment) instance;
            // Uses the outer injector's dispatching map, so fragments nested inside this fragment
            // resolve through the same editor entries.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, EditGroupActivityInjector.this.activityInjector());
            fragment.dispatchers = root.coroutineDispatchersProvider.get();
            fragment.logger = root.loggerProvider.get();
            fragment.appExecutors = root.appExecutorsProvider.get();
            // Reads the single cached catalog, which is the same object the view model receives.
            fragment.groupClassFactory = groupClassCatalogProvider.get();
            fragment.viewModelFactory = EditGroupActivityInjector.this.viewModelInjector();
        }
    }

    public final class GroupClassListFragmentInjectorFactory implements AndroidInjector.Factory {
        public GroupClassListFragmentInjectorFactory(EmptyModule marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            GroupClassListFragment fragment = (GroupClassListFragment) instance;
            // A null instance passes the cast above, so this check is what turns it into a
            // NullPointerException. A fragment of the wrong class already fails at the cast with
            // ClassCastException.
            Objects.requireNonNull(fragment);
            return new GroupClassListFragmentInjector(fragment);
        }
    }

    public final class EditGroupFragmentInjector implements AndroidInjector {
        public EditGroupFragmentInjector(EditGroupFragment fragment) {}

        @Override
        public void inject(Object instance) {
            EditGroupFragment fragment = (EditGroupFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, EditGroupActivityInjector.this.activityInjector());
            fragment.dispatchers = root.coroutineDispatchersProvider.get();
            fragment.logger = root.loggerProvider.get();
            // A new ScreenSelector and ScreenUtils are created for each injected
            // EditGroupFragment; they are not taken from the root holder.
            fragment.screenSelector = new ScreenSelector();
            fragment.screenUtils = new ScreenUtils(root.contextProvider.get());
            fragment.appExecutors = root.appExecutorsProvider.get();
            fragment.viewModelFactory = EditGroupActivityInjector.this.viewModelInjector();
        }
    }

    public final class EditGroupFragmentInjectorFactory implements AndroidInjector.Factory {
        public EditGroupFragmentInjectorFactory(EmptyModule marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            EditGroupFragment fragment = (EditGroupFragment) instance;
            Objects.requireNonNull(fragment);
            return new EditGroupFragmentInjector(fragment);
        }
    }

    public final class GroupTypeFragmentInjector implements AndroidInjector {
        public GroupTypeFragmentInjector(GroupTypeFragment fragment) {}

        @Override
        public void inject(Object instance) {
            GroupTypeFragment fragment = (GroupTypeFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, EditGroupActivityInjector.this.activityInjector());
            fragment.dispatchers = root.coroutineDispatchersProvider.get();
            fragment.logger = root.loggerProvider.get();
            // GroupTypeFragment is given no appExecutors, unlike the other two fragments.
            fragment.viewModelFactory = EditGroupActivityInjector.this.viewModelInjector();
        }
    }

    public final class GroupTypeFragmentInjectorFactory implements AndroidInjector.Factory {
        public GroupTypeFragmentInjectorFactory(EmptyModule marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            GroupTypeFragment fragment = (GroupTypeFragment) instance;
            Objects.requireNonNull(fragment);
            return new GroupTypeFragmentInjector(fragment);
        }
    }
}
