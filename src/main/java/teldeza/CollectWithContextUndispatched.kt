@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package teldeza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

// Block that collects the upstream of the operator into the given collector
internal fun <T> ChannelFlowOperator<*, T>.collectWithContextUndispatched(): suspend (FlowCollector<T>) -> Unit =
    { collector -> flowCollect(collector) }
