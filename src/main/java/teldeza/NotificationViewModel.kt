/*
 * Keeps the enabled groups and the selected notification model as state flows and wires their
 * updates on a main-dispatcher scope. Group list emissions go through EnabledGroupsCollector,
 * which calls selectGroup; each distinct selection goes to EnabledGroupsHandler; trigger events go
 * to TriggersHandler; billing entitlement feeds isPremium. selectGroup saves the chosen id in
 * preferences so the next list update can restore it.
 */
package teldeza

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import javax.inject.Provider

class NotificationViewModel(
    val preferences: SharedPreferences,
    val dispatchers: CoroutineDispatchers,
    val notificationController: NotificationController,
    val toggleGroup: Provider<ToggleGroup>,
    observeEnabledConnectedGroups: ConnectionStateMonitor,
    val setGroupBrightness: Provider<SetGroupBrightness>,
    val setLightsBrightness: Provider<SetLightsBrightnessParams>,
    val bridgeEventLogger: Provider<BridgeEventLogger>,
    val triggers: NotificationTriggers,
    val logger: Logger3,
    val notificationModelMapper: NotificationModelMapper,
    val billingRepository: BillingRepository
) {
    /**
     * SupervisorJob keeps one failed collector from cancelling the others launched on this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatchers.main)

    val enabledGroups = MutableStateFlow<List<GroupWithLights>>(emptyList())
    val selectedNotification = MutableStateFlow<NotificationModel?>(null)
    /** Whether the notification subscription is bought, from the billing chain. */
    val isPremium = MutableStateFlow(false)
    /**
     * Saved as the selection when nothing is selected, and used as the default when no id is
     * stored.
     */
    val noGroupId = -1L

    init {
        logger.log("Init")
        scope.launch {
            // Emissions that the diff callback judges equal to the previous one are dropped.
            selectedNotification
                .distinctUntilChanged { old, new -> NotificationDiffCallback(this@NotificationViewModel).invoke(old, new) as Boolean }
                .collect { EnabledGroupsHandler(this@NotificationViewModel).emit(it) }

        }

        scope.launchObserve(observeEnabledConnectedGroups) { groups ->
            groups
                .distinctUntilChanged()
                .collect { EnabledGroupsCollector(this@NotificationViewModel).emit(it) }
        }
        observeEnabledConnectedGroups.run(Unit)
        scope.launch {
            billingRepository.observeNotificationProEntitlement().collect { isPremium.value = it }
        }
        scope.launch {
            triggers.events
                    .asSharedFlow()
                    .collect { TriggersHandler(this@NotificationViewModel).emit(it) }
        }
    }

    // Picks the neighbouring group by position, wrapping around at either end.
    suspend fun selectAdjacentGroup(isLeft: Boolean) {
        // Without a current selection nothing changes and nothing is logged.
        val selected = selectedNotification.value?.group ?: return
        val currentPosition = selected.position
        val sortedGroups = enabledGroups.value.map { it.group }
        val newSelectedGroup =
                if (isLeft) {
                    // Left takes the nearest higher position and right the nearest lower, wrapping
                    // to the other end; with positions 1, 3, 5 and current 5, left gives 1 and
                    // right gives 3.
                    sortedGroups.filter { it.position > currentPosition }.minByOrNull { it.position }
                            ?: sortedGroups.minByOrNull { it.position }
                } else {
                    sortedGroups.filter { it.position < currentPosition }.maxByOrNull { it.position }
                            ?: sortedGroups.maxByOrNull { it.position }
                }

        newSelectedGroup?.let {
            selectGroup(it.groupId)
        }

        // Logs the group that was selected before the switch.
        bridgeEventLogger.get().logNotificationSwitchGroup(selected.name ?: "unknown")
    }

    fun selectGroup(groupId: Long) {
        val currentGroup = findGroup(groupId)
        logger.log("Updating notification model with ${currentGroup?.group?.name}")
        // An id not in the list yields a null model, yet the id is still saved below.
        selectedNotification.value = currentGroup?.let {
            NotificationModel(it.group, GroupClassMapper()(it.group.groupClass), it.lights, enabledGroups.value.size)
        }
        preferences.edit().putLong("selected_group_notification", groupId).apply()
    }

    fun findGroup(groupId: Long): GroupWithLights? {
        return enabledGroups.value.find { it.group.groupId == groupId }
    }

}
