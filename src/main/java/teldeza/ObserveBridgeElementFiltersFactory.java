/*
 * Injection factory that builds a new ObserveBridgeElementFilters on each get, taking the group
 * repository and the dispatchers from their providers at that moment. Whether those providers hand
 * back shared or new instances depends on how they are set up.
 */
package teldeza;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class ObserveBridgeElementFiltersFactory implements Factory {
   public final Provider<GroupRepository> groupRepositoryProvider;
   public final Provider<CoroutineDispatchers> dispatchersProvider;

   public ObserveBridgeElementFiltersFactory(Provider<GroupRepository> groupRepositoryProvider, Provider<CoroutineDispatchers> dispatchersProvider) {
      this.groupRepositoryProvider = groupRepositoryProvider;
      this.dispatchersProvider = dispatchersProvider;
   }

   @Override
   public Object get() {
      GroupRepository groupRepository = this.groupRepositoryProvider.get();
      CoroutineDispatchers dispatchers = this.dispatchersProvider.get();
      return new ObserveBridgeElementFilters(groupRepository, dispatchers);
   }
}
