package teldeza;

import kotlinx.coroutines.Dispatchers;
import javax.inject.Provider;

public final class ObserveEntryFiltersFactory implements Factory2 {
   public final Provider2<EntryRepository> entryRepositoryProvider;
   public final Provider2<EntryFilterRepository> filterRepositoryProvider;
   public final Provider2<Dispatchers> dispatchersProvider;

   public ObserveEntryFiltersFactory(Provider2<EntryRepository> entryRepositoryProvider, Provider2<EntryFilterRepository> filterRepositoryProvider, Provider2<Dispatchers> dispatchersProvider) {
      this.entryRepositoryProvider = entryRepositoryProvider;
      this.filterRepositoryProvider = filterRepositoryProvider;
      this.dispatchersProvider = dispatchersProvider;
   }

   @Override
   public Object get() {
      // Both repositories go through ProviderUtils.lazy instead of get(), while the dispatchers
      // are resolved immediately.
      Provider entryRepository = ProviderUtils.lazy(this.entryRepositoryProvider);
      Provider filterRepository = ProviderUtils.lazy(this.filterRepositoryProvider);
      Dispatchers dispatchers = this.dispatchersProvider.get();
      return new ObserveEntryFilters(entryRepository, filterRepository, dispatchers);
   }
}
