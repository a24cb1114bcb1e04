package teldeza

import androidx.lifecycle.MutableLiveData

class ChooseLightsViewModel(
    observeLights: HueLightUseCase,
) : BaseViewModel2() {

    class LightsUpdater(private val vm: ChooseLightsViewModel) : ValueCollector<List<LightItemWrapper>> {
        override suspend fun accept(value: List<LightItemWrapper>) {
            vm.lights.post(value)
        }
    }

    var lights = MutableLiveData<List<LightItemWrapper>>()

    val multiLightsSelected = MutableFlag(false)

    init {
        launchInteractorFlow(ViewModelScopes.scopeOf(this), observeLights) { it.collect(ForwardingCollector(LightsUpdater(this))) }
        observeLights(Unit)
    }

    /**
     * Updates [multiLightsSelected] by checking whether more than one *distinct* light is among the selected ones.
     */
    fun refreshSelection() {
        val selectedLights = lights.current()?.filter { it.active }
        // Maps each selected key back to its item; misses become null, and distinctBy counts all
        // nulls as one entry.
        val distinctLights = selectedLights?.map { selectedLight ->
            lights.current()?.find { it.itemKey() == selectedLight.key }
        }?.distinctBy { it?.uniqueId() }
        // Null or empty lists count as zero, so the flag needs two distinct ids.
        multiLightsSelected.set((distinctLights?.size ?: 0) > 1)
    }
}
