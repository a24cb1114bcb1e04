/*
 * Supplies a new AppComponent on each get call, built from seven injected providers: database,
 * shared preferences, preference manager, dispatchers, application, environment and logger. Each
 * provider is asked for its value at that call, so whether these objects are shared between
 * components depends on the providers themselves.
 */
package teldeza;

import android.app.Application;
import android.content.SharedPreferences;
import javax.inject.Provider;

public final class AppComponentFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<AppPreferences> prefManagerProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<AppEnvironment> environmentProvider;
    public final Provider<Logger3> loggerProvider;
    public final Provider<CoroutineDispatchers> dispatchersProvider;
    public final Provider<AppDatabase> databaseProvider;

    public AppComponentFactory(Provider<AppDatabase> databaseProvider, Provider<SharedPreferences> preferencesProvider, Provider<AppPreferences> prefManagerProvider, Provider<CoroutineDispatchers> dispatchersProvider, Provider<Application> applicationProvider, Provider<AppEnvironment> environmentProvider, Provider<Logger3> loggerProvider) {
        this.databaseProvider = databaseProvider;
        this.preferencesProvider = preferencesProvider;
        this.prefManagerProvider = prefManagerProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.applicationProvider = applicationProvider;
        this.environmentProvider = environmentProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Returns Object because the raw Provider type is implemented, so callers must cast. Arguments
     * go in AppComponent's constructor order, which matches this factory's constructor order but
     * not its field order.
     */
    @Override
    public Object get() {
        AppDatabase appDatabase = this.databaseProvider.get();
        return new AppComponent(appDatabase, this.preferencesProvider.get(), this.prefManagerProvider.get(), this.dispatchersProvider.get(), this.applicationProvider.get(), this.environmentProvider.get(), this.loggerProvider.get());
    }
}
