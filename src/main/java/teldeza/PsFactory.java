/*
 * Dagger factory that builds a new AppEnvironment on each get call. It uses the current values of
 * four providers: the application, resources, shared preferences and notification channel factory.
 */
package teldeza;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;

@SuppressWarnings("rawtypes")
public final class PsFactory implements Factory {
    /**
     * Each provider is read only when get runs, not when the factory is constructed.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<Resources> resourcesProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<NotificationChannelFactory> channelFactoryProvider;

    public PsFactory(
            Provider<Application> applicationProvider,
            Provider<Resources> resourcesProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<NotificationChannelFactory> channelFactoryProvider) {
        this.applicationProvider = applicationProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.channelFactoryProvider = channelFactoryProvider;
    }

    @Override
    public Object get() {
        // Providers are read in constructor-argument order, and each call creates a new instance
        // rather than reusing an earlier one.
        return new AppEnvironment(
                applicationProvider.get(), resourcesProvider.get(), preferencesProvider.get(), channelFactoryProvider.get());
    }
}
