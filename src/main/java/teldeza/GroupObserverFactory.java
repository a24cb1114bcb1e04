/*
 * Builds a new GroupObserver on every get, resolving an EntryDao and the dispatchers from their
 * providers each time; the raw Provider makes get return Object.
 */
package teldeza;

import javax.inject.Provider;

public final class GroupObserverFactory implements Provider {
  public final Provider<EntryDao> entryDaoProvider;

  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public GroupObserverFactory(Provider<EntryDao> entryDaoProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.entryDaoProvider = entryDaoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    return new GroupObserver(entryDaoProvider.get(), dispatchersProvider.get());
  }

}
