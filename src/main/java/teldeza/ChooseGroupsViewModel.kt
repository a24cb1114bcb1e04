/*
 * Shows the groups on offer for selection and tracks which are picked. The init block subscribes
 * to the groups-with-lights flow, keeping the raw GroupItems and posting matching unselected
 * FilterOptions. Toggling flips an entity's active flag, and selected entities are mapped back to
 * their GroupItems.
 */
package teldeza

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.collect

class ChooseGroupsViewModel(
    observeGroupsWithLightIds: GroupsWithLightIdsObserver,
) : BaseViewModel2() {

    var groupsWithLights = MutableLiveData<List<AbstractEntity>>()

    var groupItems = ArrayList<GroupItem>()

    val hasMultipleSelection = MutableFlag(false)

    init {
        viewModelScope.launchInteractorFlow(
            observeGroupsWithLightIds
        ) {
            it.collect { items ->
                groupItems = ArrayList(items)
                // Each option starts unselected, and a missing name becomes an empty label.
                groupsWithLights.postValue(items.map { item -> FilterOption(item.group!!.groupId, item.group!!.name ?: "", FilterType.Groups, false) })
            }
        }
        observeGroupsWithLightIds.run(Unit)
    }

    /** A tap on a room selects or unselects it. */
    fun toggleItem(item: AbstractEntity) {
        item.active = !item.active
        updateHasMultipleSelection()
    }

    fun getSelectedItems(): List<GroupItem>? {
        return groupsWithLights.value
            ?.filter { it.active }
            ?.map { item -> groupItems.first { it.group!!.groupId == item.timestamp } }
    }

    fun updateHasMultipleSelection() {
        // True only when the selection spans more than one bridgeId; for example, groups on
        // bridges 1, 1 and 2 give two distinct ids, so the result is true.
        hasMultipleSelection.value =
            (getSelectedItems()?.map { it.group?.bridgeId }?.distinct()?.size ?: 0) > 1
    }
}
