/*
 * Provider that builds a new UPnPBridgeDiscoverer on each get, taking the dispatchers and then the
 * logger from their providers just before construction.
 */
package teldeza;

import javax.inject.Provider;


public final class UPnPBridgeDiscovererFactory implements Provider {
   public final Provider<CoroutineDispatchers> dispatchersProvider;
   public final Provider<Logger3> loggerProvider;

   public UPnPBridgeDiscovererFactory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<Logger3> loggerProvider) {
      this.dispatchersProvider = dispatchersProvider;
      this.loggerProvider = loggerProvider;
   }

   @Override
   public Object get() {
      CoroutineDispatchers dispatchers = this.dispatchersProvider.get();
      Logger3 logger = this.loggerProvider.get();
      return new UPnPBridgeDiscoverer(dispatchers, logger);
   }
}
