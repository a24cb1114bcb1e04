package teldeza;

public class ProviderFactory2 implements ValueProvider {
  public final OwnerHolder outer;
  public ProviderFactory2(OwnerHolder outer) {
    this.outer = outer;
  }

  /**
   * Each call builds a new instance tied to outer; nothing is cached between calls.
   */
  @Override public Object get() {
    return outer. new ProvidedInstance(null);
  }
}
