/*
 * Holds twelve providers and wires them into a repository on demand. The providers cover local
 * group and light stores, the remote bridge API and join repository, handlers for return codes and
 * API results, a mapper, an event logger, an id poster, a connection monitor, dispatchers and a
 * logger. The constructor only stores the providers, so a dependency that cannot be produced
 * causes no failure until get is called. All fields are public and final, so they can be read but
 * not replaced after construction.
 */
package teldeza;

import javax.inject.Provider;

/**
 * Builds a HueGroupLightRepository from twelve injected providers.
 */
public final class ComponentFactory implements Provider {

    public final Provider<ApiResultHandler> localApiResultHandlerProvider;

    public final Provider<LocalGroupStore> productionLocalGroupStoreProvider;

    public final Provider<LocalLightStore> productionLocalLightStoreProvider;

    public final Provider<ActionResultMapper> productionMapperProvider;

    public final Provider<BridgeEventLogger> productionStateHandlerProvider;

    public final Provider<BridgeApi> remoteBridgeApiProvider;

    public final Provider<GroupLightJoinRepository> remoteGroupLightJoinRepositoryProvider;

    public final Provider<ReturnCodeHandler> remoteReturnCodeHandlerProvider;

    public final Provider<HueIdPoster> remoteUploadClipCaptureRequestIdsProvider;

    public final Provider<ConnectionMonitor> remoteUseCaseProvider;

    public final Provider<CoroutineDispatchers> utilDispatcherProvider;

    public final Provider<Logger3> logImpl2Provider;

    /**
     * Parameter order matches the order in which get passes values on, not the order the fields
     * are declared. When adding or removing a dependency, keep both in step, because each slot is
     * matched by position.
     */
    public ComponentFactory(Provider<LocalGroupStore> productionLocalGroupStoreProvider, Provider<ConnectionMonitor> remoteUseCaseProvider, Provider<ReturnCodeHandler> remoteReturnCodeHandlerProvider, Provider<HueIdPoster> remoteUploadClipCaptureRequestIdsProvider, Provider<Logger3> logImpl2Provider, Provider<ApiResultHandler> localApiResultHandlerProvider, Provider<GroupLightJoinRepository> remoteGroupLightJoinRepositoryProvider, Provider<LocalLightStore> productionLocalLightStoreProvider, Provider<BridgeApi> remoteBridgeApiProvider, Provider<ActionResultMapper> productionMapperProvider, Provider<BridgeEventLogger> productionStateHandlerProvider, Provider<CoroutineDispatchers> utilDispatcherProvider) {
        this.productionLocalGroupStoreProvider = productionLocalGroupStoreProvider;
        this.remoteUseCaseProvider = remoteUseCaseProvider;
        this.remoteReturnCodeHandlerProvider = remoteReturnCodeHandlerProvider;
        this.remoteUploadClipCaptureRequestIdsProvider = remoteUploadClipCaptureRequestIdsProvider;
        this.logImpl2Provider = logImpl2Provider;
        this.localApiResultHandlerProvider = localApiResultHandlerProvider;
        this.remoteGroupLightJoinRepositoryProvider = remoteGroupLightJoinRepositoryProvider;
        this.productionLocalLightStoreProvider = productionLocalLightStoreProvider;
        this.remoteBridgeApiProvider = remoteBridgeApiProvider;
        this.productionMapperProvider = productionMapperProvider;
        this.productionStateHandlerProvider = productionStateHandlerProvider;
        this.utilDispatcherProvider = utilDispatcherProvider;
    }

    /**
     * Implements the raw Provider type, so get returns Object and callers must cast the result to
     * HueGroupLightRepository.
     */
    @Override
    public Object get() {
        // Every call makes a new HueGroupLightRepository and asks each provider for a value at that
        // moment. Whether instances are shared is up to the providers. Arguments must follow the
        // HueGroupLightRepository constructor order.
        return new HueGroupLightRepository(this.productionLocalGroupStoreProvider.get(), this.remoteUseCaseProvider.get(), this.remoteReturnCodeHandlerProvider.get(), this.remoteUploadClipCaptureRequestIdsProvider.get(), this.logImpl2Provider.get(), this.localApiResultHandlerProvider.get(), this.remoteGroupLightJoinRepositoryProvider.get(), this.productionLocalLightStoreProvider.get(), this.remoteBridgeApiProvider.get(), this.productionMapperProvider.get(), this.productionStateHandlerProvider.get(), this.utilDispatcherProvider.get());
    }
}
