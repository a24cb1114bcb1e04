package teldeza;

/**
 * Builds a new DeleteBridges on every get(), keeping only providers rather than resolved
 * instances.
 */
public final class DependencyFactory implements InstanceFactory {
    public final ValueProvider<AppContext> appContextProvider;
    public final ValueProvider<BridgeRepository> bridgeRepositoryProvider;
    public final ValueProvider<BridgeConfig> bridgeConfigProvider;
    public final ValueProvider<BaseDao> bridgeDaoProvider;
    public final ValueProvider<CoroutineDispatchers> dispatchersProvider;
    public final ValueProvider<FilterDao> filterDaoProvider;
    public final ValueProvider<GroupDao> groupDaoProvider;
    public final ValueProvider<LocalDataStore> localDataStoreProvider;
    public final ValueProvider<LightDao> lightDaoProvider;
    public final ValueProvider<Logger> loggerProvider;
    public final ValueProvider<SceneDao> sceneDaoProvider;
    public final ValueProvider<SceneBridgeJoinDao> sceneBridgeJoinDaoProvider;
    public final ValueProvider<SceneLightStateDao> sceneLightStateDaoProvider;
    public final ValueProvider<TransactionRunner> transactionRunnerProvider;

    /**
     * Parameter order differs from field declaration order; create() and get() follow this
     * constructor order, not the field order.
     */
    public DependencyFactory(ValueProvider<BaseDao> bridgeDaoProvider, ValueProvider<SceneBridgeJoinDao> sceneBridgeJoinDaoProvider, ValueProvider<SceneDao> sceneDaoProvider, ValueProvider<GroupDao> groupDaoProvider, ValueProvider<LightDao> lightDaoProvider, ValueProvider<BridgeRepository> bridgeRepositoryProvider, ValueProvider<AppContext> appContextProvider, ValueProvider<SceneLightStateDao> sceneLightStateDaoProvider, ValueProvider<FilterDao> filterDaoProvider, ValueProvider<LocalDataStore> localDataStoreProvider, ValueProvider<TransactionRunner> transactionRunnerProvider, ValueProvider<BridgeConfig> bridgeConfigProvider, ValueProvider<Logger> loggerProvider, ValueProvider<CoroutineDispatchers> dispatchersProvider) {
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
     * Arguments are passed positionally in constructor order; every provider has a distinct type
     * argument, so swapping two would not compile.
     */
    public static DependencyFactory create(ValueProvider<BaseDao> valueProvider, ValueProvider<SceneBridgeJoinDao> valueProvider2, ValueProvider<SceneDao> valueProvider3, ValueProvider<GroupDao> valueProvider4, ValueProvider<LightDao> valueProvider5, ValueProvider<BridgeRepository> valueProvider6, ValueProvider<AppContext> valueProvider7, ValueProvider<SceneLightStateDao> valueProvider8, ValueProvider<FilterDao> valueProvider9, ValueProvider<LocalDataStore> valueProvider10, ValueProvider<TransactionRunner> valueProvider11, ValueProvider<BridgeConfig> valueProvider12, ValueProvider<Logger> valueProvider13, ValueProvider<CoroutineDispatchers> valueProvider14) {
        return new DependencyFactory(valueProvider, valueProvider2, valueProvider3, valueProvider4, valueProvider5, valueProvider6, valueProvider7, valueProvider8, valueProvider9, valueProvider10, valueProvider11, valueProvider12, valueProvider13, valueProvider14);
    }

    @Override
    public Object get() {
        // Ten dependencies are handed over wrapped by ProviderUtils.lazy, while the transaction
        // runner, logger and dispatchers are taken with get() immediately, so those three are
        // resolved each time this factory's get() runs. Argument order must match the
        // DeleteBridges constructor.
        return new DeleteBridges(ProviderUtils.lazy(this.bridgeDaoProvider), ProviderUtils.lazy(this.sceneBridgeJoinDaoProvider), ProviderUtils.lazy(this.sceneDaoProvider), ProviderUtils.lazy(this.groupDaoProvider), ProviderUtils.lazy(this.lightDaoProvider), ProviderUtils.lazy(this.bridgeRepositoryProvider), ProviderUtils.lazy(this.appContextProvider), ProviderUtils.lazy(this.sceneLightStateDaoProvider), ProviderUtils.lazy(this.filterDaoProvider), ProviderUtils.lazy(this.localDataStoreProvider), this.transactionRunnerProvider.get(), ProviderUtils.lazy(this.bridgeConfigProvider), this.loggerProvider.get(), this.dispatchersProvider.get());
    }
}
