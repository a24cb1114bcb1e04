/*
 * Turns each NotificationStatus from source into its entitled flag and emits false for null; each
 * collect collects source anew.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package teldeza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class EntitlementFlow(private val source: Flow<NotificationStatus?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {  value: NotificationStatus? ->
            collector.emit(  value?.entitled ?: false)
        }
    }
}
