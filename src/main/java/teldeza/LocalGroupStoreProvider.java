package teldeza;

/**
 * Each get() builds a new LocalGroupStore, pulling every dependency from its provider at that
 * moment, in constructor argument order.
 */
public final class LocalGroupStoreProvider implements Provider2 {

  public final ValueProvider<GroupDao> groupDaoProvider;
  public final ValueProvider<TransactionRunner> transactionRunnerProvider;
  public final ValueProvider<EntityWriter> entityWriterProvider;
  public final ValueProvider<AppContext> appContextProvider;
  public final ValueProvider<Logger3> loggerProvider;

  public LocalGroupStoreProvider(ValueProvider<GroupDao> groupDaoProvider, ValueProvider<TransactionRunner> transactionRunnerProvider, ValueProvider<EntityWriter> entityWriterProvider, ValueProvider<AppContext> appContextProvider, ValueProvider<Logger3> loggerProvider) {
    this.groupDaoProvider = groupDaoProvider;
    this.transactionRunnerProvider = transactionRunnerProvider;
    this.entityWriterProvider = entityWriterProvider;
    this.appContextProvider = appContextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    return new LocalGroupStore(groupDaoProvider.get(), transactionRunnerProvider.get(), entityWriterProvider.get(), appContextProvider.get(), loggerProvider.get());
  }
}
