package teldeza;

public final class TaskManagerProvider implements Provider2 {

  public final ValueProvider<EntryDao> entryDaoProvider;
  public final ValueProvider<GroupLightJoinRepository> groupLightJoinRepositoryProvider;
  public final ValueProvider<CoroutineDispatchers> dispatchersProvider;

  public TaskManagerProvider(ValueProvider<EntryDao> entryDaoProvider, ValueProvider<GroupLightJoinRepository> groupLightJoinRepositoryProvider, ValueProvider<CoroutineDispatchers> dispatchersProvider) {
    this.entryDaoProvider = entryDaoProvider;
    this.groupLightJoinRepositoryProvider = groupLightJoinRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Object get() {
    // Each get() builds a new TaskManager from whatever the three providers return at that moment.
    return new TaskManager(entryDaoProvider.get(), groupLightJoinRepositoryProvider.get(), dispatchersProvider.get());
  }
}
