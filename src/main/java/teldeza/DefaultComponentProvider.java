/*
 * Supplies a new DefaultComponent on each get call; the nested Holder keeps one shared provider
 * built when Holder is first initialized.
 */
package teldeza;

import javax.inject.Provider;

/**
 * Provider that creates new {@link DefaultComponent} instances.
 */
public final class DefaultComponentProvider implements Provider {

  public static final class Holder {

    public static final DefaultComponentProvider instance = new DefaultComponentProvider();
  }

  @Override
  public Object get() {
    return new DefaultComponent();
  }
}
