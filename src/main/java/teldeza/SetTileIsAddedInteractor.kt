package teldeza

import javax.inject.Provider

class SetTileIsAdded(
    private val quickTileStore: Provider<BridgeConfig>,
    dispatchers: CoroutineDispatchers
) {

    suspend operator fun invoke(params: SetTileIsAddedParams) {
        quickTileStore.get()
        throw NullPointerException()
    }
}
