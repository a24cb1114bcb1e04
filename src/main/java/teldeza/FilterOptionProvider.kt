package teldeza

/** The filter types a list offers, the one chosen last, and the options of a type. */
interface FilterOptionProvider {
    fun loadSelected(): FilterType
    fun saveSelected(filterType: FilterType)
    suspend fun generate(filterType: FilterType, filters: List<BridgeElementFilter>): List<AbstractEntity>
}
