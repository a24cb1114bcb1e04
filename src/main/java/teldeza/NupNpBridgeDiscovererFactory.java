package teldeza;

/**
 * Provider that builds a new NupNpBridgeDiscoverer on every get().
 */
public final class NupNpBridgeDiscovererFactory implements Provider2 {

  public final ValueProvider<BridgeDiscoveryService> discoveryServiceProvider;
  public final ValueProvider<Logger3> loggerProvider;
  public final ValueProvider<BridgeDiscoveryMapper> mapperProvider;

  public NupNpBridgeDiscovererFactory(ValueProvider<BridgeDiscoveryService> discoveryServiceProvider,
      ValueProvider<Logger3> loggerProvider, ValueProvider<BridgeDiscoveryMapper> mapperProvider) {
    this.discoveryServiceProvider = discoveryServiceProvider;
    this.loggerProvider = loggerProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * All three dependencies are fetched from their providers at call time, not at construction.
   */
  @Override
  public Object get() {
    BridgeDiscoveryService discoveryService = discoveryServiceProvider.get();
    Logger3 logger = loggerProvider.get();
    BridgeDiscoveryMapper mapper = mapperProvider.get();
    return new NupNpBridgeDiscoverer(discoveryService, logger, mapper);
  }
}
