/*
 * Relays a ChannelFlow into a FlowCollector, running the flow's producer in the scope the caller
 * passes.
 */
@file:OptIn(InternalCoroutinesApi::class)

package teldeza

import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ChannelFlowCollector<T>(
  private val collector: FlowCollector<T>,
  private val flow: ChannelFlow<T>
) {
  suspend fun collect(scope: CoroutineScope) {
    // Suspends until the producer's channel closes.
    collector.emitAll(flow.produceImpl(scope))
  }
}
