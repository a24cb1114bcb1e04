package teldeza;

public final class HueMdnsScannerFactory implements Provider2 {
  public final ValueProvider<EntityWriter> entityWriterProvider;

  public final ValueProvider<BridgeAuthDao> bridgeAuthDaoProvider;

  public final ValueProvider<TransactionRunner> transactionRunnerProvider;

  public final ValueProvider<Logger3> loggerProvider;

  public HueMdnsScannerFactory(ValueProvider<EntityWriter> entityWriterProvider,
      ValueProvider<BridgeAuthDao> bridgeAuthDaoProvider, ValueProvider<TransactionRunner> transactionRunnerProvider,
      ValueProvider<Logger3> loggerProvider) {
    this.entityWriterProvider = entityWriterProvider;
    this.bridgeAuthDaoProvider = bridgeAuthDaoProvider;
    this.transactionRunnerProvider = transactionRunnerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call builds a new HueMdnsScanner and fetches every dependency from its provider at that
   * moment; nothing is cached here.
   */
  @Override
  public Object get() {
    return new HueMdnsScanner(entityWriterProvider.get(), bridgeAuthDaoProvider.get(), transactionRunnerProvider.get(), loggerProvider.get());
  }

}
