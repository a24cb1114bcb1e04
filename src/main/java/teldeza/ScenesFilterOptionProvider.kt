/*
 * Supplies the filter choices for scenes: the saved primary type, the two offered types, and the
 * entities listed for a chosen type, which come from the bridge or light provider.
 */
package teldeza

class ScenesFilterOptionProvider(
    private val prefManager: AppPreferences,
    private val lightFilterProvider: LightFilterProvider,
    private val bridgeFilterProvider: BridgeFilterProvider
) : ItemSource {

    private val filterOptionKey = "sceneFilterOption"
    private val options = arrayListOf<FilterType>(FilterType.Bridges, FilterType.Lights)

    override fun getPrimary(): FilterType {
        // Reads the name written by saveFilterType and maps it back through FilterType.from.
        val value = prefManager.getString(filterOptionKey)

        return FilterType.from(value)
    }

    override fun getAll(): List<FilterType> {
        return options
    }

    fun saveFilterType(filterType: FilterType) = prefManager.putString(filterOptionKey, filterType.name)

    suspend fun getFilterOptions(
        filterType: FilterType,
        bridges: List<BridgeElementFilter>
    ): List<AbstractEntity> {
        return when (filterType) {
            FilterType.Bridges -> bridgeFilterProvider.getBridgeFilterOptions(bridges)
            // Groups and GroupTypes are absent from options, and asking for them throws.
            FilterType.Groups, FilterType.GroupTypes -> throw UnsupportedOperationException()
            FilterType.Lights -> lightFilterProvider.getLightFilterOptions(bridges)
        }
    }
}
