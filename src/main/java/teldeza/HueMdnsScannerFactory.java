/*
 * get builds and returns a new LocalBridgeAuthStore on every call from four dependencies, each
 * resolved from its own provider at that moment, so sharing of any dependency depends on the
 * provider supplied.
 */
package teldeza;

import javax.inject.Provider;

public final class HueMdnsScannerFactory implements Provider {
  public final Provider<EntityWriter> entityWriterProvider;

  public final Provider<BridgeAuthDao> bridgeAuthDaoProvider;

  public final Provider<TransactionRunner> transactionRunnerProvider;

  public final Provider<Logger3> loggerProvider;

  public HueMdnsScannerFactory(Provider<EntityWriter> entityWriterProvider,
      Provider<BridgeAuthDao> bridgeAuthDaoProvider, Provider<TransactionRunner> transactionRunnerProvider,
      Provider<Logger3> loggerProvider) {
    this.entityWriterProvider = entityWriterProvider;
    this.bridgeAuthDaoProvider = bridgeAuthDaoProvider;
    this.transactionRunnerProvider = transactionRunnerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order:
    // entity writer, bridge auth DAO, transaction runner, logger.
    return new LocalBridgeAuthStore(entityWriterProvider.get(), bridgeAuthDaoProvider.get(), transactionRunnerProvider.get(), loggerProvider.get());
  }

}
