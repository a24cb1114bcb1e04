/*
 * Builds a new LocalSceneStore on every get from eight dependencies, each taken from its own
 * provider at that call, so whether an instance is shared depends on the provider passed in.
 * Nothing is resolved at construction; the providers are only stored. The raw Provider makes get
 * return Object, which callers must cast.
 */
package teldeza;

import javax.inject.Provider;

public final class LocalSceneStoreFactory implements Provider {
  public final Provider<SceneDao2> sceneDaoProvider;

  public final Provider<TransactionRunner> transactionRunnerProvider;

  public final Provider<SceneBridgeJoinDao> sceneBridgeJoinDaoProvider;

  public final Provider<SceneLightStateDao> sceneLightStateDaoProvider;

  public final Provider<LightDao> lightDaoProvider;

  public final Provider<EntityWriter> entityWriterProvider;

  public final Provider<HueTargetCommands> hueTargetCommandsProvider;

  public final Provider<Logger3> loggerProvider;

  public LocalSceneStoreFactory(Provider<SceneDao2> sceneDaoProvider,
      Provider<TransactionRunner> transactionRunnerProvider,
      Provider<SceneBridgeJoinDao> sceneBridgeJoinDaoProvider, Provider<SceneLightStateDao> sceneLightStateDaoProvider,
      Provider<LightDao> lightDaoProvider, Provider<EntityWriter> entityWriterProvider,
      Provider<HueTargetCommands> hueTargetCommandsProvider, Provider<Logger3> loggerProvider) {
    this.sceneDaoProvider = sceneDaoProvider;
    this.transactionRunnerProvider = transactionRunnerProvider;
    this.sceneBridgeJoinDaoProvider = sceneBridgeJoinDaoProvider;
    this.sceneLightStateDaoProvider = sceneLightStateDaoProvider;
    this.lightDaoProvider = lightDaoProvider;
    this.entityWriterProvider = entityWriterProvider;
    this.hueTargetCommandsProvider = hueTargetCommandsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    // Java evaluates these arguments left to right, so the providers are queried in the listed
    // order and the first one that throws stops the rest; the order must match the LocalSceneStore
    // constructor.
    return new LocalSceneStore(sceneDaoProvider.get(), transactionRunnerProvider.get(), sceneBridgeJoinDaoProvider.get(), sceneLightStateDaoProvider.get(), lightDaoProvider.get(), entityWriterProvider.get(), hueTargetCommandsProvider.get(), loggerProvider.get());
  }

}
