package teldeza;

import javax.inject.Provider;

/**
 * Holds four providers for sync, preferences, bridge search and logging. No instance is built
 * until a caller asks a provider for one, so these objects are created only when used.
 */
public final class LazyDependencies {
   public final Provider<SyncLightsAndGroups> syncLightsAndGroupsLazy;
   public final Provider<AppPreferences> prefManagerLazy;
   public final Provider<BridgeSearchUseCase> bridgeSearchLazy;
   public final Provider<Logger3> loggerLazy;

   public LazyDependencies(Provider<SyncLightsAndGroups> syncLightsAndGroupsLazy, Provider<AppPreferences> prefManagerLazy, Provider<BridgeSearchUseCase> bridgeSearchLazy, Provider<Logger3> loggerLazy) {
      this.syncLightsAndGroupsLazy = syncLightsAndGroupsLazy;
      this.prefManagerLazy = prefManagerLazy;
      this.bridgeSearchLazy = bridgeSearchLazy;
      this.loggerLazy = loggerLazy;
   }
}
