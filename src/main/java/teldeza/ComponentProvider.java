package teldeza;

import dagger.internal.InstanceFactory;
import android.app.Application;

public final class ComponentProvider implements InstanceFactory {
    public final ValueProvider<Application> application;
    public final ValueProvider<Logger> loggerProvider;
    public final ValueProvider<CoroutineDispatchers> dispatchersProvider;
    public final ValueProvider<SettingsManager> settingsManagerProvider;

    /**
     * Constructor order differs from field declaration order; get() passes values as application,
     * settings manager, logger, dispatchers.
     */
    public ComponentProvider(ValueProvider<Application> application, ValueProvider<SettingsManager> settingsManagerProvider, ValueProvider<Logger> loggerProvider, ValueProvider<CoroutineDispatchers> dispatchersProvider) {
        this.application = application;
        this.settingsManagerProvider = settingsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public Object get() {
        // Every get() builds a new ServiceManager from the providers' current values.
        return new ServiceManager(this.application.get(), this.settingsManagerProvider.get(), this.loggerProvider.get(), this.dispatchersProvider.get());
    }
}
