/*
 * Injection provider that builds a new BillingRepository on each get(). The application, logger,
 * dispatchers and billing database are pulled from their own providers at that moment. Nothing is
 * cached here, so whether those pieces are shared depends on how each injected provider is scoped.
 */
package teldeza;

import android.app.Application;

import app.fenlalia.dataAndroid.LocalBillingDb;
import javax.inject.Provider;

public final class BillingViewModelFactory implements Provider {

    public final Provider<Application> application;
    public final Provider<Logger3> logger;
    public final Provider<CoroutineDispatchers> config;
    public final Provider<LocalBillingDb> billingDb;

    public BillingViewModelFactory(Provider<Application> application,
                                   Provider<Logger3> logger,
                                   Provider<CoroutineDispatchers> config,
                                   Provider<LocalBillingDb> billingDb) {
        this.application = application;
        this.logger = logger;
        this.config = config;
        this.billingDb = billingDb;
    }

    @Override
    public Object get() {
        return new BillingRepository(
                application.get(),
                logger.get(),
                config.get(),
                billingDb.get()
        );
    }
}
