package teldeza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Builds the shown models of a room: its card on the home list and its detail screen. */
class GroupWithLightsFactory(private val connectionManager: LocalDataStore) {
    private val lightFactory = LightFactory()

    private fun isConnected(bridgeId: Long) = connectionManager.getEntry(bridgeId)?.isConnected(false) == true

    fun create(group: HueGroup2, hueLights: List<LightEntity>) = GroupItemModel(
        group.groupId, group.bridgeId, group.hueId, hueLights.map { it.id }, group.groupClass, group.name ?: "",
        LightControlState(isConnected(group.bridgeId), hueLights), 0, group.position
    )

    /** A detail only counts as changed when it differs from the one before. */
    fun create(detail: Flow<*>): Flow<GroupDetailViewModel.CombinedResult> {
        var last: LightGroup? = null
        return detail.map { value ->
            val (group, lights) = value as Pair<*, *>
            group as HueGroup2
            @Suppress("UNCHECKED_CAST")
            val models = (lights as List<LightEntity>).map { lightFactory.create(it, isConnected(group.bridgeId)) }
            val state = LightControlState(isConnected(group.bridgeId), lights)
            val lightGroup = LightGroup(group.bridgeId, group.groupId, models, group.name ?: "", state, state.brightness,
                ColorState(ColorMode.Color))
            val changed = lightGroup != last
            last = lightGroup
            GroupDetailViewModel.CombinedResult(changed, lightGroup)
        }
    }
}
