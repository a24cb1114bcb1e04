package teldeza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.sample

/**
 * Throttles the connected groups flow (1000 ms) and hands each value to [GroupsChangeCollector]
 */
internal suspend fun NotificationWatcher.startOnNonBlockingThread(connectedGroups: Flow<List<Any>?>)
    = connectedGroups.sample(1000L).collect { GroupsChangeCollector(this).emit(it) }
