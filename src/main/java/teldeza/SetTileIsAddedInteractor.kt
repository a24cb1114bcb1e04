package teldeza

class SetTileIsAdded(
    private val quickTileStore: Provider2<BridgeConfig>,
    dispatchers: CoroutineDispatchers
) {

    suspend operator fun invoke(params: SetTileIsAddedParams) {
        quickTileStore.get()
        throw NullPointerException()
    }
}
