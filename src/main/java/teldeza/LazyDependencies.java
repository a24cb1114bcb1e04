package teldeza;

/**
 * Holds the four dependencies as providers. The constructor only stores them and never reads a
 * value.
 */
public final class LazyDependencies {
   public final ValueProvider<SyncLightsAndGroups> syncLightsAndGroupsLazy;
   public final ValueProvider<PrefManager> prefManagerLazy;
   public final ValueProvider<BridgeSearchUseCase> bridgeSearchLazy;
   public final ValueProvider<Logger3> loggerLazy;

   public LazyDependencies(ValueProvider<SyncLightsAndGroups> syncLightsAndGroupsLazy, ValueProvider<PrefManager> prefManagerLazy, ValueProvider<BridgeSearchUseCase> bridgeSearchLazy, ValueProvider<Logger3> loggerLazy) {
      this.syncLightsAndGroupsLazy = syncLightsAndGroupsLazy;
      this.prefManagerLazy = prefManagerLazy;
      this.bridgeSearchLazy = bridgeSearchLazy;
      this.loggerLazy = loggerLazy;
   }
}
