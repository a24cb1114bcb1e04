/*
 * Provider whose get() returns a new BridgeEntityMapper on each call, while InstanceHolder keeps
 * one shared instance of the provider itself.
 */
package teldeza;

import javax.inject.Provider;

public final class BridgeEntityMapperFactory implements Provider {
  @Override
  public Object get() {
    return new BridgeEntityMapper();
  }

  /**
   * Holder for lazy singleton creation.
   */
  public static final class InstanceHolder {
    public static final BridgeEntityMapperFactory INSTANCE = new BridgeEntityMapperFactory();
  }
}
