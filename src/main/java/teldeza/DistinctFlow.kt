/*
 * Re-emits upstream values, skipping each one whose selected key is equivalent to the key of the
 * last emitted value; the first value always passes.
 */
@file:OptIn(InternalCoroutinesApi::class)

package teldeza

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class DistinctFlow<T>(
    private val upstream: Flow<T>,
    @JvmField val keySelector: (T) -> Any?,
    @JvmField val areEquivalent: (Any?, Any?) -> Boolean,
) : Flow<T> {
    private val uninitialized = Any()

    override suspend fun collect(collector: FlowCollector<T>) {
        // A private sentinel starts each collect call, so even a null first key is emitted; the
        // state is not shared between collectors.
        var previousKey: Any? = uninitialized

        upstream.collect { value ->
            val key = keySelector(value)

            if (previousKey === uninitialized || !areEquivalent(previousKey, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
