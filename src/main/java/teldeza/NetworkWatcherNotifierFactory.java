/*
 * Dependency-injection factory that builds a new NetworkWatcherNotifier on each get call, using
 * the application and the notification channel factory from its two providers.
 */
package teldeza;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.app.Application;

public final class NetworkWatcherNotifierFactory implements Factory {
  public final Provider<Application> applicationProvider;

  public final Provider<NotificationChannelFactory> channelFactoryProvider;

  public NetworkWatcherNotifierFactory(Provider<Application> applicationP, Provider<NotificationChannelFactory> factoryP) {
    this.applicationProvider = applicationP;
    this.channelFactoryProvider = factoryP;
  }

  @Override
  public Object get() {
    // Both providers are queried on every call, so their own scoping decides whether those
    // instances are shared.
    Application application = this.applicationProvider.get();
    NotificationChannelFactory factory = this.channelFactoryProvider.get();
    return new NetworkWatcherNotifier(application, factory);
  }
}
