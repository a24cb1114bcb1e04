/*
 * Dagger-style factory that holds fourteen providers and builds a new DeleteBridges use case from
 * them on each get(). The static create method and the constructor only store the providers, and
 * no dependency is resolved until get() runs. Most dependencies reach DeleteBridges as Lazy
 * wrappers. The DAOs, repository, context, data store and bridge config are therefore resolved
 * only if the use case asks for them.
 */
package teldeza;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class DependencyFactory implements InstanceFactory {
    /**
     * Fields are declared in a different order from the constructor parameters; only the
     * constructor's order matters to callers.
     */
    public final Provider<AppContext> appContextProvider;
    public final Provider<BridgeRepository> bridgeRepositoryProvider;
    public final Provider<BridgeConfig> bridgeConfigProvider;
    public final Provider<BaseDao> bridgeDaoProvider;
    public final Provider<CoroutineDispatchers> dispatchersProvider;
    public final Provider<FilterDao> filterDaoProvider;
    public final Provider<GroupDao> groupDaoProvider;
    public final Provider<LocalDataStore> localDataStoreProvider;
    public final Provider<LightDao> lightDaoProvider;
    public final Provider<Logger> loggerProvider;
    public final Provider<SceneDao> sceneDaoProvider;
    public final Provider<SceneBridgeJoinDao> sceneBridgeJoinDaoProvider;
    public final Provider<SceneLightStateDao> sceneLightStateDaoProvider;
    public final Provider<TransactionRunner> transactionRunnerProvider;

    /**
     * Each parameter is stored in the field of the same name. Callers pass providers in this
     * order, from the bridge DAO first to the dispatchers last.
     */
    public DependencyFactory(Provider<BaseDao> bridgeDaoProvider, Provider<SceneBridgeJoinDao> sceneBridgeJoinDaoProvider, Provider<SceneDao> sceneDaoProvider, Provider<GroupDao> groupDaoProvider, Provider<LightDao> lightDaoProvider, Provider<BridgeRepository> bridgeRepositoryProvider, Provider<AppContext> appContextProvider, Provider<SceneLightStateDao> sceneLightStateDaoProvider, Provider<FilterDao> filterDaoProvider, Provider<LocalDataStore> localDataStoreProvider, Provider<TransactionRunner> transactionRunnerProvider, Provider<BridgeConfig> bridgeConfigProvider, Provider<Logger> loggerProvider, Provider<CoroutineDispatchers> dispatchersProvider) {
        this.bridgeDaoProvider = bridgeDaoProvider;
        this.sceneBridgeJoinDaoProvider = sceneBridgeJoinDaoProvider;
        this.sceneDaoProvider = sceneDaoProvider;
        this.groupDaoProvider = groupDaoProvider;
        this.lightDaoProvider = lightDaoProvider;
        this.bridgeRepositoryProvider = bridgeRepositoryProvider;
        this.appContextProvider = appContextProvider;
        this.sceneLightStateDaoProvider = sceneLightStateDaoProvider;
        this.filterDaoProvider = filterDaoProvider;
        this.localDataStoreProvider = localDataStoreProvider;
        this.transactionRunnerProvider = transactionRunnerProvider;
        this.bridgeConfigProvider = bridgeConfigProvider;
        this.loggerProvider = loggerProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    /**
     * Forwards its fourteen arguments unchanged and in the same order to the constructor. So
     * valueProvider is the bridge DAO provider and valueProvider14 is the dispatchers provider.
     */
    public static DependencyFactory create(Provider<BaseDao> valueProvider, Provider<SceneBridgeJoinDao> valueProvider2, Provider<SceneDao> valueProvider3, Provider<GroupDao> valueProvider4, Provider<LightDao> valueProvider5, Provider<BridgeRepository> valueProvider6, Provider<AppContext> valueProvider7, Provider<SceneLightStateDao> valueProvider8, Provider<FilterDao> valueProvider9, Provider<LocalDataStore> valueProvider10, Provider<TransactionRunner> valueProvider11, Provider<BridgeConfig> valueProvider12, Provider<Logger> valueProvider13, Provider<CoroutineDispatchers> valueProvider14) {
        return new DependencyFactory(valueProvider, valueProvider2, valueProvider3, valueProvider4, valueProvider5, valueProvider6, valueProvider7, valueProvider8, valueProvider9, valueProvider10, valueProvider11, valueProvider12, valueProvider13, valueProvider14);
    }

    /**
     * DoubleCheck.lazy gives each DeleteBridges its own Lazy per dependency, which calls the
     * provider on its first get() and reuses that value afterwards. Two instances built by two
     * calls here share no lazily resolved value unless the provider itself is scoped.
     */
    @Override
    public Object get() {
        // Ten dependencies are handed over wrapped by DoubleCheck.lazy, while the transaction
        // runner, logger and dispatchers are taken with get() immediately, so those three are
        // resolved each time this factory's get() runs. Argument order must match the
        // DeleteBridges constructor.
        return new DeleteBridges(DoubleCheck.lazy(this.bridgeDaoProvider), DoubleCheck.lazy(this.sceneBridgeJoinDaoProvider), DoubleCheck.lazy(this.sceneDaoProvider), DoubleCheck.lazy(this.groupDaoProvider), DoubleCheck.lazy(this.lightDaoProvider), DoubleCheck.lazy(this.bridgeRepositoryProvider), DoubleCheck.lazy(this.appContextProvider), DoubleCheck.lazy(this.sceneLightStateDaoProvider), DoubleCheck.lazy(this.filterDaoProvider), DoubleCheck.lazy(this.localDataStoreProvider), this.transactionRunnerProvider.get(), DoubleCheck.lazy(this.bridgeConfigProvider), this.loggerProvider.get(), this.dispatchersProvider.get());
    }
}
