/*
 * Forwards each element received from the channel to the flow collector until the channel closes,
 * rethrowing the close cause if there is one. When consume is true, the channel is cancelled
 * afterwards, with the failure as cause if receiving or emitting threw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package teldeza

import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> emitAll(self: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) {
    // A collector that already holds a failure rethrows it before anything is received.
    if (self is ThrowingCollector) throw self.e
    var cause: Throwable? = null // passed on so the channel is cancelled with the failure
    try {
        while (true) {
            val result = channel.receiveCatching()
            if (result.isClosed) {
                // A channel closed with a cause rethrows it here, so it also becomes the cancel
                // cause. A normal close just returns.
                result.exceptionOrNull()?.let { throw it }
                return
            }
            self.emit(result.getOrThrow())
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        // This also runs on a normal return, and then the cause is null.
        if (consume) channel.cancelConsumed(cause)
    }
}
