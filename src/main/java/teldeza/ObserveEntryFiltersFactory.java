/*
 * Injection factory that creates a new ObserveEntryFilters on every get, giving it lazy handles to
 * the entry and filter repositories and the resolved dispatchers.
 */
package teldeza;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;

public final class ObserveEntryFiltersFactory implements Factory2 {
   public final Provider<EntryRepository> entryRepositoryProvider;
   public final Provider<EntryFilterRepository> filterRepositoryProvider;
   public final Provider<CoroutineDispatchers> dispatchersProvider;

   public ObserveEntryFiltersFactory(Provider<EntryRepository> entryRepositoryProvider, Provider<EntryFilterRepository> filterRepositoryProvider, Provider<CoroutineDispatchers> dispatchersProvider) {
      this.entryRepositoryProvider = entryRepositoryProvider;
      this.filterRepositoryProvider = filterRepositoryProvider;
      this.dispatchersProvider = dispatchersProvider;
   }

   /**
    * Each DoubleCheck.lazy wrapper calls its provider at most once, on its first get, and keeps
    * the result, so a repository that is never used is never created.
    */
   @Override
   public Object get() {
      // Both repositories go through DoubleCheck.lazy instead of get(), while the dispatchers
      // are resolved immediately.
      Lazy entryRepository = DoubleCheck.lazy(this.entryRepositoryProvider);
      Lazy filterRepository = DoubleCheck.lazy(this.filterRepositoryProvider);
      CoroutineDispatchers dispatchers = this.dispatchersProvider.get();
      return new ObserveEntryFilters(entryRepository, filterRepository, dispatchers);
   }
}
