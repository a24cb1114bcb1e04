package teldeza

/** The filter dialog's calls: the view model keeps the choice, the fragment closes the dialog. */
interface GroupControls {
    fun setFilterType(filterType: FilterType)
    fun toggleItemSelection(item: AbstractEntity)
    fun saveSelectedFilters() {}
    fun dismissFilters() {}
}
