/*
 * Supplies a new AlternateComponent on each get call, while the nested Holder exposes one shared
 * provider built when Holder is first initialized.
 */
package teldeza;

import javax.inject.Provider;

/**
 * Provider that creates new {@link AlternateComponent} instances.
 */
public final class AlternateComponentProvider implements Provider {

  public static final class Holder {

    public static final AlternateComponentProvider instance = new AlternateComponentProvider();
  }

  @Override
  public Object get() {
    return new AlternateComponent();
  }
}
