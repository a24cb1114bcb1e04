package teldeza;

import kotlinx.coroutines.Dispatchers;

public final class ObserveBridgeElementFiltersFactory implements Factory2 {
   public final Provider2<GroupRepository> groupRepositoryProvider;
   public final Provider2<Dispatchers> dispatchersProvider;

   public ObserveBridgeElementFiltersFactory(Provider2<GroupRepository> groupRepositoryProvider, Provider2<Dispatchers> dispatchersProvider) {
      this.groupRepositoryProvider = groupRepositoryProvider;
      this.dispatchersProvider = dispatchersProvider;
   }

   @Override
   public Object get() {
      GroupRepository groupRepository = this.groupRepositoryProvider.get();
      Dispatchers dispatchers = this.dispatchersProvider.get();
      return new ObserveBridgeElementFilters(groupRepository, dispatchers);
   }
}
