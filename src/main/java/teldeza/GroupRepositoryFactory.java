package teldeza;

import dagger.internal.InstanceFactory;

/**
 * Builds a new GroupRepository on every call. Whether the three dependencies are shared between
 * calls is up to their providers.
 */
public final class GroupRepositoryFactory implements InstanceFactory {
  public final ValueProvider<TransactionRunner> transactionRunnerProvider;
  public final ValueProvider<FilterFactory> filterFactoryProvider;
  public final ValueProvider<EntityWriter> entityWriterProvider;

  public GroupRepositoryFactory(ValueProvider<TransactionRunner> transactionRunnerProvider, ValueProvider<FilterFactory> filterFactoryProvider, ValueProvider<EntityWriter> entityWriterProvider) {
    this.transactionRunnerProvider = transactionRunnerProvider;
    this.filterFactoryProvider = filterFactoryProvider;
    this.entityWriterProvider = entityWriterProvider;
  }

  @Override
  public Object get() {
    TransactionRunner transactionRunner = transactionRunnerProvider.get();
    FilterFactory filterFactory = filterFactoryProvider.get();
    EntityWriter entityWriter = entityWriterProvider.get();
    return new GroupRepository(transactionRunner, filterFactory, entityWriter);
  }
}
