package teldeza

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Automation of the notification: starts its service while rooms of a reachable bridge are
 * connected and the settings allow it, else stops it (startOnNonBlockingThread, GroupsChangeCollector).
 */
class NotifierProvider(
    val logger: Logger3,
    val notificationService: ServiceManager,
    val dispatchers: CoroutineDispatchers,
    val settings: NotificationSettings,
    val groupStatusUseCase: ConnectionStateMonitor,
) {
    val service: ServiceManager get() = notificationService
    val scope = CoroutineScope(SupervisorJob() + dispatchers.io)
    var stopJob: Job? = null
}

typealias NotificationWatcher = NotifierProvider
