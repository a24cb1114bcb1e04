package teldeza;

import dagger.internal.InstanceFactory;
import android.content.Context;

public final class SceneStateFactoryProvider implements InstanceFactory {

    public final ValueProvider<SceneStateSource> sourceProvider;
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<LocalDataStore> dataStoreProvider;



    public SceneStateFactoryProvider(ValueProvider<LocalDataStore> dataStoreProvider, ValueProvider<Context> contextProvider, ValueProvider<SceneStateSource> sourceProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        LocalDataStore dataStore = this.dataStoreProvider.get();
        Context context = this.contextProvider.get();
        SceneStateSource source = this.sourceProvider.get();
        return new SceneStateFactory(dataStore, context, source);
    }
}
