/*
 * Injection provider that assembles a NupNpBridgeDiscoverer from an HTTP logging interceptor, a
 * logger and a discovery mapper, each taken from its own provider.
 */
package teldeza;

import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NupNpBridgeDiscovererFactory implements Provider {

  public final Provider<HttpLoggingInterceptor> discoveryServiceProvider;
  public final Provider<Logger3> loggerProvider;
  public final Provider<BridgeDiscoveryMapper> mapperProvider;

  public NupNpBridgeDiscovererFactory(Provider<HttpLoggingInterceptor> discoveryServiceProvider,
      Provider<Logger3> loggerProvider, Provider<BridgeDiscoveryMapper> mapperProvider) {
    this.discoveryServiceProvider = discoveryServiceProvider;
    this.loggerProvider = loggerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Object get() {
    // Every get call asks all three providers again and returns a new discoverer; nothing is
    // cached here.
    HttpLoggingInterceptor discoveryService = discoveryServiceProvider.get();
    Logger3 logger = loggerProvider.get();
    BridgeDiscoveryMapper mapper = mapperProvider.get();
    return new NupNpBridgeDiscoverer(discoveryService, logger, mapper);
  }
}
