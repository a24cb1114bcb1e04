package teldeza

import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T : Any> : Flow<T> {

    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // The block of the flow runs against the safe collector
            (this as SafeFlow<T>).block(safeCollector)
        } finally {
            // Runs even if the block throws or is cancelled, so the collector is always released.
            safeCollector.releaseIntercepted()
        }
    }
}
