/*
 * Dagger factory that builds a ServiceManager from four providers.
 */
package teldeza;

import dagger.internal.Factory;
import android.app.Application;
import javax.inject.Provider;

public final class ComponentProvider implements Factory {
    public final Provider<Application> application;
    public final Provider<Logger3> loggerProvider;
    public final Provider<CoroutineDispatchers> dispatchersProvider;
    public final Provider<SettingsManager> settingsManagerProvider;

    public ComponentProvider(Provider<Application> application, Provider<SettingsManager> settingsManagerProvider, Provider<Logger3> loggerProvider, Provider<CoroutineDispatchers> dispatchersProvider) {
        this.application = application;
        this.settingsManagerProvider = settingsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public Object get() {
        // Each call pulls a value from every provider and builds a new ServiceManager, and nothing
        // is cached here. Whether the application, settings manager, logger and dispatchers are
        // shared between instances depends on how those providers are scoped.
        return new ServiceManager(this.application.get(), this.settingsManagerProvider.get(), this.loggerProvider.get(), this.dispatchersProvider.get());
    }
}
