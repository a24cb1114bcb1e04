package teldeza;

/**
 * Each get builds a new BridgeDiscoverySyncer from the four provider values, passed in the order
 * the fields are declared.
 */
public final class DataBundleProvider implements Provider2 {
	public final ValueProvider<EntityWriter> lightingProvider;
	public final ValueProvider<BaseDao> sceneProvider;
	public final ValueProvider<TransactionRunner> groupProvider;
	public final ValueProvider<Logger3> loggerProvider;

	public DataBundleProvider(ValueProvider<EntityWriter> lightingProvider, ValueProvider<BaseDao> sceneProvider,
			ValueProvider<TransactionRunner> groupProvider, ValueProvider<Logger3> loggerProvider) {
		this.lightingProvider = lightingProvider;
		this.sceneProvider = sceneProvider;
		this.groupProvider = groupProvider;
		this.loggerProvider = loggerProvider;
	}

	@Override
	public Object get() {
		// All four dependencies are fetched again on every call.
		EntityWriter entityWriter = this.lightingProvider.get();
		BaseDao baseDao = this.sceneProvider.get();
		TransactionRunner transactionRunner = this.groupProvider.get();
		Logger3 logger = this.loggerProvider.get();
		return new BridgeDiscoverySyncer(entityWriter, baseDao, transactionRunner, logger);
	}
}
