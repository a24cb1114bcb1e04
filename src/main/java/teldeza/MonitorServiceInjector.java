/*
 * Fills a MonitorService's fields from the shared OwnerHolder graph. Factory makes one injector
 * per service, and inject then casts the instance and sets its dispatchers, logger, screen-state
 * receiver registrar and notifier builder.
 */
package teldeza;

import app.fenlalia.services.notification.automation.MonitorService;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Injector of one MonitorService (the MonitorServiceMembersInjector of OwnerHolder.4): the
 * connection-watcher notification's builder, the screen receiver's registrar and the logger.
 */
public final class MonitorServiceInjector implements AndroidInjector {
    public final OwnerHolder root;

    /**
     * The service argument is not stored; only root is used later.
     */
    public MonitorServiceInjector(OwnerHolder root, MonitorService service) {
        this.root = root;
    }

    @Override
    public void inject(Object instance) {
        MonitorService service = (MonitorService) instance;
        service.dispatchers = root.coroutineDispatchersProvider.get();
        // Because builder is a lambda, each call makes a new notifier and channel factory and
        // reads the preferences provider at that moment.
        service.builder = () -> new NetworkWatcherNotifier(root.application, new NotificationChannelFactory(root.application, root.sharedPreferencesProvider.get()));
        service.logger = root.loggerProvider.get();
        service.broadcastStarter = root.screenStateReceiverRegistrarProvider.get();
    }

    public static final class Factory implements AndroidInjector.Factory {
        public final OwnerHolder root;

        public Factory(OwnerHolder root) {
            this.root = root;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // requireNonNull throws on null, and the cast throws for any object that is not a
            // MonitorService.
            return new MonitorServiceInjector(root, (MonitorService) Objects.requireNonNull(instance));
        }
    }
}
