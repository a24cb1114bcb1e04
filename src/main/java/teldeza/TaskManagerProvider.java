/*
 * Creates a fresh TaskManager on each get call, with nothing cached here. The entry DAO,
 * group-light join repository and coroutine dispatchers are each pulled from their own provider at
 * that moment, so any scoping comes from those providers.
 */
package teldeza;

import javax.inject.Provider;

public final class TaskManagerProvider implements Provider {

  public final Provider<EntryDao> entryDaoProvider;
  public final Provider<GroupLightJoinRepository> groupLightJoinRepositoryProvider;
  public final Provider<CoroutineDispatchers> dispatchersProvider;

  public TaskManagerProvider(Provider<EntryDao> entryDaoProvider, Provider<GroupLightJoinRepository> groupLightJoinRepositoryProvider, Provider<CoroutineDispatchers> dispatchersProvider) {
    this.entryDaoProvider = entryDaoProvider;
    this.groupLightJoinRepositoryProvider = groupLightJoinRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    return new TaskManager(entryDaoProvider.get(), groupLightJoinRepositoryProvider.get(), dispatchersProvider.get());
  }
}
