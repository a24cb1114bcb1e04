/*
 * Keeps the lights offered for selection and a flag for whether more than one distinct light is
 * selected. On creation it collects the use case's flow and maps each light to an inactive
 * `FilterOption` named by `name` or else `hueId`. It then starts the use case with `run(Unit)`.
 */
package teldeza

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect

class ChooseLightsViewModel(
    observeLights: HueLightUseCase,
) : BaseViewModel2() {

    class LightsUpdater(private val vm: ChooseLightsViewModel) {
        fun accept(value: List<AbstractEntity>) {
            // `postValue` lets the collecting coroutine update the list from any thread.
            vm.lights.postValue(value)
        }
    }

    var lights = MutableLiveData<List<AbstractEntity>>()

    val multiLightsSelected = MutableFlag(false)

    init {
        viewModelScope.launchInteractorFlow(observeLights) {
            it.collect { all ->
                @Suppress("UNCHECKED_CAST")
                LightsUpdater(this).accept((all as List<LightEntity>).map { light -> FilterOption(light.id, light.name ?: light.hueId, FilterType.Lights, false) })
            }
        }
        observeLights.run(Unit)
    }

    /** A tap on a light selects or unselects it. */
    fun toggleItem(item: AbstractEntity) {
        item.active = !item.active
        refreshSelection()
    }

    /**
     * Updates [multiLightsSelected] by checking whether more than one *distinct* light is among the selected ones.
     */
    fun refreshSelection() {
        val selectedLights = lights.value?.filter { it.active }
        // Distinctness is by `timestamp`, so selected entries sharing one count once; a null list
        // gives 0 and false.
        multiLightsSelected.value = (selectedLights?.distinctBy { it.timestamp }?.size ?: 0) > 1
    }
}
