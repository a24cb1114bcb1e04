/*
 * Suspending flat-map step that maps an enabled flag to a flow of group lists and forwards every
 * emission to the collector.
 */
package teldeza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ObserveGroupsFlatMapContinuation(val flatMapClass: ObserveEnabledConnectedGroupsWithLights) : suspend (FlowCollector<List<Group>>, Boolean) -> Unit
{
    override suspend fun invoke(flowCollector: FlowCollector<List<Group>>, value: Boolean)
    {
        // While disabled, a single empty list is emitted
        val flow = when (!value)
        {
            true -> flowOf(emptyList<Group>())
            false ->
            {
                // Debouncing by 1000 ms means a burst of connection-state changes yields only the
                // last one after a second of quiet.
                val connectionStateMonitorflow = flatMapClass.connectionStateProvider.get().connectionStateObservable().debounce(1000L)
                transformFlow(connectionStateMonitorflow, EnabledConnectedGroupsCollector(flatMapClass, null))
            }
        }
        flowCollector.emitAll(flow)
    }

}
