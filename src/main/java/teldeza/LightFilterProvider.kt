/*
 * Turns every stored light into a filter option, named by its name or hue id, and active only when
 * a filter carries that light's id; null filters mean none are active.
 */
package teldeza

class LightFilterProvider(val hueLightRepository: LightRepository) {
    suspend fun getLightFilterOptions(filters: List<BridgeElementFilter>?) : ArrayList<AbstractEntity> {
        return ArrayList(hueLightRepository.getAllLights().map { light ->
            val filter = filters?.find { filter -> filter.elementId == light.id }
            FilterOption(light.id, light.name ?: light.hueId, FilterType.Lights, active = filter != null)
        })
    }
}
