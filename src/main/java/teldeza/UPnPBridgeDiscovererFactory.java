package teldeza;

import kotlinx.coroutines.Dispatchers;

public final class UPnPBridgeDiscovererFactory implements Factory2 {
   public final Provider2<Dispatchers> dispatchersProvider;
   public final Provider2<Logger3> loggerProvider;

   public UPnPBridgeDiscovererFactory(Provider2<Dispatchers> dispatchersProvider, Provider2<Logger3> loggerProvider) {
      this.dispatchersProvider = dispatchersProvider;
      this.loggerProvider = loggerProvider;
   }

   @Override
   public Object get() {
      Dispatchers dispatchers = this.dispatchersProvider.get();
      Logger3 logger = this.loggerProvider.get();
      return new UPnPBridgeDiscoverer(dispatchers, logger);
   }
}
