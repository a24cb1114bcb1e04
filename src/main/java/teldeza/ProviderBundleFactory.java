/*
 * Dependency injection factory that builds a SampleDataInteractor from ten providers. The
 * dispatchers are fetched eagerly on each get call. The other nine providers are wrapped with
 * DoubleCheck.lazy, so each is resolved only when the interactor first asks for it and is then
 * cached in that Lazy. Each get call returns a new interactor with its own set of Lazy wrappers.
 */
package teldeza;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class ProviderBundleFactory implements Provider {
    public final Provider<CoroutineDispatchers> dispatchersProvider;
    public final Provider<BaseDao> baseDaoProvider;
    public final Provider<BridgeAuthDao> bridgeAuthDaoProvider;
    public final Provider<LightDao> lightDaoProvider;
    public final Provider<GroupDao> groupDaoProvider;
    public final Provider<AppContext> appContextProvider;
    public final Provider<SceneDao2> sceneDaoProvider;
    public final Provider<SceneBridgeJoinDao> sceneBridgeJoinDaoProvider;
    public final Provider<SceneLightStateDao> sceneLightStateDaoProvider;
    public final Provider<HueTargetCommands> hueTargetCommandsProvider;

    public ProviderBundleFactory(final Provider<CoroutineDispatchers> dispatchersProvider, final Provider<BaseDao> baseDaoProvider, final Provider<BridgeAuthDao> bridgeAuthDaoProvider, final Provider<LightDao> lightDaoProvider, final Provider<GroupDao> groupDaoProvider, final Provider<AppContext> appContextProvider, final Provider<SceneDao2> sceneDaoProvider, final Provider<SceneBridgeJoinDao> sceneBridgeJoinDaoProvider, final Provider<SceneLightStateDao> sceneLightStateDaoProvider, final Provider<HueTargetCommands> hueTargetCommandsProvider) {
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
        // Example: if the interactor never touches the scene light state store,
        // sceneLightStateDaoProvider is never called. If it reads the light store three times,
        // lightDaoProvider is called once. The dispatchers provider is called once per get,
        // whether or not it is used.
        return new SampleDataInteractor(this.dispatchersProvider.get(), DoubleCheck.lazy(this.baseDaoProvider), DoubleCheck.lazy(this.bridgeAuthDaoProvider), DoubleCheck.lazy(this.lightDaoProvider), DoubleCheck.lazy(this.groupDaoProvider), DoubleCheck.lazy(this.appContextProvider), DoubleCheck.lazy(this.sceneDaoProvider), DoubleCheck.lazy(this.sceneBridgeJoinDaoProvider), DoubleCheck.lazy(this.sceneLightStateDaoProvider), DoubleCheck.lazy(this.hueTargetCommandsProvider));
    }
}
