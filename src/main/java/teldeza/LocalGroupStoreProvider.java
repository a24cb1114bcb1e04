/*
 * Builds a new LocalGroupStore on every get call, with nothing cached here. Each call resolves the
 * DAO, transaction runner, entity writer, app context and logger from their own providers at that
 * moment. Whether those are shared or fresh instances therefore depends only on how the injected
 * providers are scoped.
 */
package teldeza;

import javax.inject.Provider;

public final class LocalGroupStoreProvider implements Provider {

  public final Provider<GroupDao> groupDaoProvider;
  public final Provider<TransactionRunner> transactionRunnerProvider;
  public final Provider<EntityWriter> entityWriterProvider;
  public final Provider<AppContext> appContextProvider;
  public final Provider<Logger3> loggerProvider;

  public LocalGroupStoreProvider(Provider<GroupDao> groupDaoProvider, Provider<TransactionRunner> transactionRunnerProvider, Provider<EntityWriter> entityWriterProvider, Provider<AppContext> appContextProvider, Provider<Logger3> loggerProvider) {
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
