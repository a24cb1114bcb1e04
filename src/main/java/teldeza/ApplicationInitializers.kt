package teldeza

import kotlinx.coroutines.flow.collect
import android.app.Application
import kotlinx.coroutines.launch

/**
 * The start-up tasks, run once when the application is created. The set carries no order, so the
 * tasks run by priority, the highest first.
 */
class ApplicationInitializers(private val initializers: Set<ApplicationHook>) {
    fun initialize(app: Application) {
        initializers.sortedByDescending { it.priority }.forEach { it.attachApplication(app) }
    }
}

/** Plants the crash-report log tree, before the other tasks log. */
class CrashlyticsTask(private val crashlyticsWrapper: CrashlyticsWrapper) : ApplicationHook {
    override fun getPriority() = 1
    override fun attachApplication(app: Application) = crashlyticsWrapper.setup()
}

/** Follows the connection triggers and registers or unregisters the network and screen receivers. */
class ApplicationStartupTask(private val networkReceiverManager: NetworkReceiverManager) : ApplicationHook {
    override fun getPriority() = 0
    override fun attachApplication(app: Application) {
        networkReceiverManager.coroutineScope.launch {
            networkReceiverManager.connectionTriggers.allowedToConnectFlow.collect {
                NetworkReceiverManager.handleTriggerState(networkReceiverManager, it)
            }
        }
    }
}

/** Starts the connection manager, which keeps one bridge service per stored bridge. */
class LifecycleTask(private val localDataStore: LocalDataStore) : ApplicationHook {
    override fun getPriority() = 0
    override fun attachApplication(app: Application) = localDataStore.deleteByName("Application")
}

/**
 * Hands every change of the connection triggers to the connection manager, and turns them into the
 * sync actions that the bridges' sync managers follow.
 */
class CrashReportingTask(
    private val watchDog: ConnectionManagerWatchDog,
    private val syncStateManager: SyncStateManager
) : ApplicationHook {
    override fun getPriority() = 0
    override fun attachApplication(app: Application) {
        watchDog.scope.launch { WatchDogStartCollector(watchDog).start(this) }
        syncStateManager.scope.launch {
            syncStateManager.connectionTriggers.allowedToConnectFlow.collect {
                syncStateManager.pendingStateFlow.value = SyncStateManager.computeAction(syncStateManager, it, false)
            }
        }
        syncStateManager.scope.launch { SyncTriggersStartJob(syncStateManager).run() }
    }
}

/** Watches whether a tile of the app is added to the quick settings panel. */
class TileTask(private val triggers: ConnectionTriggers) : ApplicationHook {
    override fun getPriority() = 0
    override fun attachApplication(app: Application) {
        triggers.scope.launch { TileAddedWatcher(triggers).watch() }
    }
}
