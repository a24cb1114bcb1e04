/*
 * Rebuilds the view model's light list on each emission, marking a light selected when its id is
 * in selectedIds.
 */
package teldeza

import kotlinx.coroutines.flow.FlowCollector

class LightsObserver(private val viewModel: EditGroupViewModel) : FlowCollector<List<LightEntity>> {
    override suspend fun emit(value: List<LightEntity>) {
        val selectedLights = viewModel.selectedIds
        viewModel.lightsWithState.value = value.map {
            LightItemWrapper(it, it.id in selectedLights)
        }
    }
}
