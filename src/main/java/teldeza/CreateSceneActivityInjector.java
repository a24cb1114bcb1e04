/*
 * Fills the fields of CreateSceneActivity and the scene-creation fragments from an OwnerHolder's
 * providers. inject gives the activity a DispatchingAndroidInjector from activityInjector. That
 * injector sends each listed fragment class, and the editor's class name, to one factory whose
 * FragmentInjector sets common fragment fields plus per-type ones. The view model factory and the
 * dispatching injector are rebuilt on every call, and the nested Factory creates one injector per
 * activity instance.
 */
package teldeza;

import app.fenlalia.FenlaLiaFragment;
import app.fenlalia.ui_scenedetail.CreateSceneActivity;
import app.fenlalia.ui_scenedetail.CreateSceneFragment;
import app.fenlalia.ui_scenedetail.create.ChooseGroupsFragment;
import app.fenlalia.ui_scenedetail.create.ChooseLightsFragment;
import app.fenlalia.ui_scenedetail.create.ChooseTypeFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerCollections;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Injector scoped to one CreateSceneActivity and the four fragments of the scene creation (the
 * CreateSceneActivityComponent of OwnerHolder.7). The shared providers come from the root holder.
 * GroupDetailActivity's injector takes its fragment injector (with no activity) for the editor of a room's scenes.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CreateSceneActivityInjector implements AndroidInjector {
    public final OwnerHolder root;
    // Each get returns a new FragmentInjectorFactory; this one provider object is the value for
    // every fragment key.
    public Provider<?> fragmentInjectorFactory;

    public CreateSceneActivityInjector(OwnerHolder root, CreateSceneActivity activity) {
        this.root = root;
        fragmentInjectorFactory = () -> new FragmentInjectorFactory();
    }

    @Override
    public void inject(Object instance) {
        CreateSceneActivity activity = (CreateSceneActivity) instance;
        // Each inject builds a fresh view model factory and dispatching injector. The other fields
        // come from the root's providers, whose scoping decides whether instances are shared.
        activity.viewModelFactory = getViewModelFactory();
        activity.fragmentInjector = activityInjector();
        activity.connectionTriggers = root.hueConnectionTriggersProvider.get();
        activity.dispatchers = root.coroutineDispatchersProvider.get();
        activity.connectionManager = root.localDataStoreProvider.get();
        activity.logger = root.loggerProvider.get();
    }

    /** The shared activity entries plus this activity's four fragment classes. */
    public final DispatchingAndroidInjector<Object> activityInjector() {
        // 12 and 17 are only capacity hints. The root's entries go in first, so a fragment key put
        // afterwards replaces the same key from the root.
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(12);
        map.putAll(root.getInjectorsByClass());
        map.put(ChooseGroupsFragment.class, fragmentInjectorFactory);
        map.put(ChooseLightsFragment.class, fragmentInjectorFactory);
        map.put(ChooseTypeFragment.class, fragmentInjectorFactory);
        // The editor is keyed by its name, which holds whether or not its class is in the build.
        Map named = DaggerCollections.newLinkedHashMapWithExpectedSize(17);
        named.putAll(root.getInjectorFactories());
        named.put("app.fenlalia.ui_scenedetail.CreateSceneFragment", fragmentInjectorFactory);
        // Both maps are wrapped unmodifiable before DispatchingAndroidInjector takes them. It
        // looks injectors up by the instance's class name, so class keys and name strings end up
        // in one table.
        return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(map), Collections.unmodifiableMap(named));
    }

    /** The view models of the scene creation; a new factory on each call over the same providers. */
    public final ViewModelFactory getViewModelFactory() {
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(3);
        // Each Provider calls root.sceneProviders on every get rather than caching one result.
        map.put(SceneDetailViewModel.class, (Provider) () -> root.sceneProviders.sceneDetailViewModel());
        map.put(ChooseGroupsViewModel.class, (Provider) () -> root.sceneProviders.chooseGroupsViewModel());
        map.put(ChooseLightsViewModel.class, (Provider) () -> root.sceneProviders.chooseLightsViewModel());
        return new ViewModelFactory(Collections.unmodifiableMap(map));
    }

    /** Every fragment gets the injector, dispatchers and logger; the lists and the editor their own fields. */
    public final class FragmentInjector implements AndroidInjector {
        @Override
        public void inject(Object instance) {
            // Every injected fragment must be a FenlaLiaFragment. ChooseTypeFragment matches none
            // of the three branches below and gets only the common fields.
            FenlaLiaFragment fragment = (FenlaLiaFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, activityInjector());
            fragment.dispatchers = root.coroutineDispatchersProvider.get();
            if (instance instanceof app.fenlalia.FenlaLiaFragmentWithBinding) {
                ((app.fenlalia.FenlaLiaFragmentWithBinding) instance).logger = root.loggerProvider.get();
            }
            // The branches are exclusive. The two list screens get a view model factory and the
            // root's app executors; the editor gets a factory plus a ScreenUtils and a
            // VibrateUtils, built from the root's context on each injection.
            if (instance instanceof ChooseGroupsFragment) {
                ((ChooseGroupsFragment) instance).viewModelFactory = getViewModelFactory();
                ((ChooseGroupsFragment) instance).appExecutors = root.appExecutorsProvider.get();
            } else if (instance instanceof ChooseLightsFragment) {
                ((ChooseLightsFragment) instance).viewModelFactory = getViewModelFactory();
                ((ChooseLightsFragment) instance).appExecutors = root.appExecutorsProvider.get();
            } else if (instance instanceof CreateSceneFragment) {
                CreateSceneFragment editor = (CreateSceneFragment) instance;
                editor.viewModelFactory = getViewModelFactory();
                editor.stateHolder = new ScreenUtils(root.contextProvider.get());
                editor.vibrateUtils = new VibrateUtils(root.contextProvider.get());
            }
        }
    }

    public final class FragmentInjectorFactory implements AndroidInjector.Factory {
        @Override
        public AndroidInjector create(Object instance) {
            // The instance is only checked for null, throwing NullPointerException otherwise; the
            // returned injector does not keep it.
            Objects.requireNonNull(instance);
            return new FragmentInjector();
        }
    }

    public static final class Factory implements AndroidInjector.Factory {
        public final OwnerHolder root;

        public Factory(OwnerHolder root) {
            this.root = root;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // The cast runs before the null check, so a wrong type fails with ClassCastException
            // and a null with NullPointerException.
            CreateSceneActivity activity = (CreateSceneActivity) instance;
            Objects.requireNonNull(activity);
            return new CreateSceneActivityInjector(root, activity);
        }
    }
}
