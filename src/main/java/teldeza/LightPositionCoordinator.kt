package teldeza

import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

class LightPositionCoordinator @Inject constructor(
    private val groupLightRepository: EntryDao,
    private val toggleGroup: Provider<ToggleGroup>,
    private val toggleLights: Provider<SetLightsUseCase>,
    private val setGroupBrightness: Provider<SetGroupBrightness>,
    private val setLightsBrightness: Provider<SetLightsBrightnessParams>,
    private val connectionManager: LocalDataStore,
    private val logger: Logger3,
    dispatchers: CoroutineDispatchers
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.io)
    private val positionUpdater = ActionThrottle(null, scope)

    // Redistributes the stored positions of the listed groups in the order of the list.
    suspend fun reorderLights(list: List<GroupItemModel>) {
        val groups = groupLightRepository.getAll()
        val groupsList = groups.filter { list.any { m -> m.id == it.groupId } }
        // The groups keep their existing set of positions, handed out again in list order. With A
        // at 5 and B at 2, the list [A, B] gives A 2 and B 5.
        val listPositions = groupsList.map { it.position }.sortedBy { it }
        val updateGroups = mutableListOf<HueGroup2>()
        list.forEachIndexed { i, group ->
            val dbGroup = groups.first { it.groupId == group.id }
            // A duplicated id in the list leaves fewer positions than entries.
            val dbGroupPosition = listPositions[i]
            if (dbGroup.position != dbGroupPosition) {
                Timber.d(
                    "Updated position for ${dbGroup.name} %s",
                    "from ${dbGroup.position} to $dbGroupPosition"
                )
                dbGroup.position = dbGroupPosition
                updateGroups.add(dbGroup)
            }
        }
        // Only groups whose position changed are written back.
        if (updateGroups.isNotEmpty()) {
            groupLightRepository.replaceAll(updateGroups)
        }
    }


    fun findMatchingLight(lightIds: List<String>, models: List<GroupItemModel>?): GroupItemModel? {
        // A match needs the same light ids and the same count; null or empty models give null.
        return if (models == null || models.isEmpty()) null else models.firstOrNull {
            it.lightIds.containsAll(lightIds) && it.lightIds.size == lightIds.size
        }
    }
}
