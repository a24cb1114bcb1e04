package teldeza

class BridgeReadUseCase(
    private val bridgeRepository: pk0<BridgeRepository>,
    dispatchers: CoroutineDispatchers
) : UseCase<Unit>(true) {

    override val dispatcher = dispatchers.io

    override suspend fun doWork(params: Unit) {
        loadBridges()
    }

    /**
     * doWork delegates here, and this only stops the repository's bridge search.
     */
    suspend fun loadBridges() {
        bridgeRepository.get().stopBridgeSearch()
    }

}
