/*
 * On the io dispatcher, each run fetches the bridge repository lazily and asks it to stop its
 * bridge search.
 */
package teldeza

import dagger.Lazy

class BridgeReadUseCase(
    private val bridgeRepository: Lazy<BridgeRepository>,
    dispatchers: CoroutineDispatchers
) : UseCase<Unit, Unit>(true) {

    override val dispatcher = dispatchers.io

    override suspend fun doWork(params: Unit) {
        loadBridges()
    }

    suspend fun loadBridges() {
        bridgeRepository.get().stopBridgeSearch()
    }

}
