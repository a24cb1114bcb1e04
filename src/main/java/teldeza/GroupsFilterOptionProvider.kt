package teldeza

import android.content.Context

/**
 * The filter types of the home screen's room list and the option last chosen (the rooms' version of
 * ScenesFilterOptionProvider); the options of a type come from getGroupFilterOptions.
 */
class GroupsFilterOptionProvider(
    private val prefManager: AppPreferences,
    val groupFilterProvider: BridgeFilterProvider,
    val lightFilterProvider: LightFilterProvider,
    val resourcesHolder: Context
) : FilterOptionProvider {
    private val filterOptionKey = "groupFilterOption"

    override fun getPrimary(): FilterType = FilterType.from(prefManager.getString(filterOptionKey))

    override fun getAll(): List<FilterType> = listOf(FilterType.Bridges, FilterType.Lights, FilterType.GroupTypes)

    override fun saveSelected(filterType: FilterType) = prefManager.putString(filterOptionKey, filterType.name)

    override suspend fun generate(filterType: FilterType, filters: List<BridgeElementFilter>): List<AbstractEntity> =
        getGroupFilterOptions(filterType, this, filters)
}

suspend fun BridgeFilterProvider.getFilterOptions(filters: List<BridgeElementFilter>) = getBridgeFilterOptions(filters)

suspend fun LightFilterProvider.getFilterOptions(filters: List<BridgeElementFilter>) = getLightFilterOptions(filters)

/** The id under which a room type is kept among the saved filters: its code, as GroupTypeItem's id. */
fun ResourceType.typeKey(): Long = code
