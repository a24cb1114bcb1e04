/*
 * Handles reordering, toggling and dimming of lights and groups. Toggle and brightness first ask
 * findMatchingLight whether the selected ids are exactly one group's lights. A match goes to the
 * group use case; otherwise the selected LightEntity rows are converted with toLight and go to the
 * per-light use case. Use cases come from providers on each call, and the callback runs after the
 * use case call returns.
 */
package teldeza

import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

class LightPositionCoordinator @Inject constructor(
    private val groupLightRepository: EntryDao,
    private val toggleGroup: Provider<ToggleGroupForIdOnly>,
    private val toggleLights: Provider<SetLightsUseCase>,
    private val setGroupBrightness: Provider<SetGroupBrightness>,
    private val setLightsBrightness: Provider<SetLightsBrightnessParams>,
    private val connectionManager: LocalDataStore,
    private val logger: Logger3,
    dispatchers: CoroutineDispatchers
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.io)
    val positionUpdater = ActionThrottle(null, scope)

    // Redistributes the stored positions of the listed groups in the order of the list.
    suspend fun reorderLights(list: List<GroupItemModel>) {
        val groups = groupLightRepository.getAll()
        // Only positions already held by the listed groups are reused, sorted ascending, so the
        // set of positions stays the same.
        val groupsList = groups.filter { list.any { m -> m.id == it.groupId } }
        val listPositions = groupsList.map { it.position }.sortedBy { it }
        val updateGroups = mutableListOf<HueGroup2>()
        list.filter { m -> groups.any { it.groupId == m.id } }.forEachIndexed { i, group ->
            val dbGroup = groups.first { it.groupId == group.id }
            // Example: list is [B, A] with A stored at 3 and B at 7; sorted positions are [3, 7],
            // so B gets 3 and A gets 7.
            val dbGroupPosition = listPositions[i]
            if (dbGroup.position != dbGroupPosition) {
                Timber.d(
                    "Updated position for %s %s",
                    dbGroup.name,
                    "from ${dbGroup.position} to $dbGroupPosition"
                )
                dbGroup.position = dbGroupPosition
                updateGroups.add(dbGroup)
            }
        }
        // Only changed groups are written, and nothing is written when the order already matches.
        if (updateGroups.isNotEmpty()) {
            groupLightRepository.replaceAll(updateGroups)
        }
    }


    /**
     * Lights that are exactly one group's lights are switched as that group, other lights one by
     * one: all on when none of them is on, else all off.
     */
    suspend fun toggleLights(lightIds: List<Long>, lightRefs: List<LightEntity>, groups: List<GroupItemModel>?, callback: () -> Unit) {
        val group = findMatchingLight(lightIds, groups)
        if (group != null) {
            toggleGroup.get()(ToggleGroupForIdOnly.Params(group.id, EventSource.APP))
        } else {
            val lights = lightRefs.filter { it.id in lightIds }
            toggleLights.get()(SetLightsUseCase.Params(lights.map { it.toLight() }, lights.none { it.isOn }, EventSource.APP))
        }
        callback()
    }

    /** Brightness of one group goes through the throttled group call, else to each light. */
    suspend fun setBrightness(lightIds: List<Long>, lightRefs: List<LightEntity>, groups: List<GroupItemModel>?, brightness: Int, callback: () -> Unit) {
        val group = findMatchingLight(lightIds, groups)
        if (group != null) {
            // The fourth argument is null when the group is already effectively on, and true when
            // it is off.
            setGroupBrightness.get().emit(SetGroupBrightness.Params(group.bridgeId, group.id, brightness,
                if (group.state.effectiveOn) null else true, EventSource.APP, true))
        } else {
            val lights = lightRefs.filter { it.id in lightIds }.map { it.toLight() }
            setLightsBrightness.get()(SetLightsBrightnessParams.Params(lights, brightness, EventSource.APP, true))
        }
        callback()
    }

    fun findMatchingLight(lightIds: List<Long>, models: List<GroupItemModel>?): GroupItemModel? {
        // An exact set match: for ids [1, 2] a group with [2, 1] matches and one with [1, 2, 3]
        // does not. The first match wins, and null or empty models give null.
        return if (models == null || models.isEmpty()) null else models.firstOrNull {
            it.lightIds.containsAll(lightIds) && it.lightIds.size == lightIds.size
        }
    }
}
