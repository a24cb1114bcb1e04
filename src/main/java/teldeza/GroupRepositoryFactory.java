/*
 * Dagger factory that builds a GroupRepository from a TransactionRunner, a BridgeElementFilterDao
 * and an EntityWriter, each taken from its own Provider.
 */
package teldeza;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupRepositoryFactory implements Factory {
  public final Provider<TransactionRunner> transactionRunnerProvider;
  public final Provider<BridgeElementFilterDao> filterFactoryProvider;
  public final Provider<EntityWriter> entityWriterProvider;

  public GroupRepositoryFactory(Provider<TransactionRunner> transactionRunnerProvider, Provider<BridgeElementFilterDao> filterFactoryProvider, Provider<EntityWriter> entityWriterProvider) {
    this.transactionRunnerProvider = transactionRunnerProvider;
    this.filterFactoryProvider = filterFactoryProvider;
    this.entityWriterProvider = entityWriterProvider;
  }

  @Override
  public Object get() {
    TransactionRunner transactionRunner = transactionRunnerProvider.get();
    BridgeElementFilterDao filterFactory = filterFactoryProvider.get();
    EntityWriter entityWriter = entityWriterProvider.get();
    return new GroupRepository(transactionRunner, filterFactory, entityWriter);
  }
}
