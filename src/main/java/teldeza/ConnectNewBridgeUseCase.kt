package teldeza

import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Reads the bridge at an address given by hand and stores it. */
class ConnectNewBridgeUseCase(
    private val bridgeRepository: Lazy<BridgeRepository>,
    dispatchers: CoroutineDispatchers
) : SaveUseCase<ConnectNewBridgeUseCase.Params>() {
    override val scope = CoroutineScope(Job() + dispatchers.io)

    override suspend fun doWork(params: Params) {
        bridgeRepository.get().connectToNewBridge(params.ip, true)
    }

    data class Params(val ip: String)
}
