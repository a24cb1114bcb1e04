/*
 * Adapts an Iterable into a cold Flow that emits its elements in iteration order on each collect,
 * suspending on every emit.
 */
@file:OptIn(InternalCoroutinesApi::class)

package teldeza

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IterableFlow<T>(private val iterable: Iterable<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        for (value in iterable) {
            collector.emit(value)
        }
    }
}
