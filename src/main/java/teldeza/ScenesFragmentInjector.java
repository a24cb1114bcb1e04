/*
 * Fills a ScenesFragment's fields from the root holder when it is injected, and the factory makes
 * one injector per fragment. The view model factory knows only ScenesViewModel. Each call to its
 * provider asks sceneProviders for a new view model.
 */
package teldeza;

import app.fenlalia.ui_scenes.ScenesFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import java.util.Collections;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Injector of the home screen's scenes section (the ScenesFragmentInjector of AppComponentImpl's
 * ActivityComponent). The shared providers come from the root holder.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ScenesFragmentInjector implements AndroidInjector {
    public final OwnerHolder root;

    public ScenesFragmentInjector(OwnerHolder root, ScenesFragment fragment) {
        this.root = root;
    }

    @Override
    public void inject(Object instance) {
        // Any instance that is not a ScenesFragment throws ClassCastException here.
        ScenesFragment fragment = (ScenesFragment) instance;
        // Gives the fragment a dispatching injector over the root's injector maps, for the
        // fragments it hosts.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DispatchingAndroidInjector_Factory.newInstance(root.getInjectorsByClass(), root.getInjectorFactories()));
        fragment.dispatchers = root.coroutineDispatchersProvider.get();
        fragment.logger = root.loggerProvider.get();
        fragment.viewModelFactory = new ViewModelFactory(Collections.singletonMap(ScenesViewModel.class, (Provider) () -> root.sceneProviders.scenesViewModel()));
        fragment.appExecutors = root.appExecutorsProvider.get();
        // A new FilterManager factory is made for each injection, on the shared app executors.
        fragment.filterManagerFactory = new FilterManager.Factory(root.appExecutorsProvider.get());
        fragment.screenUtils = new ScreenUtils(root.contextProvider.get());
    }

    public static final class Factory implements AndroidInjector.Factory {
        public final OwnerHolder root;

        public Factory(OwnerHolder root) {
            this.root = root;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ScenesFragment fragment = (ScenesFragment) instance;
            // A null instance throws here, before any injector is made.
            Objects.requireNonNull(fragment);
            return new ScenesFragmentInjector(root, fragment);
        }
    }
}
