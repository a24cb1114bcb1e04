/*
 * Stops MonitorService once the notification delay measured from automationStartedAt has passed.
 * If that wait throws, the error is logged and the service is left running. A failure while
 * stopping is only logged.
 */
package teldeza

import android.content.Intent
import app.fenlalia.services.notification.automation.MonitorService
import teldeza.ServiceManager.Companion.awaitNotificationDelay

/**
 * Waits for the pending delay, then stops the MonitorService.
 */
internal suspend fun ServiceManager.stopMonitorServiceCoroutine() {
  try {
    awaitNotificationDelay(automationStartedAt.get())
  } catch (exception: Exception) {
    logger.error(exception, "Exception in stopMonitorService")
    return
  }

  try {
    val service = Intent(context, MonitorService::class.java)
    context.stopService(service)
    logger.info("Stopped MonitorService")
  } catch (exception: Exception) {
    logger.error(exception, "Exception in stopMonitorService")
  }
}
