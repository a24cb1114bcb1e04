/*
 * Dependency-injection factory for SyncStateManager that holds nothing but its providers.
 */
package teldeza;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SyncStateManager from four injected providers on every get call.
 */
public final class SyncStateFactory implements Factory {
    public final Provider<CoroutineDispatchers> dispatchersProvider;

    public final Provider<ConnectionTriggers> triggersProvider;
    public final Provider<Logger3> loggerProvider;
    public final Provider<AppPreferences> preferencesProvider;

    /**
     * Parameters arrive in logger, preferences, dispatchers, triggers order, and get passes them
     * to SyncStateManager in that same order, even though the fields are declared in a different
     * order.
     */
    public SyncStateFactory(Provider<Logger3> loggerP, Provider<AppPreferences> settingsP, Provider<CoroutineDispatchers> dispatchersP, Provider<ConnectionTriggers> triggersP) {
        this.loggerProvider = loggerP;
        this.preferencesProvider = settingsP;
        this.dispatchersProvider = dispatchersP;
        this.triggersProvider = triggersP;
    }

    @Override
    public Object get() {
        // All four providers are queried on each call, so a provider that makes new objects gives
        // each manager fresh ones.
        Logger3 logger = this.loggerProvider.get();
        AppPreferences preferences = this.preferencesProvider.get();
        CoroutineDispatchers dispatchers = this.dispatchersProvider.get();
        ConnectionTriggers triggers = this.triggersProvider.get();
        return new SyncStateManager(logger, preferences, dispatchers, triggers);
    }
}
