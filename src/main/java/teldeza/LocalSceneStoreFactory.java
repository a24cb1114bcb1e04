package teldeza;

public final class LocalSceneStoreFactory implements Provider2 {
  public final ValueProvider<SceneDao2> sceneDaoProvider;

  public final ValueProvider<TransactionRunner> transactionRunnerProvider;

  public final ValueProvider<SceneBridgeJoinDao> sceneBridgeJoinDaoProvider;

  public final ValueProvider<SceneLightStateDao> sceneLightStateDaoProvider;

  public final ValueProvider<LightDao> lightDaoProvider;

  public final ValueProvider<EntityWriter> entityWriterProvider;

  public final ValueProvider<HueTargetCommands> hueTargetCommandsProvider;

  public final ValueProvider<Logger3> loggerProvider;

  /**
   * The providers are stored unresolved; nothing is fetched until get is called.
   */
  public LocalSceneStoreFactory(ValueProvider<SceneDao2> sceneDaoProvider,
      ValueProvider<TransactionRunner> transactionRunnerProvider,
      ValueProvider<SceneBridgeJoinDao> sceneBridgeJoinDaoProvider, ValueProvider<SceneLightStateDao> sceneLightStateDaoProvider,
      ValueProvider<LightDao> lightDaoProvider, ValueProvider<EntityWriter> entityWriterProvider,
      ValueProvider<HueTargetCommands> hueTargetCommandsProvider, ValueProvider<Logger3> loggerProvider) {
    this.sceneDaoProvider = sceneDaoProvider;
    this.transactionRunnerProvider = transactionRunnerProvider;
    this.sceneBridgeJoinDaoProvider = sceneBridgeJoinDaoProvider;
    this.sceneLightStateDaoProvider = sceneLightStateDaoProvider;
    this.lightDaoProvider = lightDaoProvider;
    this.entityWriterProvider = entityWriterProvider;
    this.hueTargetCommandsProvider = hueTargetCommandsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Builds a new LocalSceneStore on every call. The dependencies are passed by position, so their
   * order here must match the LocalSceneStore constructor.
   */
  @Override
  public Object get() {
    return new LocalSceneStore(sceneDaoProvider.get(), transactionRunnerProvider.get(), sceneBridgeJoinDaoProvider.get(), sceneLightStateDaoProvider.get(), lightDaoProvider.get(), entityWriterProvider.get(), hueTargetCommandsProvider.get(), loggerProvider.get());
  }

}
