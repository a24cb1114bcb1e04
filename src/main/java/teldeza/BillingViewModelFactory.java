package teldeza;

import android.app.Application;

import app.fenlalia.dataAndroid.LocalBillingDb;

/**
 * Builds a new BillingRepository on each get(). All four providers are read at call time, in
 * constructor order.
 */
public final class BillingViewModelFactory implements Provider2 {

    public final ValueProvider<Application> application;
    public final ValueProvider<Logger3> logger;
    public final ValueProvider<CoroutineDispatchers> config;
    public final ValueProvider<LocalBillingDb> billingDb;

    public BillingViewModelFactory(ValueProvider<Application> application,
                                   ValueProvider<Logger3> logger,
                                   ValueProvider<CoroutineDispatchers> config,
                                   ValueProvider<LocalBillingDb> billingDb) {
        this.application = application;
        this.logger = logger;
        this.config = config;
        this.billingDb = billingDb;
    }

    @Override
    public Object get() {
        // Because values are fetched on every call, each repository receives whatever the
        // providers hand out at that moment.
        return new BillingRepository(
                application.get(),
                logger.get(),
                config.get(),
                billingDb.get()
        );
    }
}
