/*
 * Builds a flow of rooms, each with its lights, for the bridges that are connected right now. The
 * wifi flow switches between an empty list and a chain that rereads the connection cache whenever
 * the manager emits, keeps bridges whose current state is in connectedStates, and queries the DAO
 * for those bridges' groups and then those groups' lights. Each flatMapLatest drops the previous
 * inner query once a newer upstream value arrives, so only the newest bridge and group sets are
 * followed.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package teldeza

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

@OptIn(ExperimentalCoroutinesApi::class)
fun ConnectionStateMonitor.observeEnabledConnectedGroups(): Flow<List<GroupWithLights>> =
    // No rooms while wifi is off; else the rooms of the bridges connected now, followed as the
    // bridges' states change.
    connectionTriggers.wifiConnectedFlow.flatMapLatest { wifi ->
        if (!wifi) flowOf(emptyList())
        else connectionManager.get().observeLatest().map { connectedBridges() }
            .onStart { emit(connectedBridges()) }
            .distinctUntilChanged()
            .flatMapLatest { observeEnabledGroupsOf(it) }
    }

/**
 * Sorting gives the same bridge set the same list whatever the cache order, so
 * distinctUntilChanged skips it and the group query is not restarted.
 */
private fun ConnectionStateMonitor.connectedBridges(): List<Long> =
    connectionManager.get().getCache()
        .filter { connectedStates.contains(it.value.stateFlow().value) }
        .map { it.key }.sorted()

@OptIn(ExperimentalCoroutinesApi::class)
private fun ConnectionStateMonitor.observeEnabledGroupsOf(connectedBridges: List<Long>): Flow<List<GroupWithLights>> {
    logger.log("Got ${connectedBridges.size} connected bridges")

    // Groups reach the code below only after items with a null group have been removed.
    val groups = groupLightJoinRepository.groupLightJoinDao.observeGroupsByBridgeIds(connectedBridges)
        .GroupsFlowMapper()

    return groups.flatMapLatest { groups ->
        logger.log("Got ${groups.size} groups")

        val groupIDs = groups.map { it.group?.groupId ?: 0L }
        val lights = groupLightJoinRepository.groupLightJoinDao.observeLightsByGroupIds(groupIDs)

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
        // The !! relies on that earlier filter; a light joins a group when its id is in the item's
        // lightIds, so lightIds [2, 5] over lights 1, 2 and 3 yields only light 2.
        GroupWithLights(
            it.group!!,
            lights.filter { light -> it.lightIds.contains(light.id) }.map { light -> NotificationLight(light) }
        )
    }
}

/**
 * Wraps the DAO flow so that each emitted list passes through NonNullGroupFilter before reaching
 * the collector.
 */
private fun Flow<List<GroupItem>>.GroupsFlowMapper(): Flow<List<GroupItem>> {
    val flow = this
    return object : Flow<List<GroupItem>> {
        override suspend fun collect(collector: FlowCollector<List<GroupItem>>) {
            flow.collect(NonNullGroupFilter(collector))
        }
    }
}

/**
 * Forwards every list, with null-group items removed, so an all-null list arrives downstream as
 * empty.
 */
private class NonNullGroupFilter(private val downstream: FlowCollector<List<GroupItem>>) : FlowCollector<List<GroupItem>> {
    override suspend fun emit(value: List<GroupItem>) {
        downstream.emit(value.filter { it.group != null })
    }
}
