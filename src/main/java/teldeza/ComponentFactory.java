package teldeza;

/**
 * Builds a GroupOperations from twelve injected providers.
 */
public final class ComponentFactory implements Provider2 {

    public final ValueProvider<ApiResultHandler> localApiResultHandlerProvider;

    public final ValueProvider<LocalGroupStore> productionLocalGroupStoreProvider;

    public final ValueProvider<LocalLightStore> productionLocalLightStoreProvider;

    public final ValueProvider<ActionResultMapper> productionMapperProvider;

    public final ValueProvider<BridgeEventLogger> productionStateHandlerProvider;

    public final ValueProvider<BridgeApi> remoteBridgeApiProvider;

    public final ValueProvider<GroupLightJoinRepository> remoteGroupLightJoinRepositoryProvider;

    public final ValueProvider<ReturnCodeHandler> remoteReturnCodeHandlerProvider;

    public final ValueProvider<HueIdPoster> remoteUploadClipCaptureRequestIdsProvider;

    public final ValueProvider<ConnectionMonitor> remoteUseCaseProvider;

    public final ValueProvider<CoroutineDispatchers> utilDispatcherProvider;

    public final ValueProvider<Logger3> logImpl2Provider;

    /**
     * Parameter order here matches the argument order in get(), not the field declaration order.
     */
    public ComponentFactory(ValueProvider<LocalGroupStore> productionLocalGroupStoreProvider, ValueProvider<ConnectionMonitor> remoteUseCaseProvider, ValueProvider<ReturnCodeHandler> remoteReturnCodeHandlerProvider, ValueProvider<HueIdPoster> remoteUploadClipCaptureRequestIdsProvider, ValueProvider<Logger3> logImpl2Provider, ValueProvider<ApiResultHandler> localApiResultHandlerProvider, ValueProvider<GroupLightJoinRepository> remoteGroupLightJoinRepositoryProvider, ValueProvider<LocalLightStore> productionLocalLightStoreProvider, ValueProvider<BridgeApi> remoteBridgeApiProvider, ValueProvider<ActionResultMapper> productionMapperProvider, ValueProvider<BridgeEventLogger> productionStateHandlerProvider, ValueProvider<CoroutineDispatchers> utilDispatcherProvider) {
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

    @Override
    public Object get() {
        // Every call makes a new GroupOperations and asks each provider for a value at that
        // moment. Whether instances are shared is up to the providers. Arguments must follow the
        // GroupOperations constructor order.
        return new GroupOperations(this.productionLocalGroupStoreProvider.get(), this.remoteUseCaseProvider.get(), this.remoteReturnCodeHandlerProvider.get(), this.remoteUploadClipCaptureRequestIdsProvider.get(), this.logImpl2Provider.get(), this.localApiResultHandlerProvider.get(), this.remoteGroupLightJoinRepositoryProvider.get(), this.productionLocalLightStoreProvider.get(), this.remoteBridgeApiProvider.get(), this.productionMapperProvider.get(), this.productionStateHandlerProvider.get(), this.utilDispatcherProvider.get());
    }
}
