/*
 * Wires one NotificationService. The constructor prepares providers that build new use cases and a
 * new notification factory on each get. controller assembles a NotificationController from the
 * root's shared pieces, and inject sets the service's fields and a NotificationViewModel built
 * over a new controller and a new connection monitor. The static controller also serves the
 * preference screen, so it builds an injector with a null service just to reach the same
 * providers.
 */
package teldeza;

import android.app.NotificationManager;
import android.content.Context;
import app.fenlalia.services.notification.NotificationService;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Injector of one NotificationService (the NotificationServiceMembersInjector of OwnerHolder.5):
 * the service's fields and a NotificationViewModel of its own, its arguments in the order that
 * the view model declares. The shared providers come from the root holder.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NotificationServiceInjector implements AndroidInjector {
    public final OwnerHolder root;
    // Each of these four providers is a lambda that builds a new object on every get; only the
    // DoubleCheck.lazy wrappers in controller cache a single value.
    public Provider<ToggleGroup> toggleGroupProvider;
    public Provider<SetGroupBrightness> setGroupBrightnessProvider;
    public Provider<SetLightsBrightnessParams> setLightsBrightnessProvider;
    public Provider<HueNotificationFactory> notificationFactoryProvider;

    // The service argument is never stored or read, which is why controller can pass null.
    public NotificationServiceInjector(OwnerHolder root, NotificationService service) {
        this.root = root;
        toggleGroupProvider = () -> new ToggleGroup(root.hueGroupRepositoryProvider.get(), root.coroutineDispatchersProvider.get());
        // The repository and logger providers are handed on unresolved, so SetGroupBrightness
        // fetches them when it needs them, while the dispatchers are resolved at once.
        setGroupBrightnessProvider = () -> new SetGroupBrightness((Provider) root.hueGroupRepositoryProvider, root.loggerProvider, root.coroutineDispatchersProvider.get());
        setLightsBrightnessProvider = () -> new SetLightsBrightnessParams(DoubleCheck.lazy((Provider) root.hueLightRepositoryProvider), root.coroutineDispatchersProvider.get());
        notificationFactoryProvider = () -> new HueNotificationFactory(
                (NotificationManager) root.application.getSystemService(Context.NOTIFICATION_SERVICE), root.sharedPreferencesProvider.get(),
                root.coroutineDispatchersProvider.get(), root.application, new AppEnvironment(root.application, root.application.getResources(),
                root.sharedPreferencesProvider.get(), channels()), root.loggerProvider.get());
    }

    // Each call makes a new channel factory over the application and the current shared
    // preferences.
    private NotificationChannelFactory channels() {
        return new NotificationChannelFactory(root.application, root.sharedPreferencesProvider.get());
    }

    /** The notification's controller; the settings screens take one too. */
    public static NotificationController controller(OwnerHolder root) {
        // This injector is built only to reach channels and notificationFactoryProvider.
        NotificationServiceInjector builders = new NotificationServiceInjector(root, null);
        // DoubleCheck.lazy makes the notification factory and the service manager resolve on first
        // use, and the same value is then reused for the life of this controller.
        return new NotificationController(root.application, new NetworkWatcherNotifier(root.application, builders.channels()),
                DoubleCheck.lazy(builders.notificationFactoryProvider), root.notificationSettingsProvider.get(), root.localDataStoreProvider.get(),
                DoubleCheck.lazy(root.serviceManagerProvider), root.coroutineDispatchersProvider.get(), root.localGroupStoreProvider.get(),
                root.loggerProvider.get());
    }

    @Override
    public void inject(Object instance) {
        NotificationService service = (NotificationService) instance;
        service.dispatchers = root.coroutineDispatchersProvider.get();
        // Each inject builds its own controller, so the service and the preference fragment never
        // share one.
        NotificationController controller = controller(root);
        ConnectionStateMonitor enabledConnectedGroups = new ConnectionStateMonitor(root.localDataStoreProvider, root.groupLightJoinRepositoryProvider.get(),
                root.hueConnectionTriggersProvider.get(), root.coroutineDispatchersProvider.get(), root.loggerProvider.get());
        // The three use-case providers and the bridge event logger provider go in unresolved, so
        // the view model gets a new use case on each get.
        service.notificationViewModel = new NotificationViewModel(root.sharedPreferencesProvider.get(), root.coroutineDispatchersProvider.get(),
                controller, toggleGroupProvider, enabledConnectedGroups, setGroupBrightnessProvider, setLightsBrightnessProvider,
                root.bridgeEventLoggerProvider, root.notificationTriggersProvider.get(), root.loggerProvider.get(), new NotificationModelMapper(),
                root.billingRepositoryProvider.get());
        service.serviceManager = root.serviceManagerProvider.get();
        service.logger = root.loggerProvider.get();
        service.broadcastStarter = root.screenStateReceiverRegistrarProvider.get();
        service.bridgeEventLogger = root.bridgeEventLoggerProvider.get();
    }

    public static final class Factory implements AndroidInjector.Factory {
        public final OwnerHolder root;

        public Factory(OwnerHolder root) {
            this.root = root;
        }

        @Override
        public AndroidInjector create(Object instance) {
            NotificationService service = (NotificationService) instance;
            Objects.requireNonNull(service);
            return new NotificationServiceInjector(root, service);
        }
    }
}
