/*
 * Dagger factory that builds a new SceneStateFactory from three injected providers each time get
 * is called.
 */
package teldeza;

import dagger.internal.Factory;
import android.content.Context;
import javax.inject.Provider;

public final class SceneStateFactoryProvider implements Factory {

    public final Provider<SceneStateSource> sourceProvider;
    public final Provider<Context> contextProvider;
    public final Provider<LocalDataStore> dataStoreProvider;



    /**
     * The constructor takes its arguments in a different order from the field declarations; get
     * passes data store, context and source to SceneStateFactory in that order.
     */
    public SceneStateFactoryProvider(Provider<LocalDataStore> dataStoreProvider, Provider<Context> contextProvider, Provider<SceneStateSource> sourceProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        // Each provider is queried on every get, so whether a dependency is shared depends on its
        // provider.
        LocalDataStore dataStore = this.dataStoreProvider.get();
        Context context = this.contextProvider.get();
        SceneStateSource source = this.sourceProvider.get();
        return new SceneStateFactory(dataStore, context, source);
    }
}
