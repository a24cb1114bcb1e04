/*
 * Provider that builds a HueBridgeDiscoveryService from the injected set of bridge discoverers and
 * a logger, both fetched again on each get().
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import java.util.Set;
import javax.inject.Provider;

public final class DiscovererFactory implements Provider {
  public final PlaceholderHolder module;
  public final Provider<Set<BridgeDiscoverer>> discoverers;
  public final Provider<Logger3> logger;

  public DiscovererFactory(PlaceholderHolder module,
                           Provider<Set<BridgeDiscoverer>> discoverers,
                           Provider<Logger3> logger) {
    this.module = module;
    this.discoverers = discoverers;
    this.logger = logger;
  }

  @Override
  public Object get() {
    PlaceholderHolder module = this.module;
    Set<BridgeDiscoverer> set = discoverers.get();
    Logger3 log = logger.get();
    // These checks run before construction, so a null module, discoverer set or logger fails here
    // with an exception instead of inside the service.
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(set, "discoverers");
    Intrinsics.checkNotNullParameter(log, "logger");
    return new HueBridgeDiscoveryService(set, log);
  }
}
