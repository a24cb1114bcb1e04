/*
 * Forwards a call to collectTo on a ChannelFlow with the given ProducerScope; the file-level
 * suppressions and opt-in permit this internal coroutines API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package teldeza

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

private suspend fun <T> ChannelFlow<T>.collectTo(receiver: ProducerScope<T>) {
	collectTo(receiver)
}
