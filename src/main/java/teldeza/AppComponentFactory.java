package teldeza;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * Builds an AppComponent from seven providers.
 */
public final class AppComponentFactory implements Provider2 {
    public final ValueProvider<Application> applicationProvider;
    public final ValueProvider<PrefManager> prefManagerProvider;
    public final ValueProvider<SharedPreferences> preferencesProvider;
    public final ValueProvider<AppEnvironment> environmentProvider;
    public final ValueProvider<Logger3> loggerProvider;
    public final ValueProvider<CoroutineDispatchers> dispatchersProvider;
    public final ValueProvider<AppDatabase> databaseProvider;

    public AppComponentFactory(ValueProvider<AppDatabase> databaseProvider, ValueProvider<SharedPreferences> preferencesProvider, ValueProvider<PrefManager> prefManagerProvider, ValueProvider<CoroutineDispatchers> dispatchersProvider, ValueProvider<Application> applicationProvider, ValueProvider<AppEnvironment> environmentProvider, ValueProvider<Logger3> loggerProvider) {
        this.databaseProvider = databaseProvider;
        this.preferencesProvider = preferencesProvider;
        this.prefManagerProvider = prefManagerProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.applicationProvider = applicationProvider;
        this.environmentProvider = environmentProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        // A new AppComponent is built per call. The database is resolved first and the others
        // follow in argument order, which must match AppComponent's constructor.
        AppDatabase appDatabase = this.databaseProvider.get();
        return new AppComponent(appDatabase, this.preferencesProvider.get(), this.prefManagerProvider.get(), this.dispatchersProvider.get(), this.applicationProvider.get(), this.environmentProvider.get(), this.loggerProvider.get());
    }
}
