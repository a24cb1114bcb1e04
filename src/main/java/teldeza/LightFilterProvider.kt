package teldeza

class LightFilterProvider(val hueLightRepository: LightRepository) {
    suspend fun getLightFilterOptions(filters: List<BridgeElementFilter>?) : ArrayList<AbstractEntity> {
        return ArrayList(hueLightRepository.getLights().map { light ->
            val filter = filters?.find { filter -> filter.elementId == light.id }
            LightItemWrapper(light, active = filter != null)
        })
    }
}
