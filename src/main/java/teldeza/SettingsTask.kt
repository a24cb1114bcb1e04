package teldeza

import android.app.Application
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The notification's automation (NotificationWatcher): while it is on, the chosen rooms of the
 * reachable bridges start the notification, and their absence stops it.
 */
class SettingsTask(private val watcher: NotificationWatcher) : ApplicationHook {
    override fun getPriority() = 0
    override fun attachApplication(app: Application) {
        watcher.groupStatusUseCase.run(Unit)
        watcher.scope.launch { watcher.startOnNonBlockingThread(watcher.groupStatusUseCase.state.filter { watcher.settings.isAutomationEnabled() }) }
    }
}
