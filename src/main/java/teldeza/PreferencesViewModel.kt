/*
 * Holds the notification-preferences state: the group list, its sorted items, the entitlement flag
 * and how many groups are enabled. On creation it starts collecting group lists through
 * GroupsCollector and triggers a load. It also syncs purchases and collects the entitlement flow
 * through BillingStateCollector, both on the IO dispatcher. setGroupEnabled changes one group's
 * flag, may store a default selected group and sends that group to updateGroups.
 */
package teldeza

import teldeza.GroupItem2 as GroupItem

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class PreferencesViewModel(
    dispatchers: CoroutineDispatchers,
    val updateGroups: SettingsHolder,
    val billingRepository: BillingRepository,
    observeGroups: GroupObserver,
    val notificationController: NotificationController,
    val serviceManager: ServiceManager,
    val billingRules: ReservedMarker,
    val prefs: SharedPreferences
) : BaseViewModel2() {

    val groups = MutableLiveData<List<HueGroup>>()
    val groupItems = MutableLiveData<List<GroupItem>>()
    var notificationsEnabled = false
    val pendingGroupIds = ArrayList<Long>()
    var enabledGroupCount = 0
    /** Events for the notification settings (PreferencesEventObserver); nothing in this code sends one. */
    val events = MutableLiveData<Any>()

    init {
        viewModelScope.launchObserve(observeGroups) { flow ->
            flow.collect { GroupsCollector(this@PreferencesViewModel).emit(it) }
        }

        observeGroups.trigger(Unit)

        viewModelScope.launch(dispatchers.io) {
            billingRepository.syncPurchases()
        }

        viewModelScope.launch(dispatchers.io) {
            val flow = billingRepository.observeNotificationProEntitlement()

            flow.collect { BillingStateCollector(this@PreferencesViewModel).emit(it) }
        }
    }

    fun setGroupEnabled(groupId: Long, enabled: Boolean) {
        // Returns without changes when no list has loaded yet or when no group has this ID.
        val groupList = groups.value ?: return
        val group = groupList
            .firstOrNull { it.groupId == groupId }
            ?: return

        group.showInNotification = enabled

        val selected = prefs.getLong("selected_group_notification", 0L)
        // Without a stored selection, the first enabled group becomes the notification's group.
        val firstEnabled = groupList.firstOrNull { it.showInNotification }
        // For example, with group 5 disabled, group 7 enabled and no stored value, 7 is stored; a
        // stored nonzero selection is never replaced here.
        if (firstEnabled != null &&
                selected == 0L) {
            prefs.edit().putLong("selected_group_notification", firstEnabled.groupId).apply()
        }

        // Only the changed group is passed to update, launched on viewModelScope.
        viewModelScope.launch {
            updateGroups.update(listOf(group))
        }
    }
}
