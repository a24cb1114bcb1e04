package teldeza

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalCoroutinesApi::class)
fun ConnectionStateMonitor.observeEnabledConnectedGroups(): Flow<List<GroupWithLights>> {
    // The connected set is read once per call, so later connection changes do not update this
    // flow.
    val connectedBridges = connectionManager.get().getBridges()
        .filter { connectedStates.contains(it.value.stateFlow().value) }
        .map { it.key }

    logger.log("Got ${connectedBridges.size} connected bridges")

    val groups = groupLightJoinRepository.groupLightJoinDao.observeGroupsForBridges(connectedBridges)
        .GroupsFlowMapper()

    // flatMapLatest drops the previous lights subscription whenever the group list changes.
    return groups.flatMapLatest { groups ->
        logger.log("Got ${groups.size} groups")

        // Null groups are already removed upstream, so the 0L fallback is never used.
        val groupIDs = groups.map { it.group?.groupId ?: 0L }
        val lights = groupLightJoinRepository.groupLightJoinDao.observeLightsForGroups(groupIDs)

        lights.flatMapLatest { lights ->
            val mapped = buildGroups(groups, lights)

            flowOf(mapped)
        }
    }
}

private fun ConnectionStateMonitor.buildGroups(
    groups: List<GroupItem>,
    lights: List<LightEntity>
): List<GroupWithLights> {
    logger.log("Creating groups")
    return groups.map {
        logger.log("Creating group ${it.group?.name}")
        GroupWithLights(
            it.group!!,
            lights = lights.filter { light -> it.lightIds.contains(light.id) }
        )
    }
}

/**
 * Wraps the flow so every emitted list loses the items whose group is null.
 */
private fun Flow<List<GroupItem>>.GroupsFlowMapper(): Flow<List<GroupItem>> {
    val flow = this
    return object : Flow<List<GroupItem>> {
        override suspend fun collect(collector: FlowCollector<List<GroupItem>>) {
            flow.collect(NonNullGroupFilter(collector))
        }
    }
}

private class NonNullGroupFilter(private val downstream: FlowCollector<List<GroupItem>>) : FlowCollector<List<GroupItem>> {
    override suspend fun emit(value: List<GroupItem>) {
        downstream.emit(value.filter { it.group != null })
    }
}
