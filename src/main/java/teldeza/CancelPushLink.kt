/*
 * Stops one bridge's push-link through the repository's stopConnecting, given the bridge id, and
 * fetches the repository lazily on first use. Its scope has its own Job on the io dispatcher.
 */
package teldeza

import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Stops the push-link loop of one bridge. */
class CancelPushLink(
    private val bridgeRepository: Lazy<BridgeRepository>,
    dispatchers: CoroutineDispatchers
) : SaveUseCase<Long>() {
    override val scope = CoroutineScope(Job() + dispatchers.io)

    override suspend fun doWork(params: Long) {
        bridgeRepository.get().stopConnecting(params)
    }
}
