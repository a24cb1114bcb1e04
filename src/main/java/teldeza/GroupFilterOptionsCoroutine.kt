/*
 * Builds the filter options for one filter type: ordinals 0 and 2 go to the provider's group and
 * light filter providers, and ordinal 3 builds the list here. For ordinal 3, each selectable
 * resource type becomes a GroupTypeItem with a singular label and a flag that is true when any
 * given filter's elementId equals that type's key. Any other ordinal throws.
 */
package teldeza

import app.fenlalia.R
import java.util.ArrayList

suspend fun getGroupFilterOptions(
    groupType: FilterType,
    provider: GroupsFilterOptionProvider,
    filters: List<BridgeElementFilter>
): List<AbstractEntity> {
    // Branches on the enum ordinal, so reordering FilterType constants changes which branch runs;
    // ordinal 1 falls through to the exception.
    return when (groupType.ordinal) {
        0 -> provider.groupFilterProvider.getFilterOptions(filters)
        2 -> provider.lightFilterProvider.getFilterOptions(filters)
        3 -> {
            val resources = provider.resourcesHolder.resources
            val selectableGroupTypes: List<ResourceType> =
                listOf(
                    ResourceType.ROOM,
                    ResourceType.ENTERTAINMENT,
                    ResourceType.ZONE,
                    ResourceType.LIGHT_GROUP
                )
            val result = ArrayList<GroupTypeItem>()

            for (groupTypeItem in selectableGroupTypes) {
                result.add(
                    GroupTypeItem(
                        groupTypeItem,
                        when (groupTypeItem.ordinal) {
                            // Labels are picked by ResourceType ordinal, with quantity 1 giving
                            // the singular form; any ordinal other than 4, 5 or 6 gets the group
                            // label.
                            4 -> resources.getQuantityString(StringResIds.room, 1)
                            5 -> resources.getString(R.string.entertainment)
                            6 -> resources.getQuantityString(StringResIds.zone, 1)
                            else -> resources.getQuantityString(StringResIds.group, 1)
                        },
                        filters.any { filter ->
                            // An unknown group type also matches light groups.
                            filter.elementId == groupTypeItem.typeKey() ||
                                (groupTypeItem == ResourceType.UNKNOWN &&
                                    filter.elementId == ResourceType.LIGHT_GROUP.typeKey())
                        }
                    )
                )
            }
            result
        }
        else -> throw UnsupportedOperationException()
    }
}
