/*
 * Provider that builds a fresh OwnerHolder.ProvidedInstance on every get() call.
 */
package teldeza;

import javax.inject.Provider;

public class ProviderFactory2 implements Provider {
  public final OwnerHolder outer;
  public ProviderFactory2(OwnerHolder outer) {
    this.outer = outer;
  }

  @Override public Object get() {
    return outer. new ProvidedInstance(null);
  }
}
