package teldeza

import kotlinx.coroutines.flow.Flow

/**
 * Throttles the connected groups flow (1000 ms) and hands each value to [GroupsChangeCollector]
 */
internal suspend fun NotificationWatcher.startOnNonBlockingThread(connectedGroups: Flow<List<Any>?>)
    = connectedGroups.throttleLast(1000L).collect(GroupsChangeCollector(this))
