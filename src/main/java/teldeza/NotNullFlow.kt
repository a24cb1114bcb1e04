/*
 * Wraps a flow of nullable values so that collectors receive only the non-null ones, with each
 * collection passing through a collector that drops nulls.
 */
@file:OptIn(InternalCoroutinesApi::class)

package teldeza

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Filters null from a flow decorator */
class NotNullFlow<out T : Any>(private val upstream: Flow<T?>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(NotNullFlowCollector(collector))
    }

    class NotNullFlowCollector<in T : Any?>(private val downstream: FlowCollector<T>) :
        FlowCollector<T?> {
        override suspend fun emit(value: T?) {
            // Nulls are skipped silently.
            if (value != null) downstream.emit(value)
        }
    }
}
