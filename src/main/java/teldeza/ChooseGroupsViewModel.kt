package teldeza

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData

class ChooseGroupsViewModel(
    observeGroupsWithLightIds: GroupsWithLightIdsObserver,
) : BaseViewModel2() {

    var groupsWithLights = MutableLiveData<List<GroupItem2>>()

    var groupItems = ArrayList<GroupItem>()

    val hasMultipleSelection = MutableFlag(false)

    init {
        launchInteractorFlow(
            viewModelScope,
            observeGroupsWithLightIds
        ) {
            it.collect(groupsWithLights.asSelectionFlowCollector(this))
        }
        observeGroupsWithLightIds.observe(Unit)
    }

    /**
     * Returns null until groups have been loaded. first() throws if no GroupItem matches an active
     * item's timestamp.
     */
    fun getSelectedItems(): List<GroupItem>? {
        return groupsWithLights.value
            ?.filter { it.active }
            ?.map { item -> groupItems.first { it.hueGroup!!.groupId == item.timestamp } }
    }

    /**
     * True only when the selection spans more than one bridge. For example, two groups on one
     * bridge give false.
     */
    fun updateHasMultipleSelection() {
        hasMultipleSelection.value =
            (getSelectedItems()?.map { it.hueGroup?.bridgeId }?.distinct()?.size ?: 0) > 1
    }
}
