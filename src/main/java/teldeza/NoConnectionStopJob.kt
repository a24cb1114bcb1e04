/*
 * Waits five seconds, then logs and stops the watcher's notification service.
 */
package teldeza

import kotlinx.coroutines.delay

class NoConnectionStopJob(private val watcher: NotificationWatcher) {
    suspend operator fun invoke() {
        delay(5000)
        watcher.logger.log("No connection, stopping notificationservice")
        watcher.service.stop()
    }
}
