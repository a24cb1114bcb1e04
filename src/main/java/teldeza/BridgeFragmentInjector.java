/*
 * Injects a BridgeFragment's fields from the shared providers of the OwnerHolder. inject sets the
 * fragment's Android injector, dispatchers, logger, a ViewModelFactory and a new
 * BridgeDependencies. The nested Factory builds one injector per fragment. The fragment given to
 * the constructor is not kept, so inject works on the instance it is passed.
 */
package teldeza;

import com.jalbenix.fenlalia.bridgedetails.BridgeFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Injector of the bridge details screen (AppComponentImpl's BridgeFragmentInjector). Its view model
 * factory hands out the BridgeDetailViewModel (the BridgeDetailsViewModel entry of the holder's
 * map); the shared providers come from the root holder.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BridgeFragmentInjector implements AndroidInjector {
    public final OwnerHolder root;

    public BridgeFragmentInjector(OwnerHolder root, BridgeFragment fragment) {
        this.root = root;
    }

    @Override
    public void inject(Object instance) {
        BridgeFragment fragment = (BridgeFragment) instance;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DispatchingAndroidInjector_Factory.newInstance(root.getInjectorsByClass(), root.getInjectorFactories()));
        CoroutineDispatchers dispatchers = root.coroutineDispatchersProvider.get();
        fragment.dispatchers = dispatchers;
        fragment.logger = root.loggerProvider.get();
        // Being a lambda, each get builds a new view model with its own DeleteBridges and
        // PushLinkBridgeUseCase. DoubleCheck.lazy defers fetching the bridge repository until
        // first use and then reuses it. The use case gets the same dispatchers as the fragment.
        Provider<BridgeDetailViewModel> viewModel = () -> new BridgeDetailViewModel(root.baseDaoProvider.get(), root.localDataStoreProvider.get(),
                IntroActivityInjector.newDeleteBridges(root), new PushLinkBridgeUseCase(DoubleCheck.lazy(root.bridgeRepositoryProvider), dispatchers));
        // The map holds a single entry, so this factory is given only BridgeDetailViewModel to
        // create.
        fragment.viewModelFactory = new ViewModelFactory(Collections.singletonMap(BridgeDetailViewModel.class, viewModel));
        fragment.dependencies = new BridgeDependencies();
    }

    public static final class Factory implements AndroidInjector.Factory {
        public final OwnerHolder root;

        public Factory(OwnerHolder root) {
            this.root = root;
        }

        @Override
        public AndroidInjector create(Object instance) {
            BridgeFragment fragment = (BridgeFragment) instance;
            // The cast lets null through, so this check is what makes a null instance fail with a
            // NullPointerException.
            Objects.requireNonNull(fragment);
            return new BridgeFragmentInjector(root, fragment);
        }
    }
}
