package teldeza;

public final class ProviderBundleFactory implements Provider2 {
    public final ValueProvider<CoroutineDispatchers> dispatchersProvider;
    public final ValueProvider<BaseDao> baseDaoProvider;
    public final ValueProvider<BridgeAuthDao> bridgeAuthDaoProvider;
    public final ValueProvider<LightDao> lightDaoProvider;
    public final ValueProvider<GroupDao> groupDaoProvider;
    public final ValueProvider<AppContext> appContextProvider;
    public final ValueProvider<SceneDao2> sceneDaoProvider;
    public final ValueProvider<SceneBridgeJoinDao> sceneBridgeJoinDaoProvider;
    public final ValueProvider<SceneLightStateDao> sceneLightStateDaoProvider;
    public final ValueProvider<HueTargetCommands> hueTargetCommandsProvider;

    public ProviderBundleFactory(final ValueProvider<CoroutineDispatchers> dispatchersProvider, final ValueProvider<BaseDao> baseDaoProvider, final ValueProvider<BridgeAuthDao> bridgeAuthDaoProvider, final ValueProvider<LightDao> lightDaoProvider, final ValueProvider<GroupDao> groupDaoProvider, final ValueProvider<AppContext> appContextProvider, final ValueProvider<SceneDao2> sceneDaoProvider, final ValueProvider<SceneBridgeJoinDao> sceneBridgeJoinDaoProvider, final ValueProvider<SceneLightStateDao> sceneLightStateDaoProvider, final ValueProvider<HueTargetCommands> hueTargetCommandsProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.baseDaoProvider = baseDaoProvider;
        this.bridgeAuthDaoProvider = bridgeAuthDaoProvider;
        this.lightDaoProvider = lightDaoProvider;
        this.groupDaoProvider = groupDaoProvider;
        this.appContextProvider = appContextProvider;
        this.sceneDaoProvider = sceneDaoProvider;
        this.sceneBridgeJoinDaoProvider = sceneBridgeJoinDaoProvider;
        this.sceneLightStateDaoProvider = sceneLightStateDaoProvider;
        this.hueTargetCommandsProvider = hueTargetCommandsProvider;
    }

    @Override
    public Object get() {
        return new SampleDataInteractor(this.dispatchersProvider.get(), ProviderUtils.lazy(this.baseDaoProvider), ProviderUtils.lazy(this.bridgeAuthDaoProvider), ProviderUtils.lazy(this.lightDaoProvider), ProviderUtils.lazy(this.groupDaoProvider), ProviderUtils.lazy(this.appContextProvider), ProviderUtils.lazy(this.sceneDaoProvider), ProviderUtils.lazy(this.sceneBridgeJoinDaoProvider), ProviderUtils.lazy(this.sceneLightStateDaoProvider), ProviderUtils.lazy(this.hueTargetCommandsProvider));
    }
}
