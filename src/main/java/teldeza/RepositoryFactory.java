/*
 * Builds a new HueConnectionManager on each get() from the module and nine providers. It first
 * fetches the preferences, bridge list use case, dispatchers, logger, service factories and
 * connection triggers directly, and wraps the two DAO providers in LazyValue. It then null-checks
 * every value and passes the nine dependencies to the constructor. The constructor only stores the
 * providers and calls none of them.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import javax.inject.Provider;

public final class RepositoryFactory implements ProviderFactory {

   /**
    * Only null-checked in get(); it is not passed to HueConnectionManager.
    */
   public final ModuleInfo module;

   public final Provider<AppPreferences> prefsProvider;

   /**
    * Its value is checked and passed under the name observeBridgesAndAuths.
    */
   public final Provider<LocalBridgeListUseCase> bridgesAndAuthsProvider;

   public final Provider<CoroutineDispatchers> dispatchersProvider;

   public final Provider<BaseDao> bridgeDaoProvider;

   public final Provider<BridgeAuthDao> bridgeAuthDaoProvider;

   public final Provider<Logger3> loggerProvider;

   public final Provider<BridgeService.BridgeServiceFactory> bridgeServiceFactoryProvider;

   public final Provider<BridgeConfigService.BridgeConfigServiceFactory> bridgeConfigServiceFactoryProvider;

   public final Provider<HueConnectionTriggers> connectionTriggersProvider;

   public RepositoryFactory(ModuleInfo module,
                            Provider<AppPreferences> prefsProvider,
                            Provider<LocalBridgeListUseCase> bridgesAndAuthsProvider,
                            Provider<CoroutineDispatchers> dispatchersProvider,
                            Provider<BaseDao> bridgeDaoProvider,
                            Provider<BridgeAuthDao> bridgeAuthDaoProvider,
                            Provider<Logger3> loggerProvider,
                            Provider<BridgeService.BridgeServiceFactory> bridgeServiceFactoryProvider,
                            Provider<BridgeConfigService.BridgeConfigServiceFactory> bridgeConfigServiceFactoryProvider,
                            Provider<HueConnectionTriggers> connectionTriggersProvider) {
      this.module = module;
      this.prefsProvider = prefsProvider;
      this.bridgesAndAuthsProvider = bridgesAndAuthsProvider;
      this.dispatchersProvider = dispatchersProvider;
      this.bridgeDaoProvider = bridgeDaoProvider;
      this.bridgeAuthDaoProvider = bridgeAuthDaoProvider;
      this.loggerProvider = loggerProvider;
      this.bridgeServiceFactoryProvider = bridgeServiceFactoryProvider;
      this.bridgeConfigServiceFactoryProvider = bridgeConfigServiceFactoryProvider;
      this.connectionTriggersProvider = connectionTriggersProvider;
   }

   @Override
   public Object get() {
      ModuleInfo module = this.module;
      AppPreferences prefs = this.prefsProvider.get();
      LocalBridgeListUseCase observeBridgesAndAuths = this.bridgesAndAuthsProvider.get();
      CoroutineDispatchers dispatchers = this.dispatchersProvider.get();
      // the DAOs are handed over lazily
      LazyValue bridgeDao = LazyProviders.lazy(this.bridgeDaoProvider);
      LazyValue bridgeAuthDao = LazyProviders.lazy(this.bridgeAuthDaoProvider);
      Logger3 logger = this.loggerProvider.get();
      BridgeService.BridgeServiceFactory bridgeServiceFactory = this.bridgeServiceFactoryProvider.get();
      BridgeConfigService.BridgeConfigServiceFactory bridgeConfigServiceFactory = this.bridgeConfigServiceFactoryProvider.get();
      HueConnectionTriggers connectionTriggers = this.connectionTriggersProvider.get();
      // Throws NullPointerException when the module is null.
      Objects.requireNonNull(module);
      Intrinsics.checkNotNullParameter(prefs, "prefs");
      Intrinsics.checkNotNullParameter(observeBridgesAndAuths, "observeBridgesAndAuths");
      Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
      Intrinsics.checkNotNullParameter(bridgeDao, "bridgeDao");
      Intrinsics.checkNotNullParameter(bridgeAuthDao, "bridgeAuthDao");
      Intrinsics.checkNotNullParameter(logger, "logger");
      Intrinsics.checkNotNullParameter(bridgeServiceFactory, "bridgeServiceFactory");
      Intrinsics.checkNotNullParameter(bridgeConfigServiceFactory, "bridgeConfigServiceFactory");
      Intrinsics.checkNotNullParameter(connectionTriggers, "connectionTriggers");
      // The arguments follow the order in which the providers were read; this order must stay in
      // step with HueConnectionManager's constructor parameters.
      return new HueConnectionManager(
         prefs, observeBridgesAndAuths, dispatchers, bridgeDao, bridgeAuthDao, logger, bridgeServiceFactory, bridgeConfigServiceFactory, connectionTriggers
      );
   }
}
