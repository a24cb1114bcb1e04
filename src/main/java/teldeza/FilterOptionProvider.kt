package teldeza

/** The filter types a list offers and the one chosen last (ItemSource), keeping a choice, and the options of a type. */
interface FilterOptionProvider : ItemSource {
    fun saveSelected(filterType: FilterType)
    suspend fun generate(filterType: FilterType, filters: List<BridgeElementFilter>): List<AbstractEntity>
}
