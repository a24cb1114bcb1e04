package teldeza;

public final class GroupObserverFactory implements Provider2 {
  public final ValueProvider<EntryDao> entryDaoProvider;

  public final ValueProvider<CoroutineDispatchers> dispatchersProvider;

  public GroupObserverFactory(ValueProvider<EntryDao> entryDaoProvider,
      ValueProvider<CoroutineDispatchers> dispatchersProvider) {
    this.entryDaoProvider = entryDaoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Creates a new GroupObserver per call, with freshly fetched dependencies.
   */
  @Override
  public Object get() {
    return new GroupObserver(entryDaoProvider.get(), dispatchersProvider.get());
  }

}
