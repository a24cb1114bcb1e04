/*
 * Dependency-injection provider that builds a new BridgeDiscoverySyncer on each get() call. It
 * takes an entity writer, a DAO, a transaction runner and a logger from its four injected
 * providers.
 */
package teldeza;

import javax.inject.Provider;

public final class DataBundleProvider implements Provider {
	public final Provider<EntityWriter> lightingProvider;
	public final Provider<BaseDao> sceneProvider;
	public final Provider<TransactionRunner> groupProvider;
	public final Provider<Logger3> loggerProvider;

	public DataBundleProvider(Provider<EntityWriter> lightingProvider, Provider<BaseDao> sceneProvider,
			Provider<TransactionRunner> groupProvider, Provider<Logger3> loggerProvider) {
		this.lightingProvider = lightingProvider;
		this.sceneProvider = sceneProvider;
		this.groupProvider = groupProvider;
		this.loggerProvider = loggerProvider;
	}

	/**
	 * Each call asks every provider again, so whether syncers share their collaborators depends on
	 * how those providers are scoped.
	 */
	@Override
	public Object get() {
		EntityWriter entityWriter = this.lightingProvider.get();
		BaseDao baseDao = this.sceneProvider.get();
		TransactionRunner transactionRunner = this.groupProvider.get();
		Logger3 logger = this.loggerProvider.get();
		return new BridgeDiscoverySyncer(entityWriter, baseDao, transactionRunner, logger);
	}
}
